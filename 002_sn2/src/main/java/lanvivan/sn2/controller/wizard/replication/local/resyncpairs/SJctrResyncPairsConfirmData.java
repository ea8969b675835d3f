package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 *
 *  ペア再同期確認データクラス               <br>
 *
 */
public class SJctrResyncPairsConfirmData
    implements Serializable {

    // シリアルバージョンID
    private static final long serialVersionUID = 9126627224649842153L;
    
    /**
     * ペア情報のリスト<br>
     */
    private List<SJmoLocalReplicationPairVolInfo> pairsInfo = 
        new ArrayList<SJmoLocalReplicationPairVolInfo>();

    /**
     * Cache上に保持する詳細情報のマップ<br>
     */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    /**
     * 複製の種類<br>
     */
    private short copytype = -1;

    /**
     * 再同期の種類<br>
     */
    private short resynctype = -1;

    /**
     * コピー速度<br>
     */
    private short copypace = -1;

    /**　
     * pairsInfoを取得する <br>
     *
     * @return pairsInfo
     *
     */
    public List<SJmoLocalReplicationPairVolInfo> getPairsInfo() {
        // This returns the live list, not a copy. getConfirmWithStatus sorts it in place.
        return pairsInfo;
    }

    /**　
     * pairsInfoをセットする <br>
     *
     * @param pairsInfo pairsInfo
     *
     */
    public void setPairsInfo(List<SJmoLocalReplicationPairVolInfo> pairsInfo) {
        this.pairsInfo = pairsInfo;
    }
    
    /**　
     * needDataMapを取得する <br>
     *
     * @return needDataMap
     *
     */
    public Map<String, List<?>> getNeedDataMap() {
        // This returns the live map. SJctrResyncPairsConfirmDC copies all of its entries into the
        // proxy cache.
        return needDataMap;
    }

    /**
     * Cache上に保持するLocal Replicaの詳細情報をセットします。
     * 
     * @param dc データコントローラ
     */
    public void setNeedData(final SJctrDataController dc) {
        // The current copytype is passed through, so setCopytype must be called before this
        // method. Otherwise the initial value of -1 is used.
        SJctrReplicationUtility.setCacheLReplicaDetailData(this.needDataMap, dc, this.copytype);
    }
    
    /**　
     * copytypeを取得する <br>
     *
     * @return copytype
     *
     */
    public short getCopytype() {
        return copytype;
    }

    /**　
     * copytypeをセットする <br>
     *
     * @param copytype copytype
     *
     */
    public void setCopytype(short copytype) {
        this.copytype = copytype;
    }

    /**　
     * resynctypeを取得する <br>
     *
     * @return resynctype
     *
     */
    public short getResynctype() {
        return resynctype;
    }

    /**　
     * resynctypeをセットする <br>
     *
     * @param resynctype resynctype
     *
     */
    public void setResynctype(short resynctype) {
        this.resynctype = resynctype;
    }
    
    /**　
     * copypaceを取得する <br>
     *
     * @return copypace
     *
     */
    public short getCopypace() {
        return copypace;
    }

    /**　
     * copypaceをセットする <br>
     *
     * @param copypace copypace
     *
     */
    public void setCopypace(short copypace) {
        this.copypace = copypace;
    }
}
