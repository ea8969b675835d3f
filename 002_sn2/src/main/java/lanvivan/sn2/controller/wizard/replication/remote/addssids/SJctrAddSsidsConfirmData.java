package lanvivan.sn2.controller.wizard.replication.remote.addssids;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * Serializable hand-off between the wizard steps: holds the target connection, the SSIDs to add
 * and data copied into the proxy cache on the confirm screen.
 */
public class SJctrAddSsidsConfirmData implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = -2672543564616362892L;
    
    /** The basic information object of Remote Connection */
    private List<SJmoRemoteReplicationRCUInfo> rcuInfo;
    
    /** SSID list being added */
    private int[] addSSIDList = null;
    
    /** Data to keep for finding association */
    private Map<String, List<?>> needDataMap;

    /**
     * The connection list and the association map start empty, never null; the SSID list stays
     * null until set.
     */
    public SJctrAddSsidsConfirmData() {
        /** Initialize Remote Connection basic information list */
        rcuInfo = new ArrayList<SJmoRemoteReplicationRCUInfo>();
        needDataMap = new HashMap<String, List<?>>();
    }
    
    public List<SJmoRemoteReplicationRCUInfo> getRCUInfo() {
        return rcuInfo;
    }

    public void setRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo) {
        // Stores the list as given; the apply controller later reads element 0, so it needs at
        // least one entry.
        this.rcuInfo = rcuInfo;
    }

    /**
     * Get SSID list being added
     * @return SSID list being added
     */
    public int[] getAddSSIDList() {
        return addSSIDList;
    }

    /**
     * Set SSID list being added
     * @param addSSIDList SSID list being added
     */
    public void setAddSSIDList(int[] addSSIDList) {
        // Stored as given; callers sharing the array see later changes to it.
        this.addSSIDList = addSSIDList;
    }

    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }
    
    /**
     * Set Data to keep for finding association
     * @param dc SJctrDataController
     */
    public void setNeedData(SJctrDataController dc) {
    }
}
