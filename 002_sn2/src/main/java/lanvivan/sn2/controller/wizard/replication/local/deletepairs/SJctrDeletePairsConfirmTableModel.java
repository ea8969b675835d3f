/*
 * Builds the column layout of the table on the delete-pairs confirmation page. The layout is a
 * primary-volume group column with its sub-columns, four shared columns, a secondary-volume group
 * column with its sub-columns, and then pool, mirror-unit/cascade and type/topology columns, each
 * registered under a string key. Each group column is added first and then fetched back by its
 * key, so that its sub-columns can be attached to it. The emulation-type sub-column on each side
 * is added only when SJctrDataController.isHM() returns false. Rows are declared as
 * SJmoLocalReplicationPairVolInfo and keyed by the secondary LDEV id sub-column.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.SJctrSVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCascadeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairTopologyIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Table model whose only work is the column registration in initTable; everything else comes from
 * SJctrPairTableModelBase.
 */
public class SJctrDeletePairsConfirmTableModel extends SJctrPairTableModelBase {

    /**
     * Top-level columns go through addColumn, and sub-columns go through the group column object
     * returned by getColumnInfo, so a group must be added before any of its sub-columns.
     */
    protected void initTable() {

        // These start as null and receive the group column objects only after those objects are
        // registered below.
        SJctrPrimaryColumn parentPrimaryColumn = null;
        SJctrSecondaryColumn parentSecondaryColumn = null;

        //=======================================================================
        // Primary Volume
        addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
        // The lookup key must be exactly the string passed to the constructor on the line above;
        // the cast assumes the registered object is that SJctrPrimaryColumn.
        parentPrimaryColumn = (SJctrPrimaryColumn) super.getColumnInfo("COM_COL_PVOL");

        parentPrimaryColumn.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
        parentPrimaryColumn.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
        parentPrimaryColumn.addColumn(new SJctrPVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
        // With isHM() true this side gets five sub-columns instead of six, because the
        // emulation-type column is left out.
        if (!SJctrDataController.isHM()) {
        	parentPrimaryColumn.addColumn(new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE"));
        }
        parentPrimaryColumn.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));
        parentPrimaryColumn.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));

        //=======================================================================
        // Common Column
        addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
        // The copy type, snapshot set, status and QS date columns sit at the top level between the
        // two volume groups, not under either group.
        addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));
        addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
        addColumn(new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));

        //=======================================================================
        // Secondary Volume
        addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
        // Same add-then-fetch step as for the primary group; the key must match "COM_COL_SVOL"
        // above.
        parentSecondaryColumn = (SJctrSecondaryColumn) super.getColumnInfo("COM_COL_SVOL");

        // The secondary side uses the NoSVol column classes for LDEV id, emulation type, capacity
        // and CLPR, but the SVol classes for name and attribute.
        parentSecondaryColumn.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
        parentSecondaryColumn.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
        parentSecondaryColumn.addColumn(new SJctrSVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
        // This condition matches the primary-side check, so both groups gain or lose the
        // emulation-type sub-column together.
        if (!SJctrDataController.isHM()) {
        	parentSecondaryColumn.addColumn(new SJctrNoSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE"));
        }
        parentSecondaryColumn.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));
        parentSecondaryColumn.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));

        //=======================================================================
        // LM Q&S Section
        addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));

        //=======================================================================
        // LM Cascade Section
        addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));
        addColumn(new SJctrCascadeColumnFromPairVolInfo("COM_COL_CASCADE"));
        
        //=======================================================================
        // TI Section
        addColumn(new SJctrTypeColumnFromPairVolInfo("COM_COL_PAIR_TYPE"));
        addColumn(new SJctrPairTopologyIDColumnFromPairVolInfo("COM_COL_TOPO_ID"));

        // The primary column is named by the key of a sub-column under the secondary group, so
        // rows are keyed by the secondary LDEV id; renaming that key above requires changing this
        // string too.
        setPrimaryColumn("COM_COL_SVOL_LDEVID");
        // Row objects are declared as the local replication pair info type that the column
        // classes' names also refer to.
        setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);

    }
}
