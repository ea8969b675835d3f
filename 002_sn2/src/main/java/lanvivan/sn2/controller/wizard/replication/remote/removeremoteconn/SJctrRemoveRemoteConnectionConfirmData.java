package lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * This holds the connections to remove and the detail data the confirm dialog needs. One instance
 * is cached as a single-element list under this class.
 */
public class SJctrRemoveRemoteConnectionConfirmData implements Serializable {
    /** Serial version UID of this class. */
    private static final long serialVersionUID = 8644581209238032406L;
    /** RCU information list. */
    private List<SJmoRemoteReplicationRCUInfo> rcuInfo;
    /** Informations used this class. */
    private Map<String, List<?>> needDataMap;
    
    /** Constructor. */
    public SJctrRemoveRemoteConnectionConfirmData() {
        rcuInfo = new ArrayList<SJmoRemoteReplicationRCUInfo>();
        needDataMap = new HashMap<String, List<?>>();
    }
    
    /** @return RCU information list */
    public List<SJmoRemoteReplicationRCUInfo> getRCUInfo() {
        return this.rcuInfo;
    }
    
    /** @param rcuInfo RCU information list */
    public void setRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo) {
        // The list is stored as given, so a null passed here makes later getRCUInfo callers get
        // null.
        this.rcuInfo = rcuInfo;
    }
    
    /** @return needDataMap informations used this class */
    public Map<String, List<?>> getNeedDataMap() {
        return this.needDataMap;
    }
    
    /** Store informations used this class into needDataMap */
    public void setNeedData(SJctrDataController dc) {
        // The map is filled from the given controller at the time of this call.
        SJctrRemoteReplicationUtility.setCacheRemoveRemoteConnectionDetailData(needDataMap, dc);
    }
}
