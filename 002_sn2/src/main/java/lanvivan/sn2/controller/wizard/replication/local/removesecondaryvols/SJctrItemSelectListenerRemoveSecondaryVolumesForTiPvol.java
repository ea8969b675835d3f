package lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;

/********************************************************
 * Local replication Primary Volume SelectListener
 * The Primary Volume Select Listener corresponding to local replication.
 * method:selectChanged 
 * 
 ********************************************************/
public class SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol extends SJctrItemSelectListenerLReplicaBase {

	/*******************************************************
	 * This function is executed when a check is attached to a checkbox in the table column.
	 * In this function, instead of initiating a wizard by pressing the [start] button, the wizard is activated when a check is attached.
	 * @param event SJctrItemSelectEvent<?> Select Event
	 ********************************************************/
    //********************* SJctrItemSelectListener_IF ********************/
    @Override
    public void selectChanged(final SJctrItemSelectEvent<?> event) {
    	// Only a selection starts the wizard; clearing a checkbox does nothing here.
    	if (event.isSelect()) {
	    	SJctrDataController dc = event.getSource().getDataController();
	    	SJctrUserController uc = dc.getOwner();
	    	ArrayList<Object> param = new ArrayList<Object>();
	    	// Each value is a List so the map fits the wizard's parameter type; single values are
	    	// wrapped in one-element lists.
	    	final Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
	    	
	    	// Obtain a pair list with checks.
	    	SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) (dc
                    .getDataObjectModel("COM_TABLE"));
	    	// Primary Volume
	    	List<?> selectedRowData = pairsTopTable.getSelectedRowData();
	    	// Judge the number of maximum Thin Image replication pairs.
    		SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel)pairsTopTable);
    		
            // Check the RSG information of the selected pairs.
            SJctrTiReplicationUtility.checkRSGInfoFromSelectedTiPairPairVolInfoList(dc, uc, (List)selectedRowData);

	    	// Put in only after both checks return, so the wizard receives the rows that were just
	    	// checked.
	    	paramMap.put("KEY_SELECTED_TI_PVOL", selectedRowData);
	    	// Parameters to bring to the TOP of the following dialogs
	    	List<Integer> dispIDList = new ArrayList<Integer>(1);
	    	// The display ID is kept as it stands; the list holds exactly one entry.
	    	dispIDList.add(Integer.valueOf(12806));
	    	paramMap.put("KEY_TOP_DISP_ID", dispIDList);
	
	    	// The order matters: the wizard class first, then its parameter map, as one
	    	// MAKE_WIZARD message.
	    	param.add(SJctrRemoveSecondaryVolumesSubWizard.class);
	    	param.add(paramMap);
	    	
			// This opens the wizard at once instead of waiting for a start button.
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,param);
		}
	}
}
