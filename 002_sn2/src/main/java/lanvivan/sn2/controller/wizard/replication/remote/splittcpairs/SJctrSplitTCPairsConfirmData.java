/*
 * Carries the split TC pairs settings from the wizard's input step to its confirm and apply steps
 * as one serializable object. The pair list and the need-data map are held directly; setNeedData
 * fills the need-data map through the utility. Copy type, P-Write, S-Write, SSB transfer and the
 * LU path map sit in confirmDataMap under COM_ string keys. Each int getter unboxes its map entry,
 * so it must only be called after the matching setter.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * 分割TCペアウィザード：確認データクラス.
 * <p>
 * 確認画面クラスへ遷移する時に、確認画面クラスへ受け渡すデータのクラス。
 * </p>
 *
 */
public class SJctrSplitTCPairsConfirmData implements Serializable {

    /** バージョンID */
    private static final long serialVersionUID = -6869957935604254894L;
    /** 分割ペアのリスト */
    private List<SJmoTrueCopyPairVolInfo> pairsInfo = new ArrayList<SJmoTrueCopyPairVolInfo>();

    /** 補助データのマップ */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /** 確認画面のデータマップ */
    private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

    /** CopyType */
    final private static String KEY_COPY_TYPE = "COM_COPY_TYPE";

    /** SvolWrite */
    final private static String KEY_SVOL_WRITE = "COM_SVOLWRITE";

    /** PvolWrite */
    final private static String KEY_PVOL_WRITE = "COM_PVOLWRITE";

    /** SSBTransfer */
    final private String KEY_SSB_TRANSFER = "COM_SSB_TRANSFER";

    /** LUパスマップ */
    final private String KEY_LUPATH_MAP = "COM_LU_PATH_MAP";

    /**
     * 分割ペアリストを返す。
     *
     * @return 分割ペアリスト
     */
    public List<SJmoTrueCopyPairVolInfo> getPairsInfo() {
        // Returns the held list itself, so sorting or editing it changes this object's pairs.
        return pairsInfo;
    }

    /**
     * 分割ペアリストを設定する。
     *
     * @param pairsInfo
     * 分割ペアリスト
     */
    public void setPairsInfo(List<SJmoTrueCopyPairVolInfo> pairsInfo) {
        // Stores the caller's list reference without copying; a null argument replaces the default
        // empty list.
        this.pairsInfo = pairsInfo;
    }

    /**
     * 補助データのマップを返す。
     *
     * @return 補助データのマップ
     */
    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }

    /**
     * 補助データを設定する。
     *
     * @param dc
     * SJctrDataController
     */
    public void setNeedData(SJctrDataController dc) {
        // Passes the existing needDataMap to the utility to be filled in place, so getNeedDataMap
        // returns the same map object afterwards.
        SJctrRemoteReplicationUtility.setCacheTCPairDetailData(needDataMap, dc);
    }

    /**
     * CopyTypeを前処理から取得する。
     *
     * @return copyType CopyType
     */
    public int getCopyType() {
        // Map.get returns null for a key that was never set, and unboxing that null throws
        // NullPointerException; for example, getSvolWrite on data with copy type 0 throws unless
        // setSvolWrite was also called.
        return (Integer) confirmDataMap.get(KEY_COPY_TYPE);
    }

    /**
     * CopyTypeを設定する。
     *
     * @param copytype
     * CopyType
     */
    public void setCopyType(int copytype) {
        // The int is autoboxed to an Integer, which the getters cast back.
        confirmDataMap.put(KEY_COPY_TYPE, copytype);
    }

    /**
     * 前処理から取得したSvolWriteを返す。
     *
     * @return SvolWrite
     */
    public int getSvolWrite() {
        return (Integer) confirmDataMap.get(KEY_SVOL_WRITE);
    }

    /**
     * SvolWriteを設定する。
     *
     * @param svolwrite
     * svolwrite
     */
    public void setSvolWrite(int svolwrite) {
        confirmDataMap.put(KEY_SVOL_WRITE, svolwrite);
    }

    /**
     * 前処理から取得したPvolWriteを返す。
     *
     * @return PvolWrite
     */
    public int getPvolWrite() {
        return (Integer) confirmDataMap.get(KEY_PVOL_WRITE);
    }

    /**
     * PvolWriteを設定する。
     *
     * @param pvolwrite
     * pvolwrite
     */
    public void setPvolWrite(int pvolwrite) {
        confirmDataMap.put(KEY_PVOL_WRITE, pvolwrite);
    }

    /**
     * 前処理から取得したSSBTransferを返す。
     *
     * @return SSBTransfer
     */
    public int getSSBTransfer() {
        return (Integer) confirmDataMap.get(KEY_SSB_TRANSFER);
    }

    /**
     * SSBTransferを設定する。
     *
     * @param ssb
     * SSB転送
     */
    public void setSSBTransfer(int ssb) {
        confirmDataMap.put(KEY_SSB_TRANSFER, ssb);
    }

    /**
     * LU指定(key)のPortLunDetailリストのマップを返す。
     *
     * @return LUパスマップ
     */
    public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
        // Unchecked cast: whatever map was stored under KEY_LUPATH_MAP is returned as is, or null
        // if setLUPathMap was never called.
        return (Map<Integer, List<SJmoPortLunDetail>>) confirmDataMap.get(KEY_LUPATH_MAP);
    }

    /**
     * LU指定(key)のPortLunDetailをセットする。
     *
     * @param ldevLUPathMap
     * LDEVとLUPATHマップ
     */
    public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
        confirmDataMap.put(KEY_LUPATH_MAP, ldevLUPathMap);
    }

}
