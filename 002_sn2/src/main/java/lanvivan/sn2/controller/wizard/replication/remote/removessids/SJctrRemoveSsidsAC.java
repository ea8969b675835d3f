/*
 * Turns confirmed remove-SSID data into the apply request. setApplyData copies the RCU info list
 * and the SSID numbers from SJctrRemoveSsidsConfirmData. It must run before getSetList or
 * getLeadTime, since both read removeSSIDList. getSetList emits one RMCPDeleteRCU per SSID inside
 * a single RMCPConnections entry, and getLeadTime scales with the SSID count.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removessids;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPConnections;
import lanvivan.serverux.dataimpl.RMCPDeleteRCU;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionApplyControllerBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * 
 * <pre>
 * Remote Conection Apply Controller.
 * </pre>
 */
public class SJctrRemoveSsidsAC extends SJctrRemoteConnectionApplyControllerBase{

	private static final long serialVersionUID = -6059880420813066126L;
	// The remove ssid number list.
	private int[] removeSSIDList = null;
	
	/**
	 * Set apply data.
	 * 
	 * @param confirmData confirm data.
	 */
	public void setApplyData(SJctrRemoveSsidsConfirmData confirmData) {
		this.applyInfo = confirmData.getRCUInfo();
		this.removeSSIDList = confirmData.getRemoveSSIDList();
	}
	
	/**
	 * Get the config set list.
	 * 
	 * @return the config set list.
	 */
	@Override
	public ArrayList<?> getSetList() {
		
		ArrayList<?> applyList = null;
		ArrayList<RMCPConnections> connList = new ArrayList<RMCPConnections>();
		RMCPConnections connInfo = new RMCPConnections();
		ArrayList<RMCPDeleteRCU> delRCUList = new ArrayList<RMCPDeleteRCU>();
		// Only the first RCU entry is used, so every delete record shares its CU number, serial,
		// CU-free value and controller ID.
		SJmoRemoteReplicationRCUInfo rcuInfo = applyInfo.get(0);
		// Set config.
		
		for(int sid = 0; sid < removeSSIDList.length ; sid ++) {
			RMCPDeleteRCU applymain = new RMCPDeleteRCU();
			// SetRCUSet.
			applymain.CUNo = rcuInfo.getSCUNo();
			applymain.LDKC = 0;
			applymain.PairLDKC = 0;
			applymain.SN = rcuInfo.getStrSN();
			// Each record removes exactly one SSID. Removing SSIDs 5 and 9 yields two records,
			// with SSID[0] set to 5 and to 9.
			applymain.NumofSSID = 1;
			applymain.SSID[0] =removeSSIDList[sid];
			
			applymain.CUFree = rcuInfo.getICUFree();
			applymain.RCUID = 0;
			applymain.ControllerID = rcuInfo.getIControllerID();
			
			delRCUList.add(applymain);
		}
		
		connInfo.kind = 3;
		// numofSets equals the number of records, so an empty SSID array sends one connection
		// entry with zero sets.
		connInfo.numofSets = delRCUList.size();
		connInfo.contents = delRCUList;
		
		connList.add(connInfo);
		applyList = connList;
		return applyList;
	}
	
	/**
	 * Get lead time.
	 * 
	 * @return lead time.
	 */
	@Override
	public int getLeadTime(){
		
		int rtn = 3;
		// Three per SSID, so 4 SSIDs give 12; an empty list still returns 3 rather than 0.
		if (removeSSIDList.length != 0){
			rtn = removeSSIDList.length * 3;
		}

		return rtn;
	}

}
