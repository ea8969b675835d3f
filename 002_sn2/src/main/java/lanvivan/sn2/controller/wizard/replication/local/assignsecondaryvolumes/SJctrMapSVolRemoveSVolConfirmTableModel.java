/*
 * Reuses the inherited secondary-volume removal confirmation table, pointing its confirm-data key
 * at this wizard's confirmation data.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrRemoveSVolConfirmTableModel;

public class SJctrMapSVolRemoveSVolConfirmTableModel extends SJctrRemoveSVolConfirmTableModel{
	
	public SJctrMapSVolRemoveSVolConfirmTableModel(){
		CONFIRM_DATA_KEY = SJctrAssignSVolSubWizard.KEY_ASSIGN_SVOL_CONFIRMDATA;
	}
}
