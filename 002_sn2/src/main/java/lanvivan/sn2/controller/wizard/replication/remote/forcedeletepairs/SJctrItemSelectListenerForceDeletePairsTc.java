/*
 * Reacts to a selection event by taking the rows selected in the logical-devices table, checking
 * that they share one volume type, sorting them and asking the event source to open
 * SJctrForceDeletePairsTcSubWizard with them. The selected list is put in a map under
 * KEY_SELECTED_FORCE_DELETE_VOL. That map and the wizard class go into a two-element parameter
 * list, which is fired as MAKE_WIZARD. A deselection does nothing. A missing table, an empty
 * selection or mixed volume types are logged and raise SJcException, and no wizard opens.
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
 * Selection event for [FORCE_DELETE_PAIRS]-[TC, GAD].<br>
 *
 */
public class SJctrItemSelectListenerForceDeletePairsTc implements SJctrItemSelectListener {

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
		// Select
		SJctrDataController dc = event.getSource().getDataController();
		dc.getOwner();
		ArrayList<Object> param = new ArrayList<Object>(); 
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>(); 
		SJctrLdevTableModel ldevsTopTable = null;
		// The list stays empty when the data controller is not an SJctrLogicalDevicesDC, so that
		// case falls through to the invalid-selection error below.
		List<?> selectedLdevList = new ArrayList<Object>();
		if(dc instanceof SJctrLogicalDevicesDC){
			// Get forcedeletepairs target list from ShadowImage(TrueCopy)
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
			// The utility returns -1 when the selected volumes are of mixed types, and that case
			// raises an error. Any other value lets the wizard open.
			int voltype = SJctrRemoteReplicationUtility.checkVolTypeForLdev((List) selectedLdevList);
			if(-1 == voltype){
				dc.getLogUty().putlog("selectChanged", "Mixed volume type.");
				SJctrError err = new SJctrError(210, 22, 206044);
				SJcException exp = err.createException();
				throw exp;
			}
			// Sorts the list in place by the elements' natural order, so the selected row objects
			// must be mutually comparable.
			Collections.sort((List)selectedLdevList);
			paramMap.put("KEY_SELECTED_FORCE_DELETE_VOL", selectedLdevList);
			
			// The parameter list holds the wizard class first and the parameter map second.
			param.add(SJctrForceDeletePairsTcSubWizard.class);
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
