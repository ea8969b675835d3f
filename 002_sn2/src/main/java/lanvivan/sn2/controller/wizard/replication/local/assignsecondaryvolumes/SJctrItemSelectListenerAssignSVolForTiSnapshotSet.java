package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;

/**
 * Launches the wizard from the snapshot group table; unlike the primary volume listener, no
 * cascade attribute check is made on the selection.
 */
public class SJctrItemSelectListenerAssignSVolForTiSnapshotSet extends SJctrItemSelectListenerLReplicaBase {
	/**
	 * Launches the wizard for the selected snapshot groups.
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
			// The rows of COM_TABLE are handed on as snapshot group entries without a type check.
			List<?> selectedRowData = pairsTopTable.getSelectedRowData();
			
			//initiates the wizard
			SJctrAssignSVolSubWizard.makeAssignSVolWizardAtSSGrp(dc, (List)selectedRowData);
		}
	}
}
