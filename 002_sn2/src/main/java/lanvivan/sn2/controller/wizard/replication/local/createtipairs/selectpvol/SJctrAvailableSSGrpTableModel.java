/*
 * Sets up a three-column table model on SJctrCreateTIPairBaseTable, with columns built from
 * snapshot set info classes: group name, pair count and a new-group column, in that order.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrNewSnapshotGroupColumnFromSnapshotSetInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairNumColumnFromSnapshotSetInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromSnapshotSetInfo;

public class SJctrAvailableSSGrpTableModel extends SJctrCreateTIPairBaseTable {

    /**
     * Unlike the volume tables, this model overrides neither the constructor nor
     * makeCapacityUnitInfo.
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrSnapshotGroupNameColumnFromSnapshotSetInfo("COM_COL_SNAPSHOT_SET"));
        addColumn(new SJctrPairNumColumnFromSnapshotSetInfo("COM_COL_PAIRSNUM"));
        addColumn(new SJctrNewSnapshotGroupColumnFromSnapshotSetInfo("COM_COL_NEW_SS_SET"));
    }

}
