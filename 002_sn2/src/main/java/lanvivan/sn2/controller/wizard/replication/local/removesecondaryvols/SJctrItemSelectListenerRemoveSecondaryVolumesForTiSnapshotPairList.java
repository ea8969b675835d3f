package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerFromTiSnapshotBase;

/********************************************************
 * Local replication Snapshot Volume SelectListener
 * Local replication corresponds to the SelectListener Snapshot volume.
 * method:selectChanged 
 * 
 ********************************************************/
public class SJctrItemSelectListenerRemoveSecondaryVolumesForTiSnapshotPairList extends SJctrItemSelectListenerFromTiSnapshotBase {

	/*******************************************************
	 * This function is executed when a check is attached to a check check column of the table column.
	 * Instead of starting a wizard by pressing the [Go] button, this function will launch a wizard when a checkmark is attached.
	 * @param event SJctrItemSelectEvent<?> Select Event
	 ********************************************************/
    //********************* SJctrItemSelectListener_IF ********************/
    @Override
    public void selectChanged(final SJctrItemSelectEvent<?> event) {
    	// As with the primary volume listener, only a selection opens the wizard.
    	if (event.isSelect()) {
	    	SJctrDataController dc = event.getSource().getDataController();
	    	// The return value is not used; the call is kept as it is.
	    	dc.getOwner();
	    	ArrayList<Object> param = new ArrayList<Object>();
	    	final Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
	    	
	    	// Get a pair table with check.
	    	SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) (dc
                    .getDataObjectModel("COM_TABLE"));
	    	// Snapshot
	    	List<?> selectedRowData = pairsTopTable.getSelectedRowData();
	    	// Verification of the maximum number of replication pairs for the Snapshot group.
    		SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel)pairsTopTable);

	    	// Snapshot rows go under their own key, and no top display ID is added, so this entry
	    	// differs from the primary volume path.
	    	paramMap.put("KEY_SELECTED_SNAPSHOT", selectedRowData);

	    	param.add(SJctrRemoveSecondaryVolumesSubWizard.class);
	    	param.add(paramMap);
	    	
			// The order matches the other listener: the wizard class, then the parameter map.
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);
		}
	}
}
