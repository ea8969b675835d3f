/*
 * Defines the column layout of a table of candidate secondary volumes whose rows are read through
 * the LDEV-detail column classes. initTable registers its columns in this order: the candidate
 * volume's own columns, a grouped primary-volume column holding eight sub-columns, and finally
 * pool name and mirror unit. Each column is built from a key string alone. The class adds no
 * fields or other behaviour of its own.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrDataSavingColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPairStatusColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrAvailableSVOLTableModelForLdev;

/**
 * Only initTable is overridden, so all other table behaviour comes unchanged from the LDEV variant
 * of the available-SVOL table model.
 */
public class SJctrAvailableLdevTableModelForLdev extends SJctrAvailableSVOLTableModelForLdev{
	
	/**
	 * super.initTable is not called, so columns the parent's initTable would register are not part
	 * of this table; the table holds exactly the columns added below.
	 */
	@Override
	protected void initTable() {
		
		// The candidate volume's LDEV ID, name, capacity, cache partition, data saving and T10 PI
		// come first, followed by its snapshot group, pair status and snapshot date.
		addColumn(new SJctrLdevIdColumnFromLdevDetail("COM_COL_LC_LDEVID"));
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LC_LDEVNAME"));
		addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
		addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CLPR"));
		addColumn(new SJctrDataSavingColumnFromLdevDetail("COM_COL_DATASAVING"));
		addColumn(new SJctrT10PIColumnFromLDEVDetail("COM_COL_T10PI"));
		addColumn(new SJctrSnapshotGroupNameColumnFromLdevDetail("COM_COL_SNAPSHOT_SET"));
		addColumn(new SJctrTIPairStatusColumnFromLdevDetail("COM_COL_STATUS"));
		addColumn(new SJctrSnapshotDateColumnFromLdevDetail("COM_COL_QS_DATE"));
		
		// The group column is registered with the table first and then given its eight
		// sub-columns. The host group and iSCSI target sub-columns reuse the generic key strings,
		// while the others carry PVOL-specific keys.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		addColumn(pVolColumn);
		pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromLdevDetail("COM_COL_PVOL_LDEVID"));
		pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromLdevDetail("COM_COL_PVOL_LDEVNAME"));
		pVolColumn.addColumn(new SJctrPVolPortNameColumnFromLdevDetail("COM_COL_PVOL_PTNAME"));
		pVolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromLdevDetail("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromLdevDetail("COM_COL_ISCSI_TARGET_NAME"));
		pVolColumn.addColumn(new SJctrPVolLunIDColumnFromLdevDetail("COM_COL_PVOL_LUN_ID"));
		pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromLdevDetail("COM_COL_PVOL_LDEVCAP"));
		pVolColumn.addColumn(new SJctrPVolClprColumnFromLdevDetail("COM_COL_PVOL_CLPR"));
		
		
		// Pool name and mirror unit sit at the top level after the primary-volume group and close
		// the column list.
		addColumn(new SJctrPoolNameColumnFromLdevDetail("COM_COL_QS_POOLNAME"));
		addColumn(new SJctrMirrorUnitColumnFromLdevDetail("COM_COL_MU"));
		
	}

}
