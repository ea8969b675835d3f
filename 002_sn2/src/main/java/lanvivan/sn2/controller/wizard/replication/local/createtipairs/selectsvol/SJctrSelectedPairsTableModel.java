/*
 * Defines the column layout of a table model listing the pairs selected for creation, built on the
 * shared create-pair base table. initTable adds a P-VOL group and an S-VOL group, each holding the
 * same twelve kinds of sub-column: LDEV ID, name, port, host group or iSCSI alias, iSCSI target,
 * LUN, attribute, capacity, CLPR, encryption, capacity saving and T10 PI. Snapshot group and
 * sequence number columns sit between the two groups, and pool, cascade, pair type and topology ID
 * columns follow them. makeCapacityUnitInfo sets the base table's volume and capacity flags.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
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

public class SJctrSelectedPairsTableModel extends SJctrCreateTIPairBaseTable
{
	// ホストグループ名（iSCSIターゲットのエイリアス）
	public static final String COM_COL_HG_NAME_ISCSI_TARGET_ALIAS = "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";

	// iSCSIターゲット名
	public static final String COM_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";

	/**
	 * The no-argument form builds a table without paging.
	 */
	public SJctrSelectedPairsTableModel()
	{
		this(false);
	}

	/**
	 * The paging flag is passed straight to the base table; nothing else is set here.
	 */
	public SJctrSelectedPairsTableModel(boolean paging)
	{
		super(paging);

		return;
	}

	/**
	 * Overrides the base hook; the layout is fixed and does not depend on any pair data.
	 */
	@Override
	protected void initTable()
	{
		// Each group column is added to the table before its sub-columns are attached to it, and
		// the P-VOL group comes first.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		this.addColumn(pVolColumn);
		pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromCreateTIPairInfo("COM_COL_PVOL_LDEVID"));
		pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromCreateTIPairInfo("COM_COL_PVOL_LDEVNAME"));
		pVolColumn.addColumn(new SJctrPVolPortNameColumnFromCreateTIPairInfo("COM_COL_PVOL_PTNAME"));
		// The host group and iSCSI target columns sit next to each other; the constants above give
		// both groups one header key for each.
		pVolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromCreateTIPairInfo(COM_COL_HG_NAME_ISCSI_TARGET_ALIAS));
		pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo(COM_COL_ISCSI_TARGET_NAME));
		pVolColumn.addColumn(new SJctrPVolLunIDColumnFromCreateTIPairInfo("COM_COL_PVOL_LUN_ID"));
		// The attribute key is the same string in both groups, so only the parent column tells the
		// two apart.
		pVolColumn.addColumn(new SJctrPVolLdevAttributeColumnFromCreateTIPairInfo("COM_COL_LDEVATTR"));
		pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromCreateTIPairInfo("COM_COL_PVOL_LDEVCAP"));
		pVolColumn.addColumn(new SJctrPVolClprColumnFromCreateTIPairInfo("COM_COL_PVOL_CLPR"));
		pVolColumn.addColumn(new SJctrPVolEncryptionColumnFromCreateTiPairInfo("COM_COL_ENCRYPTION_PVOL"));
		pVolColumn.addColumn(new SJctrPVolCapacitySavingColumnFromCreateTIPairInfo("COM_COL_DATASAVING"));
		pVolColumn.addColumn(new SJctrPVolT10PiColumnFromCreateTIPairInfo("COM_COL_PVOL_T10PI"));
		// These two columns belong to the table itself, not to either volume group, and lie
		// between the P-VOL and S-VOL groups.
		this.addColumn(new SJctrSnapshotGroupNameColumnFromCreateTIPairInfo("COM_COL_SNAPSHOT_SET"));
		this.addColumn(new SJctrSSDataSeqNoColumnFromCreateTIPairInfo("COM_COL_SSDATA_SEQNO"));
		// The S-VOL group repeats the P-VOL sub-columns in the same sequence, each with an S-VOL
		// variant of the column class.
		SJctrSecondaryColumn sVolColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
		this.addColumn(sVolColumn);
		sVolColumn.addColumn(new SJctrSVolLdevIDColumnFromCreateTIPairInfo("COM_COL_SVOL_LDEVID"));
		sVolColumn.addColumn(new SJctrSVolLdevNameColumnFromCreateTIPairInfo("COM_COL_SVOL_LDEVNAME"));
		sVolColumn.addColumn(new SJctrSVolPortNameColumnFromCreateTIPairInfo("COM_COL_SVOL_PTNAME"));
		sVolColumn.addColumn(new SJctrSVolHostGroupNameColumnFromCreateTIPairInfo(COM_COL_HG_NAME_ISCSI_TARGET_ALIAS));
		sVolColumn.addColumn(new SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo(COM_COL_ISCSI_TARGET_NAME));
		sVolColumn.addColumn(new SJctrSVolLunIDColumnFromCreateTIPairInfo("COM_COL_SVOL_LUN_ID"));
		sVolColumn.addColumn(new SJctrSVolLdevAttributeColumnFromCreateTIPairInfo("COM_COL_LDEVATTR"));
		sVolColumn.addColumn(new SJctrSVolLdevCapacityColumnFromCreateTIPairInfo("COM_COL_SVOL_LDEVCAP"));
		sVolColumn.addColumn(new SJctrSVolClprColumnFromCreateTIPairInfo("COM_COL_SVOL_CLPR"));
		sVolColumn.addColumn(new SJctrSVolEncryptionColumnFromCreateTiPairInfo("COM_COL_ENCRYPTION_SVOL"));
		// The capacity saving key is likewise shared with the P-VOL group.
		sVolColumn.addColumn(new SJctrSVolCapacitySavingColumnFromCreateTIPairInfo("COM_COL_DATASAVING"));
		sVolColumn.addColumn(new SJctrSVolT10PiColumnFromCreateTIPairInfo("COM_COL_SVOL_T10PI"));
		// Pool, cascade, pair type and topology ID are top-level columns placed after the S-VOL
		// group.
		this.addColumn(new SJctrPoolNameColumnFromCreateTIPairInfo("COM_COL_QS_POOLNAME"));
		this.addColumn(new SJctrCascadeColumnFromCreateTIPairInfo("COM_COL_CASCADE"));
		this.addColumn(new SJctrPairTypeColumnFromCreateTiPairInfo("COM_COL_PAIR_TYPE"));
		this.addColumn(new SJctrPairTopologyIDColumnFromCreateTIPairInfo("COM_COL_PAIR_TOPOLOGY_ID"));

		return;
	}

	/**
	 * These four setters are the whole of the capacity information this model supplies to its base
	 * table.
	 */
	@Override
	protected void makeCapacityUnitInfo()
	{
		this.setCapacityFlg(true);						// 容量が存在する
		this.setMainframeVolumeFlg(false);				// メインフレームボリュームは対象外
		this.setOpenVolumeFlg(true);					// オープンボリュームは対象
		this.setDpVolumeFlg(false);						// DPボリュームは対象外

		return;
	}
}
