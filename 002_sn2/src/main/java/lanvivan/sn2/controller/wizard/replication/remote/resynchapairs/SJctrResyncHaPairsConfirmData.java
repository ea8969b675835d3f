/*
 * Carries the confirm-screen state from the HA pair resync wizard to its confirm controller and
 * apply step. It holds the selected pairs, need-data lists keyed by cache key, the LU path map
 * kept in a separate string-keyed map, the model ID, the ALUA choice and the local volume details.
 * It is Serializable, so everything stored in it must be serializable as well.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 選択したHAペア桁のResync確認画面でのDCに必要な情報クラスです。<br>
 *
 */
public class SJctrResyncHaPairsConfirmData implements Serializable {

    /**
     * シリアルID.
     */
    private static final long serialVersionUID = 5323456699335797712L;

    /** 選択したペアリスト. */
    private List<SJmoHAPairVolInfo> pairsInfo = new ArrayList<SJmoHAPairVolInfo>();

    /** 処理に必要な情報.(キー：登録対象のCacheKey) */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /** 確認情報Map. */
    private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

    /** LUパス情報のキー. */
    private static final String KEY_LUPATH_MAP = "COM_LUPATH_MAP";
    /** MODEL ID. */
    private int modelID;
    /** ALUA Mode Selection. */
    private int aluaModeSelection;
    /**
     * ローカルボリューム情報(ロック対象)
     */
    private List<SJmoLdevDetail> confirmLdevDetails = new ArrayList<SJmoLdevDetail>();

    /**
     * 選択したペアリストを戻します。
     *
     * @return pairsInfo 選択したペアリスト
     */
    public List<SJmoHAPairVolInfo> getPairsInfo() {
        return pairsInfo;
    }

    /**
     * 選択したペアリストを設定します。
     *
     * @param pairsInfo 選択したペアリスト
     */
    public void setPairsInfo(List<SJmoHAPairVolInfo> pairsInfo) {
        this.pairsInfo = pairsInfo;
    }

    /**
     * 処理に必要な情報を戻します。<br>
     *
     * @return needDataMap 前処理に必要な情報
     */
    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }

    /**
     * コントローラから必要情報を設定します。<br>
     *
     * @param dc ResyncHaConfirmDataController
     */
    public void setNeedData(SJctrDataController dc) {

        // SJctrHaUtility fills the need-data map from the given controller. Existing entries are
        // kept unless the utility overwrites them.
        SJctrHaUtility.setCacheHaPairVirtualDetailData(needDataMap, dc);
    }

    /**
     * ポート別LUパス詳細情報Map<ポートID, List<LUNパス詳細情報>>を取得する。
     *
     * @return portLunMap ポート別LUパス詳細情報Map<ポートID, List<LUNパス詳細情報>>
     */
    @SuppressWarnings("unchecked")
    public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
        // Returns null when setLUPathMap was never called. The cast is unchecked, so a wrong value
        // type fails only on use.
        return (Map<Integer, List<SJmoPortLunDetail>>)confirmDataMap.get(KEY_LUPATH_MAP);
    }

    /**
     * ポート別LUパス詳細情報Map<ポートID, List<LUNパス詳細情報>>を設定する。
     *
     * @param ldevLUPathMap ポート別LUパス詳細情報Map<ポートID, List<LUNパス詳細情報>>
     */
    public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
        // The map is stored by reference, so later changes made by the caller are visible here.
        confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);
    }

    /**
     * MODEL IDを取得する。
     *
     * @return modelID MODEL ID
     */
    public int getModelID() {
        return modelID;
    }

    /**
     * MODEL IDを設定する。
     *
     * @param modelID MODEL ID
     */
    public void setModelID(int modelID) {
        this.modelID = modelID;
    }

    /**
     * get ALUA ModeSelection.
     * @return ALUA ModeSelection
     */
    public int getAluaModeSelection() {
        return aluaModeSelection;
    }
    /** set ALUA ModeSelection.
     */
    public void setAluaModeSelection(int _aluaModeSelection) {
        // Read by the apply step, where 0 means no ALUA update, 1 means on and any other value
        // means off.
        aluaModeSelection = _aluaModeSelection;
    }
    /**
     * getter
     * @return confirmLdevDetails
     */
    public List<SJmoLdevDetail> getConfirmLdevDetails() {
        return confirmLdevDetails;
    }
    /**
     * setter
     * @param _confirmLdevDetails
     */
    public void setConfirmLdevDetails(List<SJmoLdevDetail> _confirmLdevDetails) {
        // The list is stored by reference. It is shared with the confirm table and the error table
        // through the confirm controller.
        confirmLdevDetails = _confirmLdevDetails;
    }
}
