package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;

/**
 * Listeners for primary volume assigned when performing an Assign Secondary Volume task
 * 
 */
public class SJctrItemSelectListenerAssignSVolForTiPvol extends SJctrItemSelectListenerLReplicaBase {
	/**
	 * Launches the wizard for the selected primary volumes.
	 *
	 * @param e
	 *     item selected event
	 */
	@Override
	public void selectChanged( SJctrItemSelectEvent<?> e ){
		//acquire only when selected
		if( e.isSelect() ){
			SJctrDataController dc = e.getSource().getDataController();
			//acquire the selected row
			SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
			// The selection is read from the table model registered as "COM_TABLE" on the same
			// data controller, not from the event itself.
			List<?> selectedRowData = pairsTopTable.getSelectedRowData();

			// issue an error message if the selection mixes cascade attributes
			if(SJctrTiReplicationUtility.isMixedCascadeAttrForRootVolInfo((List) selectedRowData)) {
				// The error is raised through the Create TI Pairs utility, shared with that
				// wizard.
				SJctrCreateTIPairUtility.createError(206315);
			}
			
			//initiates the wizard
			SJctrAssignSVolSubWizard.makeAssignSVolWizardAtTIPVol(dc, (List)selectedRowData);
		}
	}

}
