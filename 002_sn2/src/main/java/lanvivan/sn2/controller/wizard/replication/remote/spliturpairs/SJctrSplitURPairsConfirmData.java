package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Universal Replicatorペア分割確認データクラス。
 * <p>
 * UniversalReplicatorペア分割に対するユーザ入力データの管理を行う。<br>
 * </p>
 * 
 */
public class SJctrSplitURPairsConfirmData implements Serializable {

    /** Serial ID */
    private static final long serialVersionUID = -4362445413004825556L;

    /** Universal Replicator PAIR COLLECTION */
    private List<SJmoUniversalReplicatorPairVolInfo> pairsInfo = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
    /** 関連データのマップ */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
    /** 確認データのマップ */
    private Map<String, Object>  confirmDataMap = new HashMap<String, Object>();

    /** MAPキー: コピータイプ <br> MFであるかないか判断させるキー*/
    private static final String KEY_COPY_TYPE = "COM_COPY_TYPE";
    /** MAPキー: SVOL書き込み */
    private static final String KEY_SVOL_WRITE= "COM_SVOLWRITE";

    /**
     * Universal Replicator ペア情報を返す。
     * @return pairsInfo - Universal Replicator PAIR COLLECTION
     */
    public List<SJmoUniversalReplicatorPairVolInfo> getPairsInfo() {
        // Returns the internal list itself, so callers can change the stored pairs.
        return this.pairsInfo;
    }

    /**
     * Universal Replicator ペア情報を設定する。
     * @param pairsInfo - Universal Replicator PAIR COLLECTION
     */
    public void setPairsInfo(List<SJmoUniversalReplicatorPairVolInfo> pairsInfo) {
        // Keeps the given list by reference; a null here makes later size and get calls fail.
        this.pairsInfo = pairsInfo;
    }

    /**
     * Universal Replicator 関連データを返す。
     * @return needDataMap
     */
    public Map<String, List<?>> getNeedDataMap() {
        // The live map is returned; the confirm controller copies its entries into the proxy
        // cache.
        return this.needDataMap;
    }

    /**
     * Universal Replicator 関連データを設定する。
     * @param dc データコントローラ
     */
    public void setNeedData( SJctrDataController dc ){

        // Fills the map in place, so existing entries with the same key are replaced.
        SJctrRemoteReplicationUtility.setCacheURPairDetailData(needDataMap,dc);

    }

    /**
     * コピータイプを取得する。<br>
     * @return コピータイプ<br>
     */
    public int getCopyType(){
        // Throws NullPointerException if the copy type was never set.
        return ((Integer)confirmDataMap.get(KEY_COPY_TYPE)).intValue();
    }

    /**
     * コピータイプを設定する。<br>
     * @param copytype コピータイプ
     */
    public void setCopyType( int copytype ){
        // Stored boxed in the shared map under its own key.
        confirmDataMap.put(KEY_COPY_TYPE,copytype);
    }

    /**
     * SVOL書込指定を取得する。<br>
     * @return SVOL書込指定<br>
     */
    public int getSvolWrite(){
        // Throws NullPointerException if the SVOL write value was never set.
        return ((Integer)confirmDataMap.get(KEY_SVOL_WRITE)).intValue();
    }

    /**
     * SVOL書込指定を設定する。<br>
     * @param svolwrite SVOL書込指定
     */
    public void setSvolWrite( int svolwrite ){
        confirmDataMap.put(KEY_SVOL_WRITE,svolwrite);
    }

    /**
     * ペア編集処理に実際に使用するLuInfoを取得する。
     * @return ldevLUPathMap LUPath情報
     */
    @SuppressWarnings("unchecked")
    public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap(){
        // Returns null if no LU path map was set.
        return (Map<Integer, List<SJmoPortLunDetail>>)confirmDataMap.get("COM_LU_PATH_MAP_UR_PAIR_INFO");
    }

    /**
     * ペア編集処理に実際に使用するLuInfoを設定する。
     * @param ldevLUPathMap LUPath情報
     */
    public void setLUPathMap( Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap ){
        // The map is stored by reference.
        confirmDataMap.put("COM_LU_PATH_MAP_UR_PAIR_INFO",ldevLUPathMap);
    }

}
