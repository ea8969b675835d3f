/*
 * Serializable carrier of the HA pair deletion choices between the wizard steps. It holds the
 * selected pair list, lists of display data keyed by model class name, and a map holding delete
 * mode, volume access and the LDEV LU path map under fixed string keys.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

 /**
 * ウィザードの「ＨＡペア削除」用確認データクラスです。<BR>
 */
public class SJctrDeleteHaPairsConfirmData implements Serializable {

	private static final long serialVersionUID = 7982727346097500062L;

	/** 該当するHAペアボリューム情報 */
	private List<SJmoHAPairVolInfo> pairsInfo = new ArrayList<SJmoHAPairVolInfo>();

	/** 確認データのHAペア情報画面表示に必要なデータリストマップ <モデルクラス名, データリスト> */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/** 確認データの選択情報を保持するマップ <フィールド識別文字列, フィールドデータ> */
	private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

	 /** 削除方式 */
	private static final String KEY_DELETE_MODE = "COM_DELETE_MODE";

	/** 仮想ボリュームのアクセス */
	private static final String KEY_VOLUME_ACCESS = "COM_VOLUME_ACCESS";

	/** LDEVのLUパス情報マップのキー名 */
	private static final String KEY_LUPATH_MAP = "COM_LUPATH_MAP";

	/**
	 *  該当するHAペアボリューム情報を取得します。<BR>
	 * @return 該当するHAペアボリューム情報
	 */
	public List<SJmoHAPairVolInfo> getPairsInfo() {
		// Returns the stored list itself, so caller changes show up here.
		return pairsInfo;
	}

	/**
	 *  該当するHAペアボリューム情報を設定します。<BR>
	 * @param pairsInfo 該当するHAペアボリューム情報
	 */
	public void setPairsInfo(List<SJmoHAPairVolInfo> pairsInfo) {
		// Stores the reference as given, so a null argument makes later callers see null.
		this.pairsInfo = pairsInfo;
	}

	/**
	 * 確認データのHAペア情報画面表示に必要なデータリストマップを取得<BR>
	 * @return 確認データのHAペア情報画面表示に必要なデータリストマップ <モデルクラス名, データリスト>
	 */
	public Map<String, List<?>> getNeedDataMap () {
		// Live map: the confirm controller copies it into the proxy cache, and the apply class
		// reads its subsystem and SSID lists by class name.
		return needDataMap;
	}

	/**
	 * 確認データのHAペア情報画面表示に必要なデータリストを設定します。<BR>
	 *
	 * @param  dc 確認データコントローラ
	 */
	public void setNeedData( SJctrDataController dc ) {
		// HAペア詳細表示用のデータをマップへ設定
		SJctrHaUtility.setCacheHaPairDetailData(needDataMap, dc);
	}

	/**
	 * 画面で選択中の"削除方式"を取得します。<BR>
	 * @return 選択された削除方式
	 */
	public int getDeleteMode() {
		// Unboxes the stored Integer, so calling this before setDeleteMode throws
		// NullPointerException.
		return ((Integer) confirmDataMap.get(KEY_DELETE_MODE)).intValue();
	}

	/**
	 * "削除方式"を設定します。<BR>
	 * @param mode 削除方式
	 */
	public void setDeleteMode(int mode) {
		confirmDataMap.put(KEY_DELETE_MODE, Integer.valueOf(mode));
	}
	
	
	/**
	 * 画面で選択中の"仮想ボリュームのアクセス"を取得します。<BR>
	 * @return 仮想ボリュームのアクセス
	 */
	public int getVolumeAccess() {
		// Same unboxing rule: setVolumeAccess must run before this.
		return ((Integer) confirmDataMap.get(KEY_VOLUME_ACCESS)).intValue();
	}

	/**
	 * "仮想ボリュームのアクセス"を設定します。<BR>
	 * @param volumeAccess 仮想ボリュームのアクセス
	 */
	public void setVolumeAccess(int volumeAccess) {
		confirmDataMap.put(KEY_VOLUME_ACCESS, Integer.valueOf(volumeAccess));
	}
	
	
	
	
	/**
	 * LDEVのＬＵパス情報マップを取得します。<BR>
	 * @return LDEVのＬＵパス情報マップ
	 */
	@SuppressWarnings("unchecked")
	public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
		// Unchecked cast of the stored value; returns null when setLUPathMap was never called.
		return (Map<Integer, List<SJmoPortLunDetail>>) confirmDataMap.get(KEY_LUPATH_MAP);
	}

	/**
	 * LDEVのＬＵパス情報マップを設定します。<BR>
	 * @param ldevLUPathMap LDEVのＬＵパス情報マップ
	 */
	public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		// Serializing this object also serializes the map, so the lists it holds must contain
		// serializable elements.
		confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);
	}

}
