/*
 * A serializable holder for suspend confirmation data, built up and read by the listener, confirm
 * controller and action class. It stores the consistency group list, a need-data map keyed by
 * command class name, and a second map holding the pair list and LU path map under internal keys.
 * Reads from that second map use unchecked casts, and every getter returns the live object rather
 * than a copy.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhactgs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * HAコンソリデーショングループのサスペンド確認データです。
 */
public class SJctrSuspendHaCtgsConfirmData implements Serializable {

    /**
     * シリアルバージョンUID
     */
    private static final long serialVersionUID = -2297800096685592957L;
    
    /**
     * コンソリデーショングループデータ
     */
    private List<SJctrHaCtgInfo> ctgsInfo = new ArrayList<SJctrHaCtgInfo>();

    /**
     * 確認に必要なデータ：Key:コマンドIF Class名、Value：データ
     */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /**
     * サスペンド確認データ
     */
    private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

    // 内部的に利用しているキー
    /**
     * ペアセット
     */
    private static final String KEY_HA_PAIRS_LIST = "COM_HA_PAIRS_LIST";
    /**
     * ボリュームポートマップ
     */
    private static final String KEY_LUPATH_MAP = "COM_LUPATH_MAP";
    
    /**
     * コンソリデーショングループ情報を返します。
     * 
     * @return コンソリデーショングループ
     */
    public List<SJctrHaCtgInfo> getCtgsInfo() {
        // This returns the stored list itself, so a caller's changes to it show up in this object.
        return ctgsInfo;
    }

    /**
     * コンソリデーショングループ情報を設定します。
     * 
     * @param ctgsInfo コンソリデーショングループ
     */
    public void setCtgsInfo(List<SJctrHaCtgInfo> ctgsInfo) {
        // The given list is stored as is; null is not rejected.
        this.ctgsInfo = ctgsInfo;
    }

    /**
     * 確認に必要なデータ：Key:コマンドIF Class名、Value：データ
     * 
     * @return 確認に必要なデータ
     */
	public Map<String, List<?>> getNeedDataMap() {
		// The live map is returned. setNeedData fills it, and the confirm controller and action
		// class read it by class name.
		return needDataMap;
	}

    /**
     * 取得済みデータを保持しているコントローラを元に、本確認データに反映する。
     * 
     * @param dc 取得済みデータを保持しているコントローラ
     */
	public void setNeedData(SJctrDataController dc) {
        // The utility fills this object's map from the data the controller already holds, so that
        // map must not be replaced between the two calls.
        SJctrHaUtility.setCacheHaPairDetailData(this.needDataMap, dc);
	}

	/**
	 * サスペンド確認データからペアリストを返します。
	 * 
	 * @return ペアリスト
	 */
	public List<SJmoHAPairVolInfo> getPairsInfo() {
		// The result is null until setPairsInfo has been called. The cast is unchecked, so a wrong
		// element type fails only when an element is used.
		return (List<SJmoHAPairVolInfo>) this.confirmDataMap.get(KEY_HA_PAIRS_LIST);
	}

	/**
	 * サスペンド確認データにペアリストを反映します。
	 * 
	 * @param pairsInfo ペアリスト
	 */
	public void setPairsInfo(List<SJmoHAPairVolInfo> pairsInfo) {
		this.confirmDataMap.put(KEY_HA_PAIRS_LIST, pairsInfo);
	}

	/**
	 * サスペンド確認データからボリュームポートの情報マップを返します。<br>
	 * キーはLDEV ID・値はボリュームポートのリストです。
	 * 
	 * @return ボリュームポートの情報マップ
	 */
	public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
		// Like the pair list, this is null until setLUPathMap has been called and is read with an
		// unchecked cast.
		return (Map<Integer, List<SJmoPortLunDetail>>) this.confirmDataMap.get(KEY_LUPATH_MAP);
	}

	/**
	 * サスペンド確認データにボリュームポートの情報マップを設定します。<br>
	 * キーはLDEV ID・値はボリュームポートのリストです。
	 * 
	 * @param ldevLUPathMap ボリュームポートの情報マップ
	 */
	public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
		this.confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);
	}

}
