/*
 * When a selection event reports a selection, reads the snapshot set rows selected in the
 * controller's COM_TABLE model and opens the create TI pairs wizard. With one or more rows
 * selected, the wizard is seeded with those sets; with none, it opens without them. Before the
 * seeded wizard is made, checkSelectedResources turns the selected sets into pair volume records.
 * It does this by matching the sets by ID against the TI snapshot pair list and combining each
 * match with TI P-VOL information. It then checks pool volume access and pair status. Either check
 * can log and throw SJcException, which stops selectChanged before any wizard is built.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsSubWizard;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrItemSelectListenerCreatePairsFromSSGroup implements SJctrItemSelectListener {

	public SJctrItemSelectListenerCreatePairsFromSSGroup() {
		return;
	}

	public void selectChanged(SJctrItemSelectEvent<?> evt) {
		if (evt.isSelect()) {
			SJctrDataController dc = evt.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();

			SJctrTableDataModel pairsTopTable =
				(SJctrTableDataModel) dc.getDataObjectModel(
						"COM_TABLE");
			List<?> ssGrpList = pairsTopTable.getSelectedRowData();

			// A null or empty selection goes to the else branch and opens the wizard without
			// snapshot sets.
			if ((null != ssGrpList) && (false == ssGrpList.isEmpty())) {
				// Must run before the wizard is made; an exception thrown here leaves the wizard
				// unbuilt.
				checkSelectedResources(pairsTopTable, dc, (List<SJmoSnapshotSetInfo>)ssGrpList, uc);

				SJctrCreateTIPairsSubWizard.makeCreateTiPairWizardAtSSGrp(dc, (List<SJmoSnapshotSetInfo>)ssGrpList);
			} else
				SJctrCreateTIPairsSubWizard.makeCreateTiPairWizard(dc);
		}
	}

	/**
	 * Builds the pair list for the selected snapshot sets and throws SJcException if pool volume
	 * access or pair status fails; returns normally otherwise.
	 */
	private void checkSelectedResources(SJctrTableDataModel pairsTopTable,
			SJctrDataController dc, List<SJmoSnapshotSetInfo> ssGrpList, SJctrUserController uc) {
		List<?> tiPvolStatus =
			dc.getModelData(SJmoGetTiPvolStatus.class);
		// Expects the P-VOL status model data to hold at least one element; only the first
		// element's P-VOL info array is used.
		SJmoTiPvolInfo[] infos =
			((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();
		List<?> tiSnapshotpairList =
			dc.getModelData(SJmoGetTiSnapshotPairList.class);
		SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList)tiSnapshotpairList.get(0);
		Map<Integer, SJmoTiSnapshotPair> allSnapshotMap =
			new HashMap<Integer, SJmoTiSnapshotPair>();
		// Indexes every snapshot pair by its ID, narrowed to int; null entries are skipped, and a
		// later pair with the same ID replaces an earlier one.
		for (SJmoTiSnapshotPair snapshot: list.getSnapshotPair()) {
			if (null != snapshot)
				allSnapshotMap.put((int)snapshot.getSnapshotID(), snapshot);
		}
		List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();
		for (SJmoSnapshotSetInfo info: ssGrpList) {
			// Selected sets with no snapshot of the same ID are dropped. For example, if sets 3
			// and 7 are selected and only snapshot 3 exists, the target list holds one pair.
			SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
			if ((null != pair) &&
				(info.getISnapshotSetId() == pair.getSnapshotID())) {
				targetList.add(pair);
			}
		}
		List<SJmoLocalReplicationPairVolInfo> selectedPairsList =
			SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(
					targetList, list, infos);

		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		List<?> allRsgsList =
			SJctrReplicationUtility.getModelInfoNotUsedCache(dc, kind);
		SJmoRSGgetAllRsgs allRsg = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(
				dc, (List) allRsgsList);
		SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(
		    uc, allRsg);

		int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(
		    selectedPairsList);
		// The snapshot status table is always used here; copytype decides only whether the pool
		// volume check runs.
		int[] chkstatus = SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SNAPSHOT;
		// pool volume permissions only matter for snapshot copy types
		if ((2 == copytype) ||
		    (3 == copytype)) {
			List<SJmoPoolVolDetail> poolVolDtlList = (List<SJmoPoolVolDetail>)
                dc.getModelData(SJmoGetPoolVolDetail.class);
		    if((SJctrReplicationUtility.checkPoolVolListResource(
				selectedPairsList, rsgUty, poolVolDtlList)) == false){
				uc.getLogUty().putlog("selectChanged", "Pool volume not have permission to access.");
				SJctrError err = new SJctrError(209, 22, 106151);
					SJcException exp = err.createException();
				throw exp;
			}
		}

		// Runs for every copy type, after the pool volume check, on the same list of converted
		// pairs.
		if((SJctrReplicationUtility.checkLocalPairVolListStatus(
				selectedPairsList, chkstatus)) == false){
			uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
			SJctrError err = new SJctrError(209, 22, 106147);
				SJcException exp = err.createException();
			throw exp;
		}
	}
}
