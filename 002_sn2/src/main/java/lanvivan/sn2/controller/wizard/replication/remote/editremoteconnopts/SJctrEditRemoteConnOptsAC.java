/*
 * Builds the request that applies the edited remote connection options. setApplyData stores the
 * confirmed RCU info list in the inherited applyInfo field, so it must run before getSetList.
 * getSetList reads only the first entry and copies its serial number, connection type, controller
 * ID, addressing fields and path and timing options into one change request. It then wraps that
 * request in a single connections record.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPConnections;
import lanvivan.serverux.dataimpl.RMCPRCUOption;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionApplyControllerBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

public class SJctrEditRemoteConnOptsAC extends SJctrRemoteConnectionApplyControllerBase {
	private static final long serialVersionUID = 6471522119446654582L;
	
    public void setApplyData(SJctrEditRemoteConnOptsConfirmData confirmData)
    {
        // Stores the list reference from the confirmation data as given, so later edits to that
        // list are seen by getSetList.
        applyInfo = confirmData.getRCUInfo();
    }


    @Override
    public ArrayList<?> getSetList()
    {
        ArrayList<?> applyList = null;

        ArrayList<RMCPConnections> connList = new ArrayList<RMCPConnections>();
        RMCPConnections connInfo = new RMCPConnections();
        ArrayList<RMCPChangeRCUOption> changeRCUList = new ArrayList<RMCPChangeRCUOption>(1);

        // Only the first selected connection is applied
        RMCPChangeRCUOption applymain = null;

            applymain = new RMCPChangeRCUOption();
            // Precondition: applyInfo holds at least one entry, or get(0) throws
            // IndexOutOfBoundsException. Any entries after the first are ignored.
            SJmoRemoteReplicationRCUInfo rcuInfo = applyInfo.get(0);

            applymain.LDKC = 0;
            applymain.PairLDKC = 0;

            applymain.SN = rcuInfo.getStrSN();
            int connType = rcuInfo.getICUFree();
            applymain.CUFree = connType;
            applymain.ControllerID = rcuInfo.getIControllerID();
            // A connection type of 0 sends the CU number and the first SSID with RCU ID 0. Any
            // other value, for example 1, sends CU number 0 and SSID 0 and takes the RCU ID from
            // the entry.
            if (connType == 0){
                applymain.CUNo  = rcuInfo.getSCUNo();
                applymain.SSID = rcuInfo.getISSID()[0];;
                applymain.RCUID = 0;
            } else {
                applymain.CUNo = 0;
                applymain.SSID = 0;
                applymain.RCUID = rcuInfo.getIRCUID();
            }

            // Kind and ESCONorFIBRE are fixed at 1 and VolSusRep and RCUIncident at 0. Only the
            // four path and timing values come from the entry's RCU option.
            RMCPRCUOption rcuOption = new RMCPRCUOption();
            rcuOption.Kind = 1;
            rcuOption.ESCONorFIBRE = 1;
            rcuOption.VolSusRep = 0;
            rcuOption.RCUIncident=0;
            rcuOption.NumofMimPath = rcuInfo.getRCUOption().getINumofMimPath();
            rcuOption.RIOMIHTime = rcuInfo.getRCUOption().getIRIOMIHTime();
            rcuOption.RtTime = rcuInfo.getRCUOption().getIRtTime();
            rcuOption.FreezeOption = rcuInfo.getRCUOption().getIFreezeOption();
            applymain.RCUOption = rcuOption;

            changeRCUList.add(applymain);

        // numofSets is taken from the list size, which is 1 here, so it stays in step with
        // contents.
        connInfo.kind = 2;
        connInfo.numofSets=changeRCUList.size();
        connInfo.contents=changeRCUList;
        connList.add(connInfo);
        applyList = connList;

        return applyList;
    }

}
