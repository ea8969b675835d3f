/*
 * Builds the same kind of column layout as SJctrAvailablePVOLTableModel, but from column classes
 * named for LdevDetail rows. initTable registers thirteen top-level columns, a grouped primary
 * column with eight sub-columns, and two trailing top-level columns. Unlike the port-LUN variant
 * it has no top-level port name, host group, iSCSI target or LUN ID column, though the sub-columns
 * under the primary group still cover those fields. Key strings match the other variant, so both
 * tables use the same keys, and makeCapacityUnitInfo sets the same four flag values.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrDataSavingColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCascadeColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairPositionColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairTopologyIDColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataNumColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPVolPoolNameColumnFromLdevDetail;

public class SJctrAvailablePVOLTableModelLdev extends SJctrCreateTIPairBaseTable {

    // PSVOL
    public static final String COM_COL_PTNAME = "COM_COL_PTNAME";
    /**
     * The value differs from the constant's name; here the key is used only by the host group
     * sub-column inside the primary group.
     */
    public static final String COM_COL_HGNAME = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    /**
     * Likewise used only by the iSCSI target name sub-column inside the primary group.
     */
    public static final String COM_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";
    public static final String COM_COL_LUN_ID = "COM_COL_LUN_ID";

    // Encrypt.
    public static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";

    // Snapshot
    public static final String COM_COL_NUM_OF_SS_DATA = "COM_COL_NUM_OF_SS_DATA";

    /**
     * Turns off unit-select notification, as the port-LUN variant does.
     */
    public SJctrAvailablePVOLTableModelLdev() {
        setNotifyUnitSelect(false);
    }

    /**
     * Calls append columns in order; the volume type column uses a class different from the
     * port-LUN variant's provisioning-type column but the same COM_COL_VOLTYPE key.
     */
    @Override
    protected void initTable() {
        // PSVOL_LDevID
        addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LC_LDEVID"));
        // PSVOL_LDevName
        addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LC_LDEVNAME"));
        // VolumeType
        addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
        // PSVOL_LDev_Attr
        addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_LDEVATTR"));
        // PSVOL_Capacity
        addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
        // CLPR
        addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
        // Encryption
        addColumn(new SJctrEncryptionColumnFromLdevDetail(COM_COL_ENCRYPTION));
        // Capacity Saving
        addColumn(new SJctrDataSavingColumnFromLdevDetail("COM_COL_DATASAVING"));
        // T10PI
        addColumn(new SJctrT10PIColumnFromLDEVDetail("COM_COL_T10PI"));
        // Snapshot
        addColumn(new SJctrSSDataNumColumnFromLdevDetail(COM_COL_NUM_OF_SS_DATA));
        // Cascade
        addColumn(new SJctrCascadeColumnFromLdevDetail("COM_COL_CASCADE"));
        // Pair Position
        addColumn(new SJctrPairPositionColumnFromLdevDetail("COM_COL_PAIR_POSITION"));
        // Pair Topology ID
        addColumn(new SJctrPairTopologyIDColumnFromLdevDetail("COM_COL_PAIR_TOPOLOGY_ID"));

        // {PVOL}
        SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
        // The group is registered on the table first; the next eight calls attach sub-columns to
        // the group itself, and the two calls after them go back to top level.
        addColumn(pVolColumn);
        // >LDEV ID
        pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromLdevDetail("COM_COL_PVOL_LDEVID"));
        // >LDEV Name
        pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromLdevDetail("COM_COL_PVOL_LDEVNAME"));
        // >PT Name
        pVolColumn.addColumn(new SJctrPVolPortNameColumnFromLdevDetail("COM_COL_PVOL_PTNAME"));
        // >HG Name
        pVolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromLdevDetail(COM_COL_HGNAME));
        // >iSCSITargetName
        pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromLdevDetail(COM_COL_ISCSI_TARGET_NAME));
        // >LUN ID
        pVolColumn.addColumn(new SJctrPVolLunIDColumnFromLdevDetail("COM_COL_PVOL_LUN_ID"));
        // >CAP
        pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromLdevDetail("COM_COL_PVOL_LDEVCAP"));
        // >CLPR
        pVolColumn.addColumn(new SJctrPVolClprColumnFromLdevDetail("COM_COL_PVOL_CLPR"));

        // QS_POOLName
        addColumn(new SJctrTIPVolPoolNameColumnFromLdevDetail("COM_COL_QS_POOLNAME"));

        // MU
        addColumn(new SJctrMirrorUnitColumnFromLdevDetail("COM_COL_MU"));
    }

    /**
     * Capacity and open-volume flags on, mainframe and DP flags off, identical to
     * SJctrAvailablePVOLTableModel.
     */
    @Override
    protected void makeCapacityUnitInfo() {
        setCapacityFlg(true);
        setMainframeVolumeFlg(false);
        setOpenVolumeFlg(true);
        setDpVolumeFlg(false);
    }
}
