/*
 * Defines the column layout of a table of candidate secondary volumes whose rows are read through
 * the port-LUN-detail column classes, the counterpart of the LDEV-based layout in this package.
 * Besides LDEV ID, name and capacity, it shows the candidate's port name, host group or iSCSI
 * target alias, iSCSI target name and LUN ID, which the LDEV-based table does not. The
 * primary-volume group and the trailing pool name and mirror unit columns use the same keys and
 * order as in the LDEV-based table.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCapacitySavingColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrIscsiTargetNameColumnFromPortLunDetail;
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
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrT10PiColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPairStatusColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrAvailableSVOLTableModel;

/**
 * Extends the general available-SVOL table model rather than its LDEV variant, and overrides only
 * initTable.
 */
public class SJctrAvailableLdevTableModelForLun extends SJctrAvailableSVOLTableModel{
	

	/**
	 * super.initTable is not called, so columns the parent's initTable would register are not part
	 * of this table; every column comes from the calls below.
	 */
	@Override
	protected void initTable() {
		
		addColumn(new SJctrLdevIDColumnFromPortLunDetail("COM_COL_LC_LDEVID"));
		addColumn(new SJctrLdevNameColumnFromPortLunDetail("COM_COL_LC_LDEVNAME"));
		// Port name, host group or iSCSI alias, iSCSI target name and LUN ID are placed between
		// the candidate's name and its capacity.
		addColumn(new SJctrPortNameColumnFromPortLunDetail("COM_COL_PTNAME"));
		addColumn(new SJctrHostGroupNameColumnFromPortLunDetail("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		addColumn(new SJctrIscsiTargetNameColumnFromPortLunDetail("COM_COL_ISCSI_TARGET_NAME"));
		
		addColumn(new SJctrLunIDColumnFromPortLunDetail("COM_COL_LUN_ID"));
		addColumn(new SJctrLdevCapacityColumnFromPortLunDetail("COM_COL_LDEVCAP"));

		// Cache partition, data saving and T10 PI follow the capacity, in the same order as the
		// LDEV-based table. Here data saving is built from a capacity-saving column class under
		// the same COM_COL_DATASAVING key.
		addColumn(new SJctrClprColumnFromPortLunDetail("COM_COL_CLPR"));
		addColumn(new SJctrCapacitySavingColumnFromPortLunDetail("COM_COL_DATASAVING"));
		addColumn(new SJctrT10PiColumnFromPortLunDetail("COM_COL_T10PI"));
		
		addColumn(new SJctrSnapshotGroupNameColumnFromPortLunDetail("COM_COL_SNAPSHOT_SET"));
		addColumn(new SJctrTIPairStatusColumnFromPortLunDetail("COM_COL_STATUS"));
		addColumn(new SJctrSnapshotDateColumnFromPortLunDetail("COM_COL_QS_DATE"));
		
		// The group column is registered before its eight sub-columns are attached. The host group
		// and iSCSI target sub-columns reuse the key strings already used by the top-level columns
		// above, while the others carry PVOL-specific keys.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		addColumn(pVolColumn);
		pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromPortLunDetail("COM_COL_PVOL_LDEVID"));
		pVolColumn.addColumn(new SJctrPVolLdevNameColumnFrouPortLunDetail("COM_COL_PVOL_LDEVNAME"));
		pVolColumn.addColumn(new SJctrPVolPortNameColumnFromPortLunDetail("COM_COL_PVOL_PTNAME"));
		pVolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromPortLunDetail("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromPortLunDetail("COM_COL_ISCSI_TARGET_NAME"));
		pVolColumn.addColumn(new SJctrPVolLunIDColumnFromPortLunDetail("COM_COL_PVOL_LUN_ID"));
		pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromPortLunDetail("COM_COL_PVOL_LDEVCAP"));
		pVolColumn.addColumn(new SJctrPVolClprColumnFromPortLunDetail("COM_COL_PVOL_CLPR"));
		
		
		// Pool name and mirror unit close the list at the top level, after the primary-volume
		// group.
		addColumn(new SJctrPoolNameColumnFromPortLunDetail("COM_COL_QS_POOLNAME"));
		addColumn(new SJctrMirrorUnitColumnFromPortLunDetail("COM_COL_MU"));
		
	}

}
