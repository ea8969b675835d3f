/*
 * Cache-mode column for rows that are pool LDEV details: getNeedModelData unwraps each row into
 * its SJmoLdevDetail, so the column receives the LDEV detail instead of the row object.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/** LDEVのキャッシュの有無カラム */
public class SJctrCacheModeColumnFromPoolLdevDetail extends SJctrCacheModeFromLdevDetailColumn {
	/**
	 * コンストラクタ
	 * 
	 * @param key キー
	 */
	public SJctrCacheModeColumnFromPoolLdevDetail(String key) {
		super(key);
	}

	/**
	 * 主キーから、このカラムテーブルに必要なモデルデータを取得します
	 * <p>
	 * プールLDEV詳細に含まれるLDEV詳細を返却します
	 * 
	 * @param index SJctrPoolLdevDetail型となります
	 * @return List モデルデータ
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		ArrayList<Object> retList = new ArrayList<Object>();

		// 必要となりうるもの集める
		SJctrPoolLdevDetail poolLdevDetail = (SJctrPoolLdevDetail)index;
		// The index must be an SJctrPoolLdevDetail, or the cast throws. modelData is not
		// consulted, and the list always holds exactly this one element.
		SJmoLdevDetail ldevDetail = poolLdevDetail.getLdevDetail();
		retList.add(ldevDetail);

		return retList;
	}
}
