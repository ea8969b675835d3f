package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

/**
 * Primary volume mirror unit errors during SVOL assignment
 * 
 */
public class SJctrPVolMuErrorTableModel extends SJctrPVolErrorTableModel {

	@Override
	protected void initTable(){
		super.initTable();
		// The MU column is appended after the inherited LDEV ID column.
		addColumn(new SJctrMuColumnFromTiPvolMu("COM_COL_MU"));
	}
}
