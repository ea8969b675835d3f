/*
 * Converts the confirmed remote connection settings into the request list sent to apply them.
 * setApplyData must run first, because it loads the RCU info list, target paths and port type into
 * the inherited fields that getSetList and getLeadTime read. Only the first RCU info entry is
 * used. It yields one RMCPConnections of kind 1 whose contents are one RMCPAddRCU per SSID when
 * CUFree is zero, or a single RMCPAddRCU otherwise.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPConnections;
import lanvivan.serverux.dataimpl.RMCPRCUOption;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteConnectionTargetPathApplyControllerBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrAddRemoteConnectionAC
        extends SJctrRemoteConnectionTargetPathApplyControllerBase {

    private static final long serialVersionUID = -9178319700023639153L;

    /**
     * Reads the first target path to get the port type, so the target path list must hold at least
     * one entry or this throws IndexOutOfBoundsException.
     */
    public void setApplyData(SJctrAddRemoteConnectionConfirmData confirmData) {
        applyInfo = confirmData.getRCUInfo();
        targetPathInfo = confirmData.getRemotePathInfoList();
        portType = confirmData.getRemotePathInfoList().get(0).getPortType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<?> getSetList() {
        ArrayList<?> applyList = null;

        ArrayList<RMCPConnections> connList = new ArrayList<RMCPConnections>();
        RMCPConnections connInfo = new RMCPConnections();
        ArrayList<RMCPAddRCU> addRCUList = new ArrayList<RMCPAddRCU>();
        SJmoRemoteReplicationRCUInfo rcuInfo = applyInfo.get(0);
        int conType = rcuInfo.getICUFree();
        // CUFree zero gives one add request per SSID, each carrying a single SSID, the RCU's CU
        // number and RCUID 0; with three SSIDs the list gets three requests that differ only in
        // SSID.
        if (conType == 0) {
            int ssidCount = rcuInfo.getINumofSSID();
            for (int sid = 0; sid < ssidCount; sid++) {
                RMCPAddRCU applymain = new RMCPAddRCU();
                applymain.CUNo = rcuInfo.getSCUNo();
                applymain.LDKC = 0;
                applymain.PairLDKC = 0;
                applymain.SN = rcuInfo.getStrSN();
                applymain.NumofSSID = 1;
                applymain.SSID[0] = rcuInfo.getISSID()[sid];
                applymain.CUFree = conType;
                applymain.RCUID = 0;
                int pathCount = rcuInfo.getPathInfoList().size();
                // All eight slots get a fresh object first, so unused slots are still non-null;
                // the path list must hold at most eight entries, since only slots 0 to 7 are
                // filled in.
                for (int idx = 0; idx < 8; idx++) {
                    applymain.PathInfo[idx] = new RMCP1PathtoRCU();
                }
                for (int path = 0; path < pathCount; path++) {
                    applymain.PathInfo[path].MCUPortNo =
                            ((SJmoRemoteReplicationRCUPathInfo) rcuInfo.getPathInfoList().get(path))
                                    .getSPort();
                    // The RCU port number goes in the high byte and the CU in the low byte: port 3
                    // with CU 5 gives (3 << 8) | 5 = 773, hex 0x0305.
                    applymain.PathInfo[path].RCUPortNo =
                            ((((SJmoRemoteReplicationRCUPathInfo) rcuInfo.getPathInfoList().get(path))
                                    .getIRCUPortNo()) << 8)
                                    | rcuInfo.getSCu();
                }
                applymain.NumofPath = pathCount;
                RMCPRCUOption rcuOption = new RMCPRCUOption();
                // Kind and ESCONorFIBRE are fixed at 1, and VolSusRep and RCUIncident at 0; only
                // the path count, timers and freeze option come from the RCU info's option.
                rcuOption.Kind = 1;
                rcuOption.ESCONorFIBRE = 1;
                rcuOption.NumofMimPath = rcuInfo.getRCUOption().getINumofMimPath();
                rcuOption.RIOMIHTime = rcuInfo.getRCUOption().getIRIOMIHTime();
                rcuOption.RtTime = rcuInfo.getRCUOption().getIRtTime();
                rcuOption.FreezeOption = rcuInfo.getRCUOption().getIFreezeOption();
                rcuOption.VolSusRep = 0;
                rcuOption.RCUIncident = 0;
                applymain.RCUOption = rcuOption;
                applymain.ControllerID = rcuInfo.getIControllerID();
                addRCUList.add(applymain);
            }
        }
        else {
            // Nonzero CUFree gives a single request with CU number and SSID count 0, identified
            // instead by the RCUID from the RCU info.
            RMCPAddRCU applymain = new RMCPAddRCU();
            applymain.CUNo = 0;
            applymain.LDKC = 0;
            applymain.PairLDKC = 0;
            applymain.SN = rcuInfo.getStrSN();
            applymain.NumofSSID = 0;
            applymain.SSID[0] = 0;
            applymain.CUFree = conType;
            applymain.RCUID = rcuInfo.getIRCUID();
            int pathCount = rcuInfo.getPathInfoList().size();
            for (int idx = 0; idx < 8; idx++) {
                applymain.PathInfo[idx] = new RMCP1PathtoRCU();
            }
            for (int path = 0; path < pathCount; path++) {
                applymain.PathInfo[path].MCUPortNo =
                        ((SJmoRemoteReplicationRCUPathInfo) rcuInfo.getPathInfoList().get(path))
                                .getSPort();
                // Here the low byte stays 0, so port 3 gives 3 << 8 = 768.
                applymain.PathInfo[path].RCUPortNo =
                        ((((SJmoRemoteReplicationRCUPathInfo) rcuInfo.getPathInfoList().get(path))
                                .getIRCUPortNo()) << 8);
            }
            applymain.NumofPath = pathCount;
            RMCPRCUOption rcuOption = new RMCPRCUOption();
            rcuOption.Kind = 1;
            rcuOption.ESCONorFIBRE = 1;
            rcuOption.NumofMimPath = rcuInfo.getRCUOption().getINumofMimPath();
            rcuOption.RIOMIHTime = rcuInfo.getRCUOption().getIRIOMIHTime();
            rcuOption.RtTime = rcuInfo.getRCUOption().getIRtTime();
            rcuOption.FreezeOption = rcuInfo.getRCUOption().getIFreezeOption();
            rcuOption.VolSusRep = 0;
            rcuOption.RCUIncident = 0;
            applymain.RCUOption = rcuOption;
            applymain.ControllerID = rcuInfo.getIControllerID();
            addRCUList.add(applymain);
        }
        // All requests go into one RMCPConnections whose numofSets equals the request count, and
        // the returned list holds just that one element.
        connInfo.kind = 1;
        connInfo.numofSets = addRCUList.size();
        connInfo.contents = addRCUList;
        connList.add(connInfo);

        applyList = connList;

        return applyList;
    }

    @Override
    public int getLeadTime() {

        // Three per request: with CUFree zero and four SSIDs the lead time is 4 * 3 = 12;
        // otherwise it is 3, matching the single request built by getSetList.
        int dummyLeadTime = 3;
        SJmoRemoteReplicationRCUInfo rcuInfo = applyInfo.get(0);
        int conType = rcuInfo.getICUFree();
        if (conType == 0) {
            return rcuInfo.getINumofSSID() * dummyLeadTime;
        }
        return dummyLeadTime;
    }
}
