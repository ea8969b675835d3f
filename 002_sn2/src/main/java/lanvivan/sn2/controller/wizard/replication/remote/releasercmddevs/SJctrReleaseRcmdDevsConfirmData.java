package lanvivan.sn2.controller.wizard.replication.remote.releasercmddevs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;

/**
 * Operation mirror information for creating comfirm wizard data 
 *
 */
public class SJctrReleaseRcmdDevsConfirmData implements Serializable {
    private static final long serialVersionUID = 3373502305663308062L;
    /*
     * Selected mirror information
     */
    private List<SJmoUniversalReplicatorJnlGrpMirror> mirrorsInfo = 
            new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
    /*
     * Object of SJmoUniversalReplicatorJnlGrpMgr
     */
    private SJmoUniversalReplicatorJnlGrpMgr jnlGrpMgr = new SJmoUniversalReplicatorJnlGrpMgr();
    /*
     * Data currently required
     */
    private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
    
    /**
     * The confirmDataMap is a map to contain values for the comfirm wizard display.
     */
    private Map<String, Object> confirmDataMap = new HashMap<String, Object>();
    
    /**
     * Key used to store the copy type inside confirmDataMap.
     */
    private String KEY_COPYTYPE = "COM_COPYTYPE";

    /**
     * Get selected mirror information
     * 
     * @return List<SJmoUniversalReplicatorJnlGrpMirror>
     *          SJmoUniversalReplicatorJnlGrpMirror List
     */
    public List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorsInfo() {
        return mirrorsInfo;
    }
    
    /**
     * Set selected mirror information
     * 
     * @param  info
     *         SJmoUniversalReplicatorJnlGrpMirror List
     */
    public void setMirrorsInfo(List<SJmoUniversalReplicatorJnlGrpMirror> info) {
        // Stores the caller's list itself, so later changes to that list show up here too.
        mirrorsInfo = info;
    }
    
    /**
     * Get data currently required
     * 
     * @return Map<String, List<?>> << [key: element name] value: value list>
     *         Data currently required
     */
    public Map<String, List<?>> getNeedDataMap() {
        return needDataMap;
    }

    /**
     * Store the data currently required in needDataMap
     *
     * @param dc
     *        Data Controller Base Object
     */
    public void setNeedData(SJctrDataController dc) {
        SJctrRemoteReplicationUtility.setCacheMirrorDetailData(needDataMap, dc);
    }
    
    /**
     * Get copy type
     * @return copy type
     */
    public int getCopyType() {
        // Unboxes the stored value, so calling this before setCopyType throws a
        // NullPointerException.
        return (Integer) confirmDataMap.get(KEY_COPYTYPE);
    }
    
    /**
     * Set copy type
     */
    public void setCopyType(int copytype) {
        // The int is autoboxed and stored under KEY_COPYTYPE.
        confirmDataMap.put(KEY_COPYTYPE, copytype);
    }
    /**
     * Get the SJmoUniversalReplicatorJnlGrpMgr object
     * @return jnlGrpMgr information
     */
    public SJmoUniversalReplicatorJnlGrpMgr getJnlGrpMgrInfo() {
        return jnlGrpMgr;
    }
    
    /**
     * Set the SJmoUniversalReplicatorJnlGrpMgr object
     * @param info jnlGrpMgr information
     */
    public void setJnalGrpMgrInfo(SJmoUniversalReplicatorJnlGrpMgr info) {
        jnlGrpMgr = info;
    }
}
