/*
 * Holds the data that the external LDEV tier rank wizard hands to its confirmation screen: the
 * pool name list, the pool LDEV detail list and the volume nickname list. It is stored in the
 * screen cache under EDIT_EXTERNAL_LDEV_TIER_RANK_DATA and read back from that key by the
 * confirmation controller and both table models. It is Serializable so that it can be kept in that
 * cache.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**<H1><PRE>
 * Class:      SJctrEditExternalLdevTierRankConfirmData
 * -----------------------------------------------------------------------------------
 *  概要: 階層ランク確認画面用データ
 * </PRE></H1>
 */
public class SJctrEditExternalLdevTierRankConfirmData implements Serializable {

	/**
	 * シリアライズバージョン情報
	 */
	private static final long serialVersionUID = 8272266707994440022L;
	/**
	 * 確認情報モデル用ID
	 */
	public static String EDIT_EXTERNAL_LDEV_TIER_RANK_DATA = "EDIT_EXTERNAL_LDEV_TIER_RANK_DATA";
	
	/**
	 * プール名情報リスト
	 */
    private List<SJmoPoolNameInfo> mPoolNameInfoList = null;
    
 	/**
	 * プールLDEV詳細情報リスト
	 */
    private List<SJctrPoolLdevDetail> mPoolLdevDetailList = null;
    
	/**
	 * ボリューム名情報リスト
	 */
    private List<SJmoLdevNicknameInfo> mLdevNameInfoList = null;

    /**
	 * プール名情報リスト設定
	 * @param poolNameInfoList プール名情報リスト
	 */
	public void setPoolNameInfoList(List<SJmoPoolNameInfo> poolNameInfoList) {
		// Stores the list reference itself. checkStartData treats a null or empty list as an
		// error.
		mPoolNameInfoList = poolNameInfoList;
	}

    /**
	 * プール名情報リスト取得
	 * @return プール名情報リスト
	 */
	public List<SJmoPoolNameInfo> getPoolNameInfoList() {
		return mPoolNameInfoList;
	}

	/**
	 * プールLDEV詳細情報リスト設定
	 * @param poolLdevDetailList プールLDEV詳細情報リスト
	 */
	public void setPoolLdevDetailList(List<SJctrPoolLdevDetail> poolLdevDetailList) {
		// The first detail here also decides which pool the request and the pool-name table use.
		mPoolLdevDetailList = poolLdevDetailList;
	}

    /**
	 * プールLDEV詳細情報リスト取得
	 * @return プールLDEV詳細情報リスト
	 */
	public List<SJctrPoolLdevDetail> getPoolLdevDetailList() {
		return mPoolLdevDetailList;
	}
    
	/**
	 * ボリューム名情報リストの設定
	 * 
	 * @param ldevNameInfoList
	 *            ボリューム名情報リスト
	 */
	public void setLdevNameInfoList(List<SJmoLdevNicknameInfo> ldevNameInfoList) {
		// The confirmation volume table uses this list as its nickname source.
		mLdevNameInfoList = ldevNameInfoList;
	}

	/**
	 * ボリューム名情報リストの取得
	 * 
	 * @return ボリューム名情報リスト
	 */
	public List<SJmoLdevNicknameInfo> getLdevNameInfoList() {
		return mLdevNameInfoList;
	}
}
