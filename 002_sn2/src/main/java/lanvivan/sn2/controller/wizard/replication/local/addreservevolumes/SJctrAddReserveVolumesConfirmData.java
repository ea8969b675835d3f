/*
 * Carries the chosen reserve volumes to the confirmation step. It holds the selected LDEV details
 * and a map of supporting data that a replication utility fills from a data controller. The adding
 * controller builds one instance per finish and caches it inside a one-element list.
 */
package lanvivan.sn2.controller.wizard.replication.local.addreservevolumes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrAddReserveVolumesConfirmData implements Serializable {

    private static final long serialVersionUID = 3034533024287706641L;
    
/* -------------------------------------------------------------------- */
/*  class properties                                                    */
/* -------------------------------------------------------------------- */ 
    private List<SJmoLdevDetail> ldevsInfo =
            new ArrayList<SJmoLdevDetail>();   
    /**
     * Has no setter and starts as an empty map, so getNeedDataMap never returns null.
     */
    private Map<String, List<?>> needDataMap = 
            new HashMap<>();
/* -------------------------------------------------------------------- */
/*  property accessor method                                            */
/* -------------------------------------------------------------------- */ 

    public List<SJmoLdevDetail> getLDEVsInfo() {
        return ldevsInfo;
    }

    public void setLDEVsInfo(List<SJmoLdevDetail> ldevsInfo) {
        this.ldevsInfo = ldevsInfo;
    }

    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }
    
    /**
     * Hands this object's own map to the utility, so whatever the utility stores becomes visible
     * through getNeedDataMap.
     */
    public void setNeedData(SJctrDataController dc) {
        SJctrReplicationUtility.setCacheLReplicaDetailDataForAddRsvVols(needDataMap, dc);
    }
}
