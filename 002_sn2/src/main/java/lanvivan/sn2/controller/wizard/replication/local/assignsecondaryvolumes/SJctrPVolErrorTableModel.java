package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.com.column.SJctrLdevIdColummnFromLdevIndex;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;

/**
 * Primary volume errors during SVOL assignment
 * 
 */
public class SJctrPVolErrorTableModel extends SJctrCreateTIPairBaseTable {

	/**
	 * Constructor.
	 */
	public SJctrPVolErrorTableModel(){
		super(false);
	}

	/**
	 * Overrides {@link SJctrTableDataModel#initTable} to provide a custom table.
	 */
	@Override
	protected void initTable(){
		// Only the LDEV ID is shown, read from SJmoLdevIndex rows; the MU error table extends this
		// column set.
		addColumn(new SJctrLdevIdColummnFromLdevIndex("COM_COL_LC_LDEVID"));

	}

}
