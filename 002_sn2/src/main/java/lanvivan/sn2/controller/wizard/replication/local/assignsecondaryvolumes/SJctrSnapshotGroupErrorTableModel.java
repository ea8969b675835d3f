/*
 * Defines a table model, built on the TI pair base table, whose only added column is a snapshot
 * set column.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotGroupColumnFromSnapshotSetInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;

public class SJctrSnapshotGroupErrorTableModel extends SJctrCreateTIPairBaseTable{

	public SJctrSnapshotGroupErrorTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		// This is the only column this override adds, under the key "COM_COL_SNAPSHOT_SET".
		addColumn(new SJctrSnapshotGroupColumnFromSnapshotSetInfo("COM_COL_SNAPSHOT_SET"));
	}
}
