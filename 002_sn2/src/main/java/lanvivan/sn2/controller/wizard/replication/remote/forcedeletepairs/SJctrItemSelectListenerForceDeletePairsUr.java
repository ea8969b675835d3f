/*
 * Handles a selection event by collecting the selected rows of the logical-devices table,
 * rejecting mixed volume types, sorting the rows and firing MAKE_WIZARD so that
 * SJctrForceDeletePairsUrSubWizard opens with them. The rows travel in a map under
 * KEY_SELECTED_FORCE_DELETE_VOL, placed after the wizard class in the parameter list. A
 * deselection returns at once. A null table, an empty selection or a mixed selection is logged and
 * ends in an SJcException.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevTableModel;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLogicalDevicesDC;

/**
 * Selection event for [FORCE_DELETE_PAIRS]-[UR].<br>
 *
 */
public class SJctrItemSelectListenerForceDeletePairsUr implements SJctrItemSelectListener {

	/**
	 * Process when selected.<br>
	 *
	 * @param event item selection event
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		if(false == event.isSelect()){
			// Disselect
			return;
		}
		SJctrDataController dc = event.getSource().getDataController();
		dc.getOwner();
		ArrayList<Object> param = new ArrayList<Object>(); 
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>(); 
		SJctrLdevTableModel ldevsTopTable = null;
		// Left empty unless the data controller is an SJctrLogicalDevicesDC, so any other
		// controller reaches the invalid-selection branch.
		List<?> selectedLdevList = new ArrayList<Object>();
		if(dc instanceof SJctrLogicalDevicesDC){

			// Get forcedeletepairs target list from ShadowImage(Universal Replicator)
			ldevsTopTable = 
					(SJctrLdevTableModel)dc.getDataObjectModel("COM_TABLE");
			if(null == ldevsTopTable){
				dc.getLogUty().putlog("selectChanged", "SJctrLdevTableModel is null.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}
			selectedLdevList = ldevsTopTable.getSelectedRowData();
		}

		if( 0 < selectedLdevList.size() ){
			// A result of -1 means the selection mixes volume types and stops the wizard. Every
			// other result is accepted.
			int voltype = SJctrRemoteReplicationUtility.checkVolTypeForLdev((List) selectedLdevList);
			if(-1 == voltype){
				dc.getLogUty().putlog("selectChanged", "Mixed volume type.");
				SJctrError err = new SJctrError(210, 22, 206044);
				SJcException exp = err.createException();
				throw exp;
			}
			// Sorting happens in place and uses natural ordering, so the row objects must be
			// comparable with each other.
			Collections.sort((List)selectedLdevList);
			paramMap.put("KEY_SELECTED_FORCE_DELETE_VOL", selectedLdevList);
			
			// The parameter list order is the wizard class, then the map of selected volumes.
			param.add(SJctrForceDeletePairsUrSubWizard.class);
			param.add(paramMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		} else {
			dc.getLogUty().putlog("selectChanged", "selectedLdevList is invalid.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
	}
}
