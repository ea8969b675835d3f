/*
 * Handles a selection change in a table of snapshot groups by matching the selected snapshot sets
 * to TI snapshot pairs and turning those into local pair volume info. After RSG, copy type and
 * pair status checks, it asks for the TI delete-pairs sub-wizard to be opened. The snapshot pair
 * list and TI P-VOL status come from the data controller's model data. An empty match, an empty
 * conversion, a bad copy type or a bad status ends the method with an SJcException.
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
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerFromTiSnapshotBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;

public class SJctrItemSelectListenerDeletePairsFromTiSnapshot extends SJctrItemSelectListenerFromTiSnapshotBase
{
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event)
	{
		SJctrDataController dc = event.getSource().getDataController();
		SJctrUserController uc = dc.getOwner();

		ArrayList<Object> param = new ArrayList<Object>();
		Map<String,List<?>> paramMap = new HashMap<String,List<?>>();

		// Local Table
		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");

		SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel)pairsTopTable);

		List<?> selectedList = pairsTopTable.getSelectedRowData();

		final List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
		// Only the first element of each model data list is used, so an empty list makes List.get
		// throw IndexOutOfBoundsException.
		final SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();

		List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
		SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList)tiSnapshotpairList.get(0);

		// Snapshot pairs keyed by snapshot ID
		Map<Integer,SJmoTiSnapshotPair> allSnapshotMap = new HashMap<Integer, SJmoTiSnapshotPair>();
		// Null entries are skipped, and if two pairs share a snapshot ID the later one replaces
		// the earlier in the map.
		for(SJmoTiSnapshotPair snapshot : list.getSnapshotPair())
		{
			if( snapshot != null)
			{
				// The cast to int lets the ID box to the map's Integer key type.
				allSnapshotMap.put((int)snapshot.getSnapshotID(), snapshot);
			}
		}

		List<SJmoTiSnapshotPair> targetList  = new ArrayList<SJmoTiSnapshotPair>();
		for (SJmoSnapshotSetInfo info :  (List<SJmoSnapshotSetInfo>)selectedList)
		{

			// Example: if sets 3 and 7 are selected but only snapshot 3 is in the pair list,
			// targetList holds just pair 3 and set 7 is dropped without an error.
			SJmoTiSnapshotPair pair = allSnapshotMap.get( info.getISnapshotSetId());
			if(pair != null && info.getISnapshotSetId() == pair.getSnapshotID())
			{
				targetList.add(pair);
			}


		}


		// The selection is rejected only when none of the selected sets matched a snapshot pair.
		if(targetList.isEmpty())
		{
			uc.getLogUty().putlog("selectChanged", "targetList is empty.");
			SJctrError err = new SJctrError(209,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;

		}

		// The selected row data is replaced by pair volume info built from the matched snapshots,
		// the full pair list and the TI P-VOL info, so all later checks work on pairs.
		selectedList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(targetList, list, infos);



		// A match that yields no pair volume info is rejected separately from the empty-match case
		// above.
		if( selectedList.isEmpty())
		{
			SJctrError err = new SJctrError(209,
					22,
					106534);
			SJcException exp = err.createException();
			throw exp;

		}

		//Check RSG info
		selectedList = checkRSGInfoFromSelectedPairList(dc, uc, (List<SJmoLocalReplicationPairVolInfo>)selectedList);
		//Check copy type
		int copytype = checkCopyTypeFromSelectedPairList(uc, (List)selectedList);

		//Statuses allowed for deletion
		int chkstatus[] = null;
		// Copy type 2 or 3 selects the snapshot status list, and any other value is logged and
		// rejected.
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
		boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus((List)selectedList, chkstatus);
		// A false result from the status check over the whole list is logged and rejected.
		if (false == bstatus) {
			uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
			SJctrError err = new SJctrError(209,
											22,
											106147);
			SJcException exp = err.createException();
			throw exp;
		}
		// The pairs are sorted with the local pair comparator before they are handed to the wizard
		// under KEY_SELECTED_SVOL.
		Collections.sort((List)selectedList,new SJctrLocalPairInfoComparator());

		paramMap.put("KEY_SELECTED_SVOL",selectedList);

		param.add(SJctrDeletePairsSubWizardForTI.class);
		param.add(paramMap);

		// Fired last, so the sub-wizard is requested only after every check above has passed
		// without throwing.
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);
	}

}
