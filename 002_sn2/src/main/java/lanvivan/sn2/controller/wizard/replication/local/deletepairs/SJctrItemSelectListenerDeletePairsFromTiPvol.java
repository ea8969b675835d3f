/*
 * Handles a selection change in a table of TI primary volumes: it validates the chosen volumes
 * and, if they pass, asks for the TI delete-pairs sub-wizard to be opened. The selected rows are
 * expanded into the pair info of their TI trees, using the TI P-VOL status and TI snapshot pair
 * list held by the data controller. That list is then checked for emptiness, root volumes to
 * report, RSG info, copy type and pair status. The emptiness, copy type and status checks throw an
 * SJcException on failure, while reported root volumes are only shown in an error table.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrPVolErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrItemSelectListenerDeletePairsFromTiPvol extends SJctrItemSelectListenerLReplicaBase
{
	/**
	 * The checks run in a fixed order because each later step works on the list that the
	 * conversion produced; an exception stops the wizard because the message event is fired only
	 * as the last step.
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event)
	{
		SJctrDataController dc = event.getSource().getDataController();
		SJctrUserController uc = dc.getOwner();

		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

		SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel)pairsTopTable);

		//TI-Pvol status
		final List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
		// Only the first element of the model data list is used, and an empty list makes List.get
		// throw IndexOutOfBoundsException.
		final SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();

		//TI-Snapshot pair list
		final List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
		final SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList)tiSnapshotpairList.get(0);

		//Convert the selected LDEVs into the pair info list of their TI trees
		List<SJmoTiPvolInfo> tiPvolInfoList = SJctrTiReplicationUtility.checkAndGetExistRootLdevInfo((List<SJmoLdevIndex>)selectedPairsList, infos);
		// The selected row data is replaced by the TI tree pair info, so every later check and the
		// wizard parameter work on pairs, not on the LDEVs the user picked.
		selectedPairsList = SJctrTiReplicationUtility.getTiTreePairInfoListFromModelThrough(tiPvolInfoList, dc, list);

		// With no pairs to work on, an exception ends the handler before the pair manager is read.
		if (selectedPairsList.isEmpty()) {
			SJctrError err = new SJctrError(209,
					22,
					106534);
			SJcException exp = err.createException();
			throw exp;
		}

		final List<?> pairMgrList = dc.getModelData(SJmoGetLocalReplicationPairVolInfoMgr.class);
		final SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)pairMgrList.get(0);

		// The utility gets the pair list, the TI P-VOL info and the pair manager, and each root
		// volume it returns gets a row in the error table below.
		List<SJmoTiPvolInfo> rootLdevIndexList = SJctrTiReplicationUtility.getRootVolListMultipleHierarchyForLReplicaInfo((List<SJmoLocalReplicationPairVolInfo>)selectedPairsList,
																												  	  tiPvolInfoList,
																												  	  pairMgr);
		// This branch only builds and shows the error table and throws nothing itself, so the
		// remaining checks still run afterwards.
		if (rootLdevIndexList.size() >= 1) {

			List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(rootLdevIndexList.size());
			for (SJmoTiPvolInfo rootLdev : rootLdevIndexList)
			{
				SJctrError error = new SJctrError(209,
												  22,
												  206305);

				SJctrErrorColumnData errorColumnData = new SJctrErrorColumnData(rootLdev, error);
				errColumnList.add(errorColumnData);
			}

			List<SJmoLdevIndex> errLdevList = new ArrayList<SJmoLdevIndex>(errColumnList.size());
			for (SJctrErrorColumnData errColumn : errColumnList)
			{
				// The key object is the root volume given to the error column data, read back as
				// an SJmoLdevIndex.
				SJmoLdevIndex errLdev = (SJmoLdevIndex)errColumn.getKeyObj();
				errLdevList.add(errLdev);
			}
			// Sorting uses the natural ordering of SJmoLdevIndex, so the table keys follow that
			// order whatever order the utility returned.
			Collections.sort(errLdevList);

			// The model is set up step by step: controller, guidance, model creation, then the
			// proxy's model data map is split, and the sorted keys are set before makeDataModel is
			// called.
			SJctrPVolErrorTableModel errTable = new SJctrPVolErrorTableModel();
			errTable.setDataController(dc);
			errTable.initGuidance(dc.getOwner().getComUtility());
			errTable.createModelDirect();
			errTable.divideModelData(dc.getProxy().getModelDataMap());
			errTable.setTableKeyData(errLdevList);
			errTable.makeDataModel();

			//Show the error table for the root volumes
			SJctrCreateTIPairUtility.createErrorTable(dc, errTable, errColumnList);
		}

		//Check RSG info
		checkRSGInfoFromSelectedPairList(dc, uc, (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList);

		//Check copy type
		int copytype = checkCopyTypeFromSelectedPairList(uc, (List)selectedPairsList);

		//Statuses allowed for deletion
		int chkstatus[] = null;
		// Copy type 2 or 3 selects the snapshot status list, and any other value is logged and
		// rejected with an exception.
		if (2 == copytype
			|| 3 == copytype) {
			chkstatus = SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS_SNAPSHOT;
		} else {
			uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
			SJctrError err = new SJctrError(209,
											22,
											107001);
			SJcException exp = err.createException();
			throw exp;
		}

		//Check pair status
		boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus((List)selectedPairsList, chkstatus);
		// The whole pair list is checked against the allowed statuses, and a false result is
		// logged and rejected.
		if (false == bstatus) {
			uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
			SJctrError err = new SJctrError(209,
											22,
											106147);
			SJcException exp = err.createException();
			throw exp;
		}

		// The wizard gets the pairs in comparator order rather than in the order the tree
		// conversion produced.
		Collections.sort((List)selectedPairsList, new SJctrLocalPairInfoComparator());

		paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);

		//Open the delete pairs wizard
		param.add(SJctrDeletePairsSubWizardForTI.class);
		// The parameter list holds the sub-wizard class first and the map with the
		// KEY_SELECTED_SVOL list second.
		param.add(paramMap);

		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);
	}
}
