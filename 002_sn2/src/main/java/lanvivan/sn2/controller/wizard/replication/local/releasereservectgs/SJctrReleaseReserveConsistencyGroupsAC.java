/*
 * Builds the apply request for releasing reserved consistency groups: the sub-wizard passes the
 * confirmed group list in through setApplyData, and getSetList turns it into a request list that
 * always holds exactly one entry.
 */
package lanvivan.sn2.controller.wizard.replication.local.releasereservectgs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaCtgsBaseAC;

public class SJctrReleaseReserveConsistencyGroupsAC extends SJctrOperationLReplicaCtgsBaseAC {

    private static final long serialVersionUID = -5858612939733933596L;

	public SJctrReleaseReserveConsistencyGroupsAC() {
	    super();
    }
	
	/**
	 * Stores the list reference held by the confirm data at call time, so it must be called after
	 * that list has been set.
	 */
	public void setApplyData(SJctrReleaseReserveConsistencyGroupsConfirmData confirmData) {
		this.applyInfo = confirmData.getCTGsInfo();		
	}
	
	public ArrayList<?> getSetList() {
		ArrayList<?> applyList = null;
		
		// Create array list.
		MRCFctgInf applymain = SJctrReplicationUtility.createOperateCtgApplyDataMain(this.applyInfo, (short)2);
		ArrayList<MRCFctgInf> applyListSI = new ArrayList<MRCFctgInf>(1);
		applyListSI.add(applymain);
		applyList = applyListSI;

		return applyList;
	}

}
