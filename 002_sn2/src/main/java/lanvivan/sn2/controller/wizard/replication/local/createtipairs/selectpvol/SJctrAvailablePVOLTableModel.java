/*
 * Declares the column layout and capacity settings for a table model based on
 * SJctrCreateTIPairBaseTable. initTable registers seventeen top-level columns, then a grouped
 * primary column holding eight sub-columns, then two more top-level columns. Each column is a
 * column object paired with a string key, and some keys come from the public constants below so
 * other code can name the same columns. makeCapacityUnitInfo fixes four capacity-related flags,
 * and the constructor turns off unit-select notification.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCapacitySavingColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCascadeColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrEncryptionColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrIscsiTargetNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevAttributeColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevCapacityColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLunIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFrouPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairPositionColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairTopologyIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrProvisioningTypeColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataNumColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrT10PiColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPVolPoolNameColumnFromPortLunDetail;

/**
 * Every column class used here carries the PortLunDetail suffix; SJctrAvailablePVOLTableModelLdev
 * builds a similar layout from LdevDetail column classes, without the top-level port, host group,
 * iSCSI target and LUN ID columns.
 */
public class SJctrAvailablePVOLTableModel extends SJctrCreateTIPairBaseTable {

    // PVOL
    public static final String COM_COL_PTNAME = "COM_COL_PTNAME";
    /**
     * The constant's name and its value differ; the value is the key used, and this one key labels
     * both the top-level host group column and the host group sub-column under the primary column.
     */
    public static final String COM_COL_HGNAME = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    /**
     * Shared in the same way by the top-level iSCSI target name column and the matching sub-column
     * under the primary column.
     */
    public static final String COM_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";
    /**
     * Used only by the top-level LUN ID column; the LUN ID sub-column under the primary column
     * uses its own literal key.
     */
    public static final String COM_COL_LUN_ID = "COM_COL_LUN_ID";

    // Encryption
    public static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";

    // Snapshot info.
    public static final String COM_COL_NUM_OF_SS_DATA = "COM_COL_NUM_OF_SS_DATA";

    /**
     * Unit-select notification is switched off for this table; it is the only setting this class
     * makes per instance.
     */
    public SJctrAvailablePVOLTableModel() {
        setNotifyUnitSelect(false);
    }

    /**
     * Each call registers one column in call order; most keys are literals, while the constants
     * let other code refer to the same columns.
     */
    @Override
    protected void initTable() {
        // PSVOL_LDevID
        addColumn(new SJctrLdevIDColumnFromPortLunDetail("COM_COL_LC_LDEVID"));
        // PSVOL_LDevName
        addColumn(new SJctrLdevNameColumnFromPortLunDetail("COM_COL_LC_LDEVNAME"));
        // PSVOL_PTName
        addColumn(new SJctrPortNameColumnFromPortLunDetail(COM_COL_PTNAME));
        // PSVOL_HGName
        addColumn(new SJctrHostGroupNameColumnFromPortLunDetail(COM_COL_HGNAME));
        // PSVOL_iSCSITargetName
        addColumn(new SJctrIscsiTargetNameColumnFromPortLunDetail(COM_COL_ISCSI_TARGET_NAME));
        // PSVOL_LUN_ID
        addColumn(new SJctrLunIDColumnFromPortLunDetail(COM_COL_LUN_ID));
        // VolumeType
        addColumn(new SJctrProvisioningTypeColumnFromPortLunDetail("COM_COL_VOLTYPE"));
        // PSVOL_LDev_Attr
        addColumn(new SJctrLdevAttributeColumnFromPortLunDetail("COM_COL_LDEVATTR"));
        // PSVOL_Capacity
        addColumn(new SJctrLdevCapacityColumnFromPortLunDetail("COM_COL_LDEVCAP"));
        // CLPR
        addColumn(new SJctrClprColumnFromPortLunDetail("COM_COL_CLPR"));
        // Encryption
        addColumn(new SJctrEncryptionColumnFromPortLunDetail(COM_COL_ENCRYPTION));
        // Capacity Saving
        addColumn(new SJctrCapacitySavingColumnFromPortLunDetail("COM_COL_DATASAVING"));
        // T10PI
        addColumn(new SJctrT10PiColumnFromPortLunDetail("COM_COL_T10PI"));
        // Number of snapshot data
        addColumn(new SJctrSSDataNumColumnFromPortLunDetail(COM_COL_NUM_OF_SS_DATA));
        // Cascade
        addColumn(new SJctrCascadeColumnFromPortLunDetail("COM_COL_CASCADE"));
        // Pair Position
        addColumn(new SJctrPairPositionColumnFromPortLunDetail("COM_COL_PAIR_POSITION"));
        // Pair Topology ID
        addColumn(new SJctrPairTopologyIDColumnFromPortLunDetail("COM_COL_PAIR_TOPOLOGY_ID"));

        // {PVOL}
        SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
        // The group column is added to the table before its children are attached, so the eight
        // calls below nest under it rather than becoming top-level columns; the two calls after
        // the group go back to this model's own addColumn.
        addColumn(pVolColumn);
        // >LDEV ID
        pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromPortLunDetail("COM_COL_PVOL_LDEVID"));
        // >LDEV Name
        pVolColumn.addColumn(new SJctrPVolLdevNameColumnFrouPortLunDetail("COM_COL_PVOL_LDEVNAME"));
        // >PT Name
        pVolColumn.addColumn(new SJctrPVolPortNameColumnFromPortLunDetail("COM_COL_PVOL_PTNAME"));
        // >HG Name
        pVolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromPortLunDetail(COM_COL_HGNAME));
        // >iSCSITargetName
        pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromPortLunDetail(COM_COL_ISCSI_TARGET_NAME));
        // >LUN ID
        pVolColumn.addColumn(new SJctrPVolLunIDColumnFromPortLunDetail("COM_COL_PVOL_LUN_ID"));
        // >CAP
        pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromPortLunDetail("COM_COL_PVOL_LDEVCAP"));
        // >CLPR
        pVolColumn.addColumn(new SJctrPVolClprColumnFromPortLunDetail("COM_COL_PVOL_CLPR"));

        // QS_POOLName
        addColumn(new SJctrTIPVolPoolNameColumnFromPortLunDetail("COM_COL_QS_POOLNAME"));

        // MU
        addColumn(new SJctrMirrorUnitColumnFromPortLunDetail("COM_COL_MU"));

    }

    /**
     * Sets the capacity and open-volume flags to true and the mainframe and DP volume flags to
     * false; the Ldev variant sets the same four values.
     */
    @Override
    protected void makeCapacityUnitInfo() {
        setCapacityFlg(true);
        setMainframeVolumeFlg(false);
        setOpenVolumeFlg(true);
        setDpVolumeFlg(false);
    }
}
