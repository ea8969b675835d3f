/*
 * Turns the add-SSIDs confirm data into the request list sent when SSIDs are added to a remote
 * connection, and estimates how long that takes. setApplyData must run first, because it fills the
 * connection info and SSID array that both getSetList and getLeadTime read. getSetList builds one
 * RMCPAddRCU per SSID from the first connection info. It wraps them all in a single
 * RMCPConnections.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addssids;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPConnections;
import lanvivan.serverux.dataimpl.RMCPRCUOption;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionApplyControllerBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

/**
 * Apply controller that adds the chosen SSIDs to an existing remote connection, using the apply
 * flow of the shared remote-connection base class.
 */
public class SJctrAddSsidsAC extends SJctrRemoteConnectionApplyControllerBase {
    /** serialVersionUID */
    private static final long serialVersionUID = 576500704180763035L;
    
    /** SSID list being added */
    private int[] addSSIDList = null;
    
    /**
     * Set data for adding SSIDs of Remote Connection.
     * @param confirmData Confirm data of Remote Connection SSIDs addition
     */
    public void setApplyData(SJctrAddSsidsConfirmData confirmData) {
        // Both values are taken as given from the confirm data; if this method is never called,
        // addSSIDList stays null.
        applyInfo = confirmData.getRCUInfo();
        addSSIDList = confirmData.getAddSSIDList();
    }
    
    /**
     * Get List of RMCPConnections
     * @return List of RMCPConnections
     */
    @Override
    public ArrayList<?> getSetList() {
        ArrayList<?> applyList = null;
        RMCPConnections connList = null;
        RMCPAddRCU applymain = null;
        RMCPRCUOption rcuOption = null;
        // Fixed number of path slots allocated per entry, whatever the real path count is.
        int pathIndex = 8;
        ArrayList<RMCPAddRCU> connInfoList = null;
        connList = new RMCPConnections();
        connInfoList = new ArrayList<RMCPAddRCU>();
        
        // Only the first connection info is used, so applyInfo must hold at least one entry or
        // get(0) throws.
        SJmoRemoteReplicationRCUInfo rcuInfo = applyInfo.get(0);
        int ssidCount = addSSIDList.length;
        // Each SSID gets its own RMCPAddRCU with NumofSSID 1; for example, three SSIDs give three
        // entries that differ only in SSID[0].
        for (int sid = 0; sid < ssidCount; sid++) {
            applymain = new RMCPAddRCU();
            applymain.CUNo =rcuInfo.getSCUNo();
            applymain.LDKC = 0;
            applymain.PairLDKC = 0;
            applymain.SN = rcuInfo.getStrSN();
            applymain.NumofSSID = 1;
            applymain.SSID[0] = addSSIDList[sid];
            applymain.CUFree = rcuInfo.getICUFree();
            applymain.RCUID = 0;
        
            int pathCount = rcuInfo.getPathInfoList().size();
            //	Allocate every path slot before filling the used ones
            for( int idx = 0; idx < pathIndex; idx++) {
                // Unused slots still hold empty objects rather than null.
                applymain.PathInfo[idx] = new RMCP1PathtoRCU();
            }
            // Real paths fill the slots from index 0; pathCount is assumed not to exceed the eight
            // allocated slots.
            for( int path = 0; path < pathCount; path++) {
                applymain.PathInfo[path].MCUPortNo = ((SJmoRemoteReplicationRCUPathInfo) rcuInfo.getPathInfoList()
                        .get(path)).getSPort();
                // The RCU port number sits in the high byte and the CU in the low byte; for
                // example, port 2 and CU 5 give (2 << 8) | 5 = 517.
                applymain.PathInfo[path].RCUPortNo = (((SJmoRemoteReplicationRCUPathInfo) rcuInfo.getPathInfoList()
                        .get(path)).getIRCUPortNo() << 8)
                                                                             | rcuInfo.getSCu() ;
            }
            applymain.NumofPath = pathCount;
            rcuOption = new RMCPRCUOption();
            rcuOption.Kind = 1;                                         //0 : 32S 1: 32XS 2 : 64XL 3 : 128XL
            rcuOption.ESCONorFIBRE = 1;                 //0 : ESCON 1: FIBER
            // The timing and freeze options are copied from the existing connection, so the added
            // SSIDs keep its settings.
            rcuOption.NumofMimPath = rcuInfo.getRCUOption().getINumofMimPath(); 
            rcuOption.RIOMIHTime = rcuInfo.getRCUOption().getIRIOMIHTime();
            rcuOption.RtTime = rcuInfo.getRCUOption().getIRtTime();
            rcuOption.FreezeOption = rcuInfo.getRCUOption().getIFreezeOption();
            rcuOption.VolSusRep = 0;
            rcuOption.RCUIncident = 0;
            applymain.RCUOption = rcuOption;
            applymain.ControllerID = rcuInfo.getIControllerID();
            connInfoList.add(applymain);
        }
        connList.kind = 1;
        // numofSets matches the number of SSID entries.
        connList.numofSets = connInfoList.size();
        connList.contents = connInfoList;
        // The single RMCPConnections is returned as the only element of the list.
        ArrayList<RMCPConnections> list = new ArrayList<RMCPConnections>();
        list.add(connList);
        applyList = list;
        
        return applyList;
    }
    
    /**
     * Get Remote Connection SSIDs lead time of add-SSID
     * @return Remote Connection SSIDs lead time
     */
    @Override
    public int getLeadTime() {
        // Allows 3 per SSID, with 3 as the floor when the list is empty; for example, four SSIDs
        // give 12.
        int rtn = 3;
        if (addSSIDList.length != 0) {
            rtn = addSSIDList.length * 3;
        }
        return rtn;
    }
    
}
