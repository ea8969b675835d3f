/*
 * Defines the column layout of a pair table whose rows are SJmoLocalReplicationPairVolInfo
 * objects. The single initTable override registers columns with the base model in a fixed
 * sequence. First comes a primary parent column holding nine child columns, then four top-level
 * columns. Next is a secondary parent holding another nine children, then six more top-level
 * columns. Children are attached by fetching each parent back from the base by its key right after
 * adding it, and the method ends by naming the primary column key and the row class.
 */
package lanvivan.sn2.controller.wizard.replication.local.ctgproperties;

import lanvivan.sn2.controller.com.column.replication.SJctrCascadeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfoByPairStatus;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfo;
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
 * Overrides only initTable, so the column set is all that differs from SJctrPairTableModelBase.
 */
public class SJctrCTGPropertiesTableModel extends SJctrPairTableModelBase {
	@Override
	protected void initTable() {
		// The local is set only by the lookup below, whose key must equal the key given to the
		// parent's constructor on the line before it.
		SJctrPrimaryColumn parent_primarycol = null;
		super.addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));//$NON-NLS-1$
		// The nine children are given to this parent rather than to the base model, so their keys
		// sit under COM_COL_PVOL; the cast relies on the stored column being the
		// SJctrPrimaryColumn just added.
		parent_primarycol = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");//$NON-NLS-1$
		parent_primarycol.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));//$NON-NLS-1$
		parent_primarycol.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));//$NON-NLS-1$
		SJctrPVolEmulationTypeColumnFromPairVolInfo pvol_emutype = new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE");//$NON-NLS-1$
		// Only the two emulation-type columns in this method get setShowColumnDefault(true), which
		// is why this one is built and configured in a local before being attached; every other
		// column keeps whatever its own class sets.
		pvol_emutype.setShowColumnDefault(true);
		parent_primarycol.addColumn(pvol_emutype);
		parent_primarycol.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));//$NON-NLS-1$
		parent_primarycol.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));//$NON-NLS-1$
		// The four virtual keys here (COM_COL_V_STORAGE_SYSTEM, COM_COL_VSS_LDEVID,
		// COM_COL_V_DEVICE_NAME, COM_COL_VSS_SSID) are reused under the secondary parent, so they
		// are unique only within a parent; the getColumnInfo lookups in this method use parent
		// keys alone.
		parent_primarycol.addColumn(new SJctrPVolVirtualStorageSysColumnFromPairVolInfo("COM_COL_V_STORAGE_SYSTEM"));//$NON-NLS-1$
		parent_primarycol.addColumn(new SJctrPVolVirtualLdevIDColumnFromPairVolInfo("COM_COL_VSS_LDEVID"));//$NON-NLS-1$
		parent_primarycol.addColumn(new SJctrPVolDeviceNameColumnFromPairVolInfo("COM_COL_V_DEVICE_NAME"));//$NON-NLS-1$
		parent_primarycol.addColumn(new SJctrPVolVirtualSSIDColumnFromPairVolInfo("COM_COL_VSS_SSID"));//$NON-NLS-1$
		// These four columns go straight to the base model, between the two parent groups.
		super.addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));//$NON-NLS-1$
		super.addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));//$NON-NLS-1$
		super.addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));//$NON-NLS-1$
		super.addColumn(new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));//$NON-NLS-1$
		SJctrSecondaryColumn parent_secondarycol = null;
		super.addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));//$NON-NLS-1$
		// Same attach pattern as the primary group: add the parent, fetch it back by COM_COL_SVOL,
		// then add its children to it.
		parent_secondarycol = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");//$NON-NLS-1$
		parent_secondarycol.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));//$NON-NLS-1$
		parent_secondarycol.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));//$NON-NLS-1$
		SJctrNoSVolEmulationTypeColumnFromPairVolInfo svol_emutype = new SJctrNoSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE");//$NON-NLS-1$
		svol_emutype.setShowColumnDefault(true);
		parent_secondarycol.addColumn(svol_emutype);
		parent_secondarycol.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));//$NON-NLS-1$
		parent_secondarycol.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));//$NON-NLS-1$
		// The secondary group's four virtual columns use the NoCache column classes while the
		// primary group's use the plain ones, so the two groups are not interchangeable copies of
		// each other.
		parent_secondarycol.addColumn(new SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache("COM_COL_V_STORAGE_SYSTEM"));//$NON-NLS-1$
		parent_secondarycol.addColumn(new SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache("COM_COL_VSS_LDEVID"));//$NON-NLS-1$
		parent_secondarycol.addColumn(new SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache("COM_COL_V_DEVICE_NAME"));//$NON-NLS-1$
		parent_secondarycol.addColumn(new SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache("COM_COL_VSS_SSID"));//$NON-NLS-1$
		super.addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));//$NON-NLS-1$
		super.addColumn(new SJctrCopyPaceColumnFromPairVolInfoByPairStatus("COM_COL_COPYPACE"));//$NON-NLS-1$
		super.addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));//$NON-NLS-1$
		super.addColumn(new SJctrCascadeColumnFromPairVolInfo("COM_COL_CASCADE"));//$NON-NLS-1$
		super.addColumn(new SJctrTypeColumnFromPairVolInfo("COM_COL_PAIR_TYPE"));//$NON-NLS-1$
		super.addColumn(new SJctrPairTopologyIDColumnFromPairVolInfo("COM_COL_TOPO_ID"));	//$NON-NLS-1$
		// The primary column is named by a child key, COM_COL_SVOL_LDEVID, not a top-level key;
		// renaming that child's key means changing this string too.
		super.setPrimaryColumn("COM_COL_SVOL_LDEVID");//$NON-NLS-1$
		// Declares SJmoLocalReplicationPairVolInfo as the row class, the same type the
		// FromPairVolInfo column classes above are built around.
		super.setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

}
