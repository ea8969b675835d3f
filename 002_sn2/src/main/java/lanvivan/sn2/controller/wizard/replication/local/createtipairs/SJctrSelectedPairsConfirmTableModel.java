/*
 * A confirmation table for pairs about to be created. Whatever map it is handed, it passes an
 * empty map to the parent. It then takes the first confirm-data object cached under
 * "CREATE_TIPAIRS_CONFIRMDATA" and loads it through setConfirmData. That method sets the pair list
 * as the table's key data and feeds each list in the object's info map to setBasicData under its
 * class key. Separately, initTable builds the header: a grouped P-VOL column, two snapshot
 * columns, a grouped S-VOL column, two pool columns and three trailing columns.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCascadeColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolCapacitySavingColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolEncryptionColumnFromCreateTiPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevAttributeColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolT10PiColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairTopologyIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairTypeColumnFromCreateTiPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolEncryptionColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSSDataSeqNoColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolCapacitySavingColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolClprColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolEncryptionColumnFromCreateTiPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolHostGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevAttributeColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevCapacityColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLunIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolPortNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolT10PiColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelectedPairsTableModel;

public class SJctrSelectedPairsConfirmTableModel extends SJctrSelectedPairsTableModel {

	/**
	 * The parent receives false; what that flag controls is decided in the parent class.
	 */
	public SJctrSelectedPairsConfirmTableModel() {
		super(false);
	}

	/**
	 * The models argument is never read; all row data comes from the proxy cache instead.
	 */
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// A fresh empty map goes to the parent in place of the caller's map, so nothing from the
		// argument reaches the inherited data.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		// キャッシュから取ってくる
		List<?> confirmDataList = getDataController().getProxy().getCache("CREATE_TIPAIRS_CONFIRMDATA");
		// A null or empty cache entry is logged and the method returns right after the empty map
		// was set, so setConfirmData is skipped.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			this.getLogUty().putlog("setModelData", "confirmData not found");
			return; // ない, NG
		}
		// Only element 0 is used and any later elements are ignored; an object of another type in
		// the cache ends in a ClassCastException here.
		SJctrCreateTIPairConfirmData confirmData = (SJctrCreateTIPairConfirmData) confirmDataList.get(0);

		setConfirmData(confirmData);
	}

	/**
	 * Public, so callers may also load confirm data directly without going through the cache. A
	 * null argument fails with a NullPointerException on the first call. The table keys are set
	 * before the info lists are applied.
	 */
	public void setConfirmData(SJctrCreateTIPairConfirmData confirmData) {
		// つくれるPairリスト セット
		setTableKeyData(confirmData.getCreatePairList());

		// 情報セット
		Map<Class<?>, List<?>> modelInfoMap = confirmData.getModelInfoMap();
		// Each class key is handed to setBasicData with its own list. Calls follow the map's key
		// order, which depends on the map implementation the confirm data returns.
		for (Class<?> modelInfoClass : modelInfoMap.keySet()) {
			setBasicData(modelInfoClass, modelInfoMap.get(modelInfoClass));
		}
	}

	/**
	 * TableClumn情報をセット
	 *
	 */
	protected void initTable() {

		// PVOL
		SJctrPrimaryColumn pvolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		// The P-VOL group column is attached to the table first, and the twelve child columns
		// below are then appended to it in the order written.
		this.addColumn(pvolColumn);

		pvolColumn.addColumn(new SJctrPVolLdevIDColumnFromCreateTIPairInfo("COM_COL_PVOL_LDEVID"));
		pvolColumn.addColumn(new SJctrPVolLdevNameColumnFromCreateTIPairInfo("COM_COL_PVOL_LDEVNAME"));
		pvolColumn.addColumn(new SJctrPVolPortNameColumnFromCreateTIPairInfo("COM_COL_PVOL_PTNAME"));
		// The host group, iSCSI target name, LDEV attribute and data saving columns use the same
		// label keys as their S-VOL counterparts. The other P-VOL and S-VOL columns use
		// side-specific keys.
		pvolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromCreateTIPairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		pvolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo("COM_COL_ISCSI_TARGET_NAME"));
		pvolColumn.addColumn(new SJctrPVolLunIDColumnFromCreateTIPairInfo("COM_COL_PVOL_LUN_ID"));
		pvolColumn.addColumn(new SJctrPVolLdevAttributeColumnFromCreateTIPairInfo("COM_COL_LDEVATTR"));
		pvolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromCreateTIPairInfo("COM_COL_PVOL_LDEVCAP"));
		pvolColumn.addColumn(new SJctrPVolClprColumnFromCreateTIPairInfo("COM_COL_PVOL_CLPR"));
		pvolColumn.addColumn(new SJctrPVolEncryptionColumnFromCreateTiPairInfo("COM_COL_ENCRYPTION_PVOL"));
		pvolColumn.addColumn(new SJctrPVolCapacitySavingColumnFromCreateTIPairInfo("COM_COL_DATASAVING"));
		pvolColumn.addColumn(new SJctrPVolT10PiColumnFromCreateTIPairInfo("COM_COL_PVOL_T10PI"));

		// Snapshot Group
		this.addColumn(new SJctrSnapshotGroupNameColumnFromCreateTIPairInfo("COM_COL_SNAPSHOT_SET"));
		// Both snapshot columns sit at the top level of the table, between the P-VOL and S-VOL
		// groups, not inside either group.
		this.addColumn(new SJctrSSDataSeqNoColumnFromCreateTIPairInfo("COM_COL_SSDATA_SEQNO"));

		// SVOL
		SJctrSecondaryColumn svolColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
		// Built the same way as the P-VOL group: the group is added to the table, then its twelve
		// children are added to the group. The children mirror the P-VOL list one for one.
		this.addColumn(svolColumn);

		svolColumn.addColumn(new SJctrSVolLdevIDColumnFromCreateTIPairInfo("COM_COL_SVOL_LDEVID"));
		svolColumn.addColumn(new SJctrSVolLdevNameColumnFromCreateTIPairInfo("COM_COL_SVOL_LDEVNAME"));
		svolColumn.addColumn(new SJctrSVolPortNameColumnFromCreateTIPairInfo("COM_COL_SVOL_PTNAME"));
		svolColumn.addColumn(new SJctrSVolHostGroupNameColumnFromCreateTIPairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		svolColumn.addColumn(new SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo("COM_COL_ISCSI_TARGET_NAME"));
		svolColumn.addColumn(new SJctrSVolLunIDColumnFromCreateTIPairInfo("COM_COL_SVOL_LUN_ID"));
		svolColumn.addColumn(new SJctrSVolLdevAttributeColumnFromCreateTIPairInfo("COM_COL_LDEVATTR"));
		svolColumn.addColumn(new SJctrSVolLdevCapacityColumnFromCreateTIPairInfo("COM_COL_SVOL_LDEVCAP"));
		svolColumn.addColumn(new SJctrSVolClprColumnFromCreateTIPairInfo("COM_COL_SVOL_CLPR"));
		svolColumn.addColumn(new SJctrSVolEncryptionColumnFromCreateTiPairInfo("COM_COL_ENCRYPTION_SVOL"));
		svolColumn.addColumn(new SJctrSVolCapacitySavingColumnFromCreateTIPairInfo("COM_COL_DATASAVING"));
		svolColumn.addColumn(new SJctrSVolT10PiColumnFromCreateTIPairInfo("COM_COL_SVOL_T10PI"));

		// Pool
		this.addColumn(new SJctrPoolNameColumnFromCreateTIPairInfo("COM_COL_QS_POOLNAME"));
		// Pool name and pool encryption are top-level columns placed after the S-VOL group.
		this.addColumn(new SJctrPoolEncryptionColumnFromCreateTIPairInfo("COM_COL_POOLENCRYPTION"));

		// The last three top-level columns close the header: cascade, pair type and pair topology
		// ID.
		this.addColumn(new SJctrCascadeColumnFromCreateTIPairInfo("COM_COL_CASCADE"));
		this.addColumn(new SJctrPairTypeColumnFromCreateTiPairInfo("COM_COL_PAIR_TYPE"));
		this.addColumn(new SJctrPairTopologyIDColumnFromCreateTIPairInfo("COM_COL_PAIR_TOPOLOGY_ID"));
	}
}
