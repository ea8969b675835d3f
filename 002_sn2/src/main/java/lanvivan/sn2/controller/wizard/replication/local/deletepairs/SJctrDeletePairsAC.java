/*
 * Builds the request list for deleting local replication pairs. setApplyData copies the pairs and
 * copy type from a confirm-data object into inherited fields, and getSetList reads those fields,
 * so it must run afterwards. getSetList chooses the request shape by copy type: 0 and 1 produce
 * one MRCFsetDelPairMain, and 2 and 3 produce one MRCFsetQSPairInfo_IN wrapping a snapshot main
 * record. Any other copy type is logged and gives an empty list.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFsetDelPairMain;
import lanvivan.serverux.dataimpl.MRCFsetQSPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFsetQSPairMain;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationLReplicaPairsBaseAC;

public class SJctrDeletePairsAC extends SJctrOperationLReplicaPairsBaseAC {

	private static final long serialVersionUID = 2278293600556201090L;

	/**
	 * set apply data from confirm data.<br>
	 *
	 * @param cntr confirm data
	 */
	public void setApplyData(SJctrDeletePairsConfirmData cntr) {
		/* apply data from confirmdata */
		applyInfo	= cntr.getPairsInfo();
		// A confirm-data object still at its initial copy type of -1 falls through to the logged
		// no-action branch of getSetList.
		copytype	= cntr.getCopyType();
	}

	/**
	 *
	 * {@inheritDoc}
	 * <br>
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	public ArrayList<?> getSetList() {
		// Returned unchanged for an unrecognised copy type, so callers get an empty list rather
		// than null.
		ArrayList<?> applyList = new ArrayList<Object>();

		/* copytype=0 or 1 */
		if( 0 == copytype ||
				1 == copytype ) {
			/* for delpair */

			/* make main info */
			MRCFsetDelPairMain applyMain = SJctrReplicationUtility.createDelPairApplyDataMainForSI(applyInfo, copytype);
			/* in */
			ArrayList<MRCFsetDelPairMain> applyListSI = new ArrayList<MRCFsetDelPairMain>(1);
			applyListSI.add(applyMain);
			applyList = applyListSI;
		}
		else if( 2 == copytype ) {
			/* for snapshot ssdelpair */

			/* make main info */
			MRCFsetQSPairMain applymain = SJctrReplicationUtility.createSnapshotApplyData(applyInfo,
										   (short)5,
										   (short)0,
										   (short)-1,
										   copytype
										  );
			MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
			ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
			applyListSnapShot.add(snapshotin);
			applyList = applyListSnapShot;
		}
		else if( 3 == copytype ) {
			/* for delpair */

			/* make main info */
			MRCFsetQSPairMain applymain = SJctrReplicationUtility.createSnapshotApplyData(applyInfo,
										   (short)5,
										   (short)2,
										   (short)-1,
										   copytype
										  );
			// Differs from the copy type 2 branch only in the third argument passed to
			// createSnapshotApplyData, 2 instead of 0.
			MRCFsetQSPairInfo_IN snapshotin = new MRCFsetQSPairInfo_IN(applymain);
			ArrayList<MRCFsetQSPairInfo_IN> applyListSnapShot = new ArrayList<MRCFsetQSPairInfo_IN>(1);
			applyListSnapShot.add(snapshotin);
			applyList = applyListSnapShot;
		}
		else {
			/* no action */
			SJctrLogUty.info(title, "getSetList", "Copy Type is invalid.");
		}
		return applyList;
	}
}
