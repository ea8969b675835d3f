/*
 * Turns the pairs chosen for secondary-volume removal into one apply request and estimates the
 * operation's lead time. setApplyData has to run first, because getSetList and getLeadTime both
 * read the pair list it stores. getSetList builds one detail per pair through the Thin Image
 * utility, wraps them in a main record whose pair count is the detail array's length, and returns
 * that record as the only element of the list.
 */
package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.MRCFsetQSPairDetail;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrRemSecVolsAC extends SJctrOperationLReplicaPairsBaseAC {

	private static final long serialVersionUID = 7088472670357949555L;
	
	private static final double LEAD_TIME_UNMAP = 0.001194;
	
	/** Pairs whose secondary volumes are removed. **/
	private List<SJmoLocalReplicationTiPairVolInfo> pairList;

	/*******************************************************
	 * Takes the pairs and the copy type from the confirmation data.
	 * @param confirmData confirmation data
	 ********************************************************/
	public void setApplyData(SJctrRemSecVolsConfirmData confirmData) {
		pairList = confirmData.getPairsInfo();
		// copytype is not declared in this class; the value is stored in the inherited field.
		copytype = confirmData.getCopyType();
	}

	@Override
	public ArrayList<?> getSetList() {
		// Build the request details for the pairs.
		short tiPairKind = 0;
		short tiCmdOpt = 3;
		MRCFsetQSPairDetail[] qsPairDetails = SJctrTiReplicationUtility.createRemoveSecondaryVolumeApplyDataDetail(
		pairList, (short) 7, tiCmdOpt, tiPairKind);

		MRCFsetQSPairMain qsPairMain = new MRCFsetQSPairMain();
		qsPairMain.setIPairNum(qsPairDetails.length);
		qsPairMain.setPairInf(qsPairDetails);
		
		MRCFsetQSPairInfo_IN tiPairIn = new MRCFsetQSPairInfo_IN(qsPairMain);
		ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
		applyListSnapShot.add(tiPairIn);

		return applyListSnapShot;
	}

	@Override
	public int getLeadTime() {
		// Estimated time grows with the number of pairs.
		int pairnum = pairList.size();
		// The base is 5 for each started block of 1000 pairs, plus the linear part below; for 2500
		// pairs that is 5 * (2 + 1) = 15, plus (int)(0.001194 * 2500) = 2, giving 17.
		int leadTime = 5 * ((pairnum / 1000) + 1);
		
		leadTime += (int)(LEAD_TIME_UNMAP*pairnum);
		
		return leadTime;
	}

}
