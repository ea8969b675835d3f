/*
 * When a selection event reports a selection, collects the rows selected in the pair table of a
 * local replication pairs or snapshot pairs data controller, checks them, and posts a MAKE_WIZARD
 * message that names the create-pairs sub-wizard and carries a parameter map. The checks run in a
 * fixed order: one copy type across all rows, then pool volume access for snapshot copy types,
 * then pair status against a table picked by copy type. A failed check logs and throws
 * SJcException, so no wizard message is sent. With no selected rows, or with any other controller
 * type, the map stays empty.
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
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.local.sspairs.SJctrLocalReplicationSsPairsDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoPoolVolDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrItemSelectListenerCreatePairs implements SJctrItemSelectListener {

	public SJctrItemSelectListenerCreatePairs() {
		return;
	}

	/**
	 * Deselect events do nothing; only a selection goes on to the checks and the wizard message.
	 */
	public void selectChanged(SJctrItemSelectEvent<?> evt) {
		if (evt.isSelect()) {
			SJctrDataController dc = evt.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();

			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			SJctrLocalReplicationPairsTopTableModel pairsTopTable = null;
			// Starts as an empty list so the size test below is safe when the controller is
			// neither pairs type or the table model is missing.
			List<?> selectedPairsList = new ArrayList<SJmoLocalReplicationPairVolInfo>();
			if ((dc instanceof SJctrLocalReplicationPairsDC) ||
				(dc instanceof SJctrLocalReplicationSsPairsDC)) {
				pairsTopTable =
					(SJctrLocalReplicationPairsTopTableModel)
					dc.getDataObjectModel("COM_TABLE");
				// A missing table model is only logged; the method still opens the wizard, with no
				// preselected pairs.
				if (null == pairsTopTable) {
					uc.getLogUty().putlog("selectChanged",
							dc.toString() + " : TableModel is null.");
				} else {
					selectedPairsList = pairsTopTable.getSelectedRowData();
				}
			}
			if ((null != pairsTopTable) && (selectedPairsList.size() > 0)) {
				SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
				List<?> allRsgsList =
					SJctrReplicationUtility.getModelInfoNotUsedCache(dc, kind);
				SJmoRSGgetAllRsgs allRsg = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(
						dc, (List) allRsgsList);
				// The resource group helper is built on every path but is read only by the pool
				// volume check in the snapshot branch.
				SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(
				    uc, allRsg);

				// Returns -1 when the selected pairs do not all share one copy type; any other
				// value picks the branch below.
				int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(
				    (List<SJmoLocalReplicationPairVolInfo>) selectedPairsList);
				if (-1 == copytype) {
					uc.getLogUty().putlog("selectChanged", "Selected pairs copytype are mixed.");
					SJctrError err = new SJctrError(209, 22, 106143);
					SJcException exp = err.createException();
					throw exp;
				}
				// Each branch either sets chkstatus or throws, so it is never null when the status
				// check runs.
				int[] chkstatus = null;
				// 0 and 1 are SI copy types, 2 and 3 are snapshot copy types
				if ((0 == copytype) ||
			        (1 == copytype)) {
					chkstatus = SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SI_SIMF;
				} else if (
				    (2 == copytype) ||
				    (3 == copytype)) {
					chkstatus = SJctrReplicationDataMacro.CREATE_PAIR_STATUS_PASS_SNAPSHOT;

					// Pool volume details are loaded only for snapshot copy types, since only that
					// branch checks pool volume access.
					List<SJmoPoolVolDetail> poolVolDtlList = (List<SJmoPoolVolDetail>)
                        dc.getModelData(SJmoGetPoolVolDetail.class);
				    if((SJctrReplicationUtility.checkPoolVolListResource(
						(List) selectedPairsList, rsgUty, poolVolDtlList)) == false){
						uc.getLogUty().putlog("selectChanged", "Pool volume not have permission to access.");
						SJctrError err = new SJctrError(209, 22, 106151);
							SJcException exp = err.createException();
						throw exp;
					}
				} else {
					// Any copy type other than 0 to 3 is rejected before the status check.
					uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
					SJctrError err = new SJctrError(209, 22, 107001);
					SJcException exp = err.createException();
					throw exp;
				}

				// Runs after the copy-type branch because it needs the status table chosen there.
				if((SJctrReplicationUtility.checkLocalPairVolListStatus(
						(List) selectedPairsList, chkstatus)) == false){
					uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
					SJctrError err = new SJctrError(209, 22, 106147);
						SJcException exp = err.createException();
					throw exp;
				}
				// The key is present only when rows were selected and passed every check;
				// otherwise the wizard receives an empty map.
				paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
			}
			// The message payload is a two-element list: the sub-wizard class first, then the
			// parameter map.
			param.add(SJctrCreatePairsSubWizard.class);
			param.add(paramMap);
			evt.getSource().fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
}
