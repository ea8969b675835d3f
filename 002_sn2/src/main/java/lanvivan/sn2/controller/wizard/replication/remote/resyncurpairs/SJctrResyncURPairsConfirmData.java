/*
 * Carries the values that the resync confirm step needs about Universal Replicator pairs. It holds
 * the list of pair infos, a map that SJctrRemoteReplicationUtility fills from a data controller,
 * and a string-keyed map for the copy type and the LU path map. The typed getters cast whatever
 * sits under a fixed key, so each getter expects its setter to have stored a value of the matching
 * type first.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrResyncURPairsConfirmData implements Serializable {

    private static final long serialVersionUID = -8782617395113555263L;

    private List<SJmoUniversalReplicatorPairVolInfo> pairsInfo = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();

    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

    private Map<String, Object> confirmDataMap = new HashMap<String, Object>();

    private static final String KEY_COPY_TYPE = "COM_COPY_TYPE";

    public List<SJmoUniversalReplicatorPairVolInfo> getPairsInfo() {
        return pairsInfo;
    }

    public void setPairsInfo(List<SJmoUniversalReplicatorPairVolInfo> pairsInfo) {
        this.pairsInfo = pairsInfo;
    }

    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }

    /**
     * Hands needDataMap and the controller to the utility. This object only owns the map; what
     * goes into it is decided there.
     */
    public void setNeedData(SJctrDataController dc) {
        SJctrRemoteReplicationUtility.setCacheURPairDetailData(needDataMap,
                dc);
    }

    /**
     * Call setCopyType first. Otherwise the lookup returns null, and unboxing that null to int
     * throws NullPointerException.
     */
    public int getCopyType() {
        return (Integer) this.confirmDataMap.get(KEY_COPY_TYPE);
    }

    public void setCopyType(int copytype) {
        this.confirmDataMap.put(KEY_COPY_TYPE, copytype);
    }

    /**
     * The cast is unchecked. It holds only because setLUPathMap is the one writer of this key in
     * this class.
     */
    public Map<Integer, List<SJmoPortLunDetail>> getLUPathMap() {
        return (Map<Integer, List<SJmoPortLunDetail>>) this.confirmDataMap
                .get("COM_LU_PATH_MAP_UR_PAIR_INFO");
    }

    public void setLUPathMap(Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap) {
        this.confirmDataMap.put(
                "COM_LU_PATH_MAP_UR_PAIR_INFO",
                ldevLUPathMap);
    }
}
