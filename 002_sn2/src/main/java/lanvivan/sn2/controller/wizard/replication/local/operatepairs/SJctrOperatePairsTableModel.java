/*
 * Defines the column layout of a table of SJmoLocalReplicationTiPairVolInfo rows and serves those
 * rows from a list the caller hands in, not from a filtered or ranged model query. initTable
 * builds a P-VOL group column, four top-level columns, an S-VOL group column and eight more
 * top-level columns, in that order. SJctrDataController.isHM() decides, inside each group, which
 * host-group related columns appear. Rows are supplied through setBasicDataList and returned
 * unchanged by getBasicDataList.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolAttributeColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacitySavingColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolSluIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolT10PiColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolEncryptionColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQsSluIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolAttributeColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolCapacitySavingColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolT10PiColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.thinimage.SJctrCascadeColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrCtgIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrLayerColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrMirrorUnitColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolClprColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolEncryptionColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolHGNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolIscsiTargetNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLUNIDColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLinkActionFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolPortNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolProvisioningTypeFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVirtualStorageSystemColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssDevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssLdevIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssSsidColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPairStatusColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPairTopologyIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPoolNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPvolHgNameIscsiTargetAliasColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrQsDateColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolCapacityColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolClprColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolEncryptionColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolHGNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolHgNameIscsiTargetAliasColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolIscsiTargetNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLUNIDColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolPortNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolVirtualStorageSystemColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolVssDevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolVssLdevIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolVssSsidColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSnapshotSetColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSvolLinkActionFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrTypeColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * Table model whose columns all read from SJmoLocalReplicationTiPairVolInfo rows; it has no row
 * source of its own beyond the list set on it.
 */
public class SJctrOperatePairsTableModel extends SJctrTableDataModel {
	/**
	 * Starts as an empty ArrayList, so getBasicDataList yields an empty list rather than null
	 * until setBasicDataList is called; the setter replaces it wholesale.
	 */
	private List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList = new ArrayList<SJmoLocalReplicationTiPairVolInfo>();

	/**
	 * The order of the addColumn calls is the order of the columns, and children appear under
	 * their group in the order they are added to it.
	 */
	@Override
	protected void initTable() {

		// The group is attached to the table first and then filled; its children are added through
		// pVolColumn.addColumn, not this.addColumn.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		this.addColumn(pVolColumn);

		// setLdevLink runs first and setAlwaysShow wraps its result; both return the same column,
		// so this one column is both a link and always shown.
		pVolColumn.addColumn(setAlwaysShow(setLdevLink(new SJctrPVolIdColumnFromTiPairInfo("COM_COL_PVOL_LDEVID"), new SJctrPVolLinkActionFromTiPairInfo())));
		pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromTiPairInfo("COM_COL_PVOL_LDEVNAME"));
		pVolColumn.addColumn(new SJctrPVolSluIdColumnFromTiPairInfo("COM_COL_PVOL_SLU_ID"));
		pVolColumn.addColumn(new SJctrPVolPortNameColumnFromTiPairInfo("COM_COL_PVOL_PTNAME"));

		// The same isHM check is repeated for the S-VOL group. True adds two columns here, false
		// adds one, so each group's child count differs by one between the two cases.
		if (SJctrDataController.isHM()) {
			pVolColumn.addColumn(new SJctrPvolHgNameIscsiTargetAliasColumnFromTiPairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
			pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromTiPairInfo("COM_COL_PVOL_ISCSI_ALIAS"));
		} else {
			pVolColumn.addColumn(new SJctrPVolHGNameColumnFromTiPairInfo("COM_COL_PVOL_HGNAME"));
		}

		pVolColumn.addColumn(new SJctrPVolLUNIDColumnFromTiPairInfo("COM_COL_PVOL_LUN_ID"));
		// The provisioning type column exists only in the P-VOL group; the S-VOL group has no
		// counterpart.
		pVolColumn.addColumn(new SJctrPVolProvisioningTypeFromTiPairInfo("COM_COL_VOLTYPE"));
		pVolColumn.addColumn(new SJctrPVolAttributeColumnFromTiPairInfo("COM_COL_ATTR"));
		pVolColumn.addColumn(new SJctrPVolCapacityColumnFromTiPairInfo("COM_COL_PVOL_LDEVCAP"));
		pVolColumn.addColumn(new SJctrPVolClprColumnFromTiPairInfo("COM_COL_PVOL_CLPR"));
		pVolColumn.addColumn(new SJctrPVolEncryptionColumnFromTiPairInfo("COM_COL_PVOL_ENCRYPTION"));
		pVolColumn.addColumn(new SJctrPVolCapacitySavingColumnFromTiPairInfo("COM_COL_DATASAVING"));
		pVolColumn.addColumn(new SJctrPVolT10PiColumnFromTiPairInfo("COM_COL_T10PI"));

		// The four virtual storage system columns close the group, after the capacity-saving and
		// T10Pi columns.
		pVolColumn.addColumn(new SJctrPVolVirtualStorageSystemColumnFromTiPairInfo("COM_COL_V_STORAGE_SYSTEM"));
		pVolColumn.addColumn(new SJctrPVolVssLdevIdColumnFromTiPairInfo("COM_COL_VSS_LDEVID"));
		pVolColumn.addColumn(new SJctrPVolVssDevNameColumnFromTiPairInfo("COM_COL_V_DEVICE_NAME"));
		pVolColumn.addColumn(new SJctrPVolVssSsidColumnFromTiPairInfo("COM_COL_VSS_SSID"));


		// These four columns sit at the top level between the two volume groups, not inside
		// either.
		this.addColumn(new SJctrSnapshotSetColumnFromTiPairInfo("COM_COL_SNAPSHOT_SET"));
		this.addColumn(new SJctrPairStatusColumnFromTiPairInfo("COM_COL_LC_STATUS"));
		this.addColumn(new SJctrQsDateColumnFromTiPairInfo("COM_COL_QS_DATE"));
		// The QS SLU ID column is top-level, separate from the P-VOL group's own SLU ID column.
		this.addColumn(new SJctrQsSluIdColumnFromTiPairInfo("COM_COL_QS_SLU_ID"));


		// Mirrors the P-VOL group without the SLU ID and provisioning type columns; its LDEV ID
		// column gets a link but, unlike the P-VOL one, is not marked always shown.
		SJctrSecondaryColumn sVolColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
		this.addColumn(sVolColumn);

		// Uses the S-VOL link action, so each side's LDEV ID links through its own action object.
		sVolColumn.addColumn(setLdevLink(new SJctrSVolLdevIdColumnFromTiPairInfo("COM_COL_SVOL_LDEVID"), new SJctrSvolLinkActionFromTiPairInfo()));
		sVolColumn.addColumn(new SJctrSVolLdevNameColumnFromTiPairInfo("COM_COL_SVOL_LDEVNAME"));
		sVolColumn.addColumn(new SJctrSVolPortNameColumnFromTiPairInfo("COM_COL_SVOL_PTNAME"));

		if (SJctrDataController.isHM()) {
			sVolColumn.addColumn(new SJctrSVolHgNameIscsiTargetAliasColumnFromTiPairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
			sVolColumn.addColumn(new SJctrSVolIscsiTargetNameColumnFromTiPairInfo("COM_COL_SVOL_ISCSI_ALIAS"));
		} else {
			sVolColumn.addColumn(new SJctrSVolHGNameColumnFromTiPairInfo("COM_COL_SVOL_HGNAME"));
		}

		sVolColumn.addColumn(new SJctrSVolLUNIDColumnFromTiPairInfo("COM_COL_SVOL_LUN_ID"));

		sVolColumn.addColumn(new SJctrSVolAttributeColumnFromTiPairInfo("COM_COL_ATTR"));
		sVolColumn.addColumn(new SJctrSVolCapacityColumnFromTiPairInfo("COM_COL_SVOL_LDEVCAP"));
		sVolColumn.addColumn(new SJctrSVolClprColumnFromTiPairInfo("COM_COL_SVOL_CLPR"));

		// The message key here is "COM_COL_ENCRYPTION_SVOL", while the P-VOL group uses
		// "COM_COL_PVOL_ENCRYPTION" and the pool column below uses "COM_COL_ENCRYPTION".
		sVolColumn.addColumn(new SJctrSVolEncryptionColumnFromTiPairInfo("COM_COL_ENCRYPTION_SVOL"));
		sVolColumn.addColumn(new SJctrSVolCapacitySavingColumnFromTiPairInfo("COM_COL_DATASAVING"));
		sVolColumn.addColumn(new SJctrSVolT10PiColumnFromTiPairInfo("COM_COL_T10PI"));


		sVolColumn.addColumn(new SJctrSVolVirtualStorageSystemColumnFromTiPairInfo("COM_COL_V_STORAGE_SYSTEM"));
		sVolColumn.addColumn(new SJctrSVolVssLdevIdColumnFromTiPairInfo("COM_COL_VSS_LDEVID"));
		sVolColumn.addColumn(new SJctrSVolVssDevNameColumnFromTiPairInfo("COM_COL_V_DEVICE_NAME"));
		sVolColumn.addColumn(new SJctrSVolVssSsidColumnFromTiPairInfo("COM_COL_VSS_SSID"));

		// From here to the end, every column is added at the top level after the S-VOL group.
		this.addColumn(new SJctrPoolNameColumnFromTiPairInfo("COM_COL_POOLID"));
		this.addColumn(new SJctrPoolEncryptionColumnFromTiPairInfo("COM_COL_ENCRYPTION"));
		this.addColumn(new SJctrCtgIdColumnFromTiPairInfo("COM_COL_CTGID"));
		// Apart from the P-VOL LDEV ID, this is the only column marked always shown.
		this.addColumn(setAlwaysShow(new SJctrMirrorUnitColumnFromTiPairInfo("COM_COL_MU")));

		this.addColumn(new SJctrCascadeColumnFromTiPairInfo("COM_COL_CASCADE"));
		this.addColumn(new SJctrTypeColumnFromTiPairInfo("COM_COL_PAIR_TYPE"));
		this.addColumn(new SJctrPairTopologyIdColumnFromTiPairInfo("COM_COL_TOPO_ID"));
		this.addColumn(new SJctrLayerColumnFromTiPairInfo("COM_COL_LAYER"));

		// Registers the row type after all columns are built; it is the same element type that
		// getBasicDataList returns.
		setPrimaryClass(SJmoLocalReplicationTiPairVolInfo.class);

	}

	/**
	 * Sets the always-show flag and returns the same column, so the call can be nested directly
	 * inside addColumn.
	 */
	private SJctrColumn setAlwaysShow(SJctrColumn column) {
		column.setShowColumnAlways(true);
		return column;
	}

	/**
	 * Passes 2 to setItemInfo and attaches the given link action, then returns the same column for
	 * inline use. It is applied only to the two LDEV ID columns.
	 */
	private SJctrColumn setLdevLink(SJctrColumn column, SJctrColumnLinkAction linkAction) {
		column.setItemInfo(2);
		column.setLinkAction(linkAction);
		return column;
	}
	
	/**
	 * Returns a new empty list on every call, whatever the kind class, so no search terms are ever
	 * produced.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		List<SJmoSearchTerm_IF> retList =  new ArrayList<>();
		return retList;
	}
	/**
	 * Returns null for every kind class.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Keeps the reference as given, without copying, so later changes the caller makes to that
	 * list are visible here; a null argument is stored as is.
	 */
	public void setBasicDataList(List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList) {
		this.basicDataList = basicDataList;
	}

	/**
	 * The cls argument is ignored: the same list is returned for any class requested.
	 */
	@Override
	public List<? extends SJmoLocalReplicationTiPairVolInfo> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}
}
