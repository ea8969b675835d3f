/*
 * Turns a selection event into a request to open the split-mirrors sub-wizard, and does nothing
 * when the event reports a deselection. The source data controller's display id picks how the
 * mirror list is built: 13314 derives mirrors from selected pairs, while 13315 and 13571 take the
 * selected mirror rows directly after attribute and status checks. Both builders read the
 * "COM_TABLE" model and throw on a missing table or an empty selection. They sort the mirrors and
 * return the wizard class followed by a map holding them under "KEY_SELECTED_MIRROR". That list is
 * then fired from the event source as a MAKE_WIZARD message.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsTopTableModel;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrItemSelectListenerSplitMirrors implements SJctrItemSelectListener {

	/**
	 * Event received when the mirror selection status changes<br>
	 * @param evt SJctrItemSelectEvent
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> evt){
		//If the target of the determination is a selected
		if (evt.isSelect()){
			SJctrDataController dc = evt.getSource().getDataController() ;
			// The empty list is only a default: every path that reaches the fire call replaces it
			// with a builder's result.
			ArrayList<Object> param = new ArrayList<Object>();

			//Select target object
			int dispId = dc.getDisplayId();
			// For example, id 13314 goes to the pair builder, 13315 or 13571 go to the mirror
			// builder, and any other id, such as 0, falls through to the error branch.
			if(dispId == 13314)
				param = makeParamFromPairs(dc);
			else if(dispId == 13315 ||  dispId == 13571)
				param = makeParamFromMirrors(dc);
			else {
				SJctrUserController uc = dc.getOwner();
				uc.getLogUty().putlog("selectChanged", "Invalid display id");

				// The unknown-id case, a missing table and an empty selection all use the same
				// error 210/22/107001, so callers cannot tell them apart by code.
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				// Throwing here ends the handler before fireMessageEvent, so no wizard message is
				// sent.
				throw exp;
			}

			// To notify the opening of Wizard
			evt.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param) ;
		}
	}

	private ArrayList<Object> makeParamFromPairs(SJctrDataController dc) {
		SJctrUserController uc = dc.getOwner();
		// The cast assumes this display registers a pairs top table model under "COM_TABLE"; any
		// other model type there fails with a ClassCastException.
		SJctrRemoteReplicationUrPairsTopTableModel pairsTopTable = (SJctrRemoteReplicationUrPairsTopTableModel)dc.getDataObjectModel("COM_TABLE") ;
		if (pairsTopTable == null) {
		    	uc.getLogUty().putlog("makeParamFromPairs", "SJctrRemoteReplicationUrPairsTopTableModel is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData() ;
		// A null selection and an empty selection are handled the same way.
		if(selectedPairsList == null || selectedPairsList.size() == 0) {
			uc.getLogUty().putlog("makeParamFromPairs", "Selected pairs table data is invalid.") ;
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		// The unchecked cast assumes every selected row is a pair volume info object, and the
		// utility derives the mirror list from those pairs.
		List<SJmoMirrorIndex> MirrorList = SJctrRemoteReplicationUtility.getMirrorsListFromPair((List<SJmoUniversalReplicatorPairVolInfo>)selectedPairsList);
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

		// Collections.sort sorts in place by natural ordering, so the mirror index elements must
		// be mutually comparable.
		Collections.sort(MirrorList);
		paramMap.put("KEY_SELECTED_MIRROR", MirrorList) ;
		// The order matters: index 0 holds the wizard class and index 1 holds the map, the same
		// shape the mirror builder returns.
		param.add(SJctrSplitMirrorsSubWizard.class) ;
		param.add(paramMap) ;
		return param;
	}

	private ArrayList<Object> makeParamFromMirrors(SJctrDataController dc) {
		SJctrUserController uc = dc.getOwner();
		SJctrTableDataModel mirrorsTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE") ;
		if (mirrorsTable == null) {
		    	uc.getLogUty().putlog("makeParamFromMirrors", "SJctrTableDataModel is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		List<?> selectedMirrorsList = mirrorsTable.getSelectedRowData() ;
		if(selectedMirrorsList == null || selectedMirrorsList.size() == 0) {
			uc.getLogUty().putlog("makeParamFromMirrors", "Selected Mirror table data is invalid.") ;
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// check Mirror Attribute
		boolean attribute = SJctrRemoteReplicationUtility.checkMirrorAttributeMaster((List)selectedMirrorsList, false);
		// The attribute check runs before the status check, so a selection failing both reports
		// 206007 rather than 206016.
		if ( !attribute ) {
			uc.getLogUty().putlog("makeParamFromMirrors", "Mirror Attribute is invalid.");

		 	SJctrError err = new SJctrError(
				210,
				22,
				206007);
		 	SJcException exp = err.createException();
		 	throw exp;
		}
		// check Mirror Status
		boolean st = SJctrRemoteReplicationUtility.checkSplitMirrorStatus((List)selectedMirrorsList);
		// A status failure gets its own code, 206016, separate from the attribute error above.
		if ( !st ) {
			uc.getLogUty().putlog("makeParamFromMirrors", "Mirror Status is invalid.");

			SJctrError err = new SJctrError(
				210,
				22,
				206016);
			SJcException exp = err.createException();
			throw exp;
		}

		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

		// The raw cast is needed because the row type is unknown here, and the sort reorders the
		// selected list itself in place.
		Collections.sort((List)selectedMirrorsList);
		paramMap.put("KEY_SELECTED_MIRROR", selectedMirrorsList) ;
		param.add(SJctrSplitMirrorsSubWizard.class) ;
		param.add(paramMap) ;
		return param;
	}

}
