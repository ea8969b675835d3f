package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrHAPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.hapairs.SJctrRemoteReplicationHaPairsTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsTopTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.resynchapairs.SJctrResyncHaPairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs.SJctrResyncURPairsSubWizard;

/**
 * Listener that reads the selected pairs of a remote replication pairs table
 * and fires a MAKE_WIZARD message with the parameter data of the resync subwizard.
 *
 */
public class SJctrItemSelectListenerResyncPairs implements SJctrItemSelectListener {

	/* @see lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener#selectChanged(
	 * lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent) */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		// Is this event selected ?
		if(!event.isSelect()) {
			// Deselect events are ignored, so no wizard is started and nothing is thrown when rows
			// are only unselected.
			return;
		}

		// Get SJctrItemSelectEvent source, this source element
		// is able to get DataController.
		SJctrDataController dc = event.getSource().getDataController();

		// Make the subwizard parameter from the pairs table of the displayed screen
		// and pass it on with the MAKE_WIZARD message.
		ArrayList<Object> param = new ArrayList<Object>();
		int dispId = dc.getDisplayId();
		// The display ID picks which pairs table is read and which resync subwizard is started;
		// any other ID is logged and rejected with error 107001.
		if (dispId == 13313) {
			param = makeParamFromTcPairs(dc);
		} else if (dispId == 13314) {
			param = makeParamFromUrPairs(dc);
		} else if (dispId == 13317) {
			param = makeParamFromHaPairs(dc);
		} else {
			SJctrUserController uc = dc.getOwner();
			uc.getLogUty().putlog("selectChanged", "Invalid Display ID.");
			SJctrError err = new SJctrError(
					210,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// Reached only when one of the builders returned without throwing, so the parameter always
		// holds the subwizard class followed by its parameter map.
		event.getSource().fireMessageEvent(
				SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}

	/**
	 * Make parameter of subwizard for resync from TrueCopy pairs table data.
	 * @param	dc is data controller of TrueCopy pairs table.
	 * @return	parameter of subwizard for resync.
	 */
	private ArrayList<Object> makeParamFromTcPairs(SJctrDataController dc) {
		SJctrUserController uc = dc.getOwner();
		SJctrRemoteReplicationTcPairsTopTableModel pairsTopTable =
			(SJctrRemoteReplicationTcPairsTopTableModel)
					dc.getDataObjectModel("COM_TABLE");
		// The table model must be registered under "COM_TABLE"; the cast fails with
		// ClassCastException if a model of another pairs type is stored there.
		if (pairsTopTable == null) {
			uc.getLogUty().putlog("makeParamFromTcPairs",
					"SJctrRemoteReplicationTcPairsTopTableModel is null.");
			SJctrError err = new SJctrError(
					210,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Is selected TrueCopy pair valid ?
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
		// Both a null and an empty selection count as invalid, so the subwizard never opens with
		// zero pairs.
		if (selectedPairsList == null || selectedPairsList.size() == 0) {
			uc.getLogUty().putlog("makeParamFromTcPairs",
					"Selected pairs table data is invalid.");
			SJctrError err = new SJctrError(
					210,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Check if copytype of pairs is valid or not.
		int copytype =
			SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVol(
					(List)selectedPairsList);
		// A result of -1 means the selected pairs do not share one copy type; the subwizard needs
		// a single copy type for the whole batch.
		if (-1 == copytype) {
			uc.getLogUty().putlog("makeParamFromTcPairs",
					"Selected pairs copytype are mixed.");
			SJctrError err = new SJctrError(
					210,
					22,
					206009);
			SJcException exp = err.createException();
			throw exp;
		}

		// check if PAIR position of pair is valid or not.
		boolean pairPos =
			SJctrRemoteReplicationUtility.isTrueCopyPairPositionPrimary(
					(List)selectedPairsList);
		// Every selected pair must pass the position check, otherwise the whole selection is
		// rejected with 206005.
		if (!pairPos) {
			uc.getLogUty().putlog("makeParamFromTcPairs",
					"Contains a pair of invalid pair position.");
			SJctrError err = new SJctrError(
					210,
					22,
					206005);
			SJcException exp = err.createException();
			throw exp;
		}

		// check if PAIR Status of pair is valid or not.
		boolean st = SJctrRemoteReplicationUtility.checkResyncTCPairStatus(
				(List)selectedPairsList);
		// Checks run in order: copy type, position, status. A selection failing several checks
		// reports only the first failure.
		if (!st) {
			uc.getLogUty().putlog("selectChanged", "PairStatus is invalid.");
			SJctrError err = new SJctrError(
					210,
					22,
					206014);
			SJcException exp = err.createException();
			throw exp;
		}

		// make parameter data of subwizard for update data.
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		// The sort reorders the table's selected-row list in place before it is handed to the
		// subwizard.
		Collections.sort(
				(List)selectedPairsList,
				new SJctrTrueCopyPairInfoComparator());
		paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
		// Element 0 is the subwizard class and element 1 is the map; the MAKE_WIZARD receiver
		// relies on this order.
		param.add(SJctrResyncTCPairsSubWizard.class);
		param.add(paramMap);
		return param;
	}

	/**
	 * Make parameter of subwizard for resync from UniversalReplicator pairs table data.
	 * @param	dc is data controller of UniversalReplicator pairs table.
	 * @return	parameter of subwizard for resync.
	 */
	private ArrayList<Object> makeParamFromUrPairs(SJctrDataController dc) {
		SJctrUserController uc = dc.getOwner();
		SJctrRemoteReplicationUrPairsTopTableModel pairsTopTable =
			(SJctrRemoteReplicationUrPairsTopTableModel)
					dc.getDataObjectModel("COM_TABLE");
		if (pairsTopTable == null) {
			uc.getLogUty().putlog("makeParamFromUrPairs",
					"SJctrRemoteReplicationUrPairsTopTableModel is null.");
			SJctrError err = new SJctrError(
					210,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Is selected UniversalReplicator pair valid ?
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
		if (selectedPairsList == null || selectedPairsList.size() == 0) {
			uc.getLogUty().putlog("makeParamFromUrPairs",
					"Selected pairs table data is invalid.");
			SJctrError err = new SJctrError(
					210,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Check if copytype of pairs is valid or not.
		int copytype =
			SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol(
					(List)selectedPairsList);
		// Same rule as for TrueCopy pairs: mixed copy types are rejected with 206009.
		if (-1 == copytype) {
			uc.getLogUty().putlog("makeParamFromUrPairs",
					"Selected pairs copytype are mixed.");
			SJctrError err = new SJctrError(
					210,
					22,
					206009);
			SJcException exp = err.createException();
			throw exp;
		}

		// check if PAIR position of pair is valid or not.
		boolean pairPos =
			SJctrRemoteReplicationUtility.checkURPairPositionPrimary(
					(List)selectedPairsList);
		if (!pairPos) {
			uc.getLogUty().putlog("makeParamFromUrPairs",
					"Contains a pair of invalid pair position.");
			SJctrError err = new SJctrError(
					210,
					22,
					206005);
			SJcException exp = err.createException();
			throw exp;
		}

		// check if PAIR Status of pair is valid or not.
		boolean st = SJctrRemoteReplicationUtility
				.checkResyncURPairStatus((List) selectedPairsList);
		if (!st) {
			uc.getLogUty().putlog("makeParamFromUrPairs", "Pair Status is invalid.");
			SJctrError err = new SJctrError(210,
					22,
					206014);
			SJcException exp = err.createException();
			throw exp;
		}

		// make parameter data of subwizard for update data.
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		Collections.sort(
				(List)selectedPairsList,
				new SJctrUniversalReplicatorPairInfoComparator());
		paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
		param.add(SJctrResyncURPairsSubWizard.class);
		param.add(paramMap);
		return param;
	}

	/**
	 * Make parameter of subwizard for resync from HA pairs table data.
	 * @param	dc is data controller of HA pairs table.
	 * @return	parameter of subwizard for resync.
	 */
	private ArrayList<Object> makeParamFromHaPairs(SJctrDataController dc) {
		SJctrUserController uc = dc.getOwner();
		SJctrRemoteReplicationHaPairsTopTableModel pairsTopTable =
			(SJctrRemoteReplicationHaPairsTopTableModel)
			dc.getDataObjectModel("COM_TABLE");
		if (pairsTopTable == null) {
			uc.getLogUty().putlog("makeParamFromHaPairs",
					"SJctrRemoteReplicationHaPairsTopTableModel is null.");
			SJctrError err = new SJctrError(
					210,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Is selected HA pair valid ?
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
		if (selectedPairsList == null || selectedPairsList.size() == 0) {
			uc.getLogUty().putlog("makeParamFromHaPairs",
					"Selected pairs table data is invalid.");
			SJctrError err = new SJctrError(
					210,
					22,
					107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// check if PAIR Status of pair is valid or not.
		boolean st = SJctrHaUtility.checkResyncHaPairStatus(
				(List)selectedPairsList);
		// HA pairs skip the copy type and position checks and report a bad status with their own
		// code, 206161.
		if (!st) {
			uc.getLogUty().putlog("makeParamFromHaPairs", "PairStatus is invalid.");
			SJctrError err = new SJctrError(
					210,
					22,
					206161);
			SJcException exp = err.createException();
			throw exp;
		}

		// make parameter data of subwizard for update data.
		Collections.sort(
				(List)selectedPairsList,
				new SJctrHAPairInfoComparator());
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
		paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
		param.add(SJctrResyncHaPairsSubWizard.class);
		param.add(paramMap);
		return param;
	}

}
