/*
 * Defines the columns of the table listing TI pairs during secondary-volume assignment, each
 * column built from a create-TI-pair info class. initTable registers a primary volume group with
 * eleven subcolumns, then three snapshot-related columns, a secondary volume group with eleven
 * subcolumns, and finally pool, MU, cascade and topology columns. makeCapacityUnitInfo fixes the
 * capacity-related flags of the model. The no-argument constructor turns paging off, and the
 * confirmation subclass also passes false.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCascadeColumnForAssignSvolFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolCapacitySavingColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevAttributeColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolT10PiColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairStatusColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairTopologyIDColumnForTiAssginSvolFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolCapacitySavingColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolClprColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolHostGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevAttributeColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevCapacityColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLunIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolPortNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolT10PiColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelectedPairsTableModel;

/**
 * 2次ボリューム割り当ての右側に表示するテーブルモデルです。
 */
public class SJctrrAssignSVolPairsTableModel extends
		SJctrSelectedPairsTableModel {

	/**
	 * コンストラクタ。
	 */
	public SJctrrAssignSVolPairsTableModel() {
		// Delegates to the paging constructor with false, so this table is unpaged by default.
		this(false);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param paging
	 *            ページ分割の有無
	 */
	public SJctrrAssignSVolPairsTableModel(boolean paging) {
		// The paging flag is passed unchanged to the selected-pairs base model.
		super(paging);
	}

	/**
	 * Columns are registered top-level first, and each volume group is filled right after it is
	 * added. The order of the addColumn calls is the order in which the columns are registered.
	 */
	@Override
	protected void initTable() {
		// Primary Volume カラム
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL"); //Primary Volume
		// The group column is added to the table before its subcolumns are attached, and the
		// subcolumns belong to pVolColumn, not to the table.
		addColumn(pVolColumn);

			// Each primary-side subcolumn class reads from a create-TI-pair info row and takes a
			// single key string.
			pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromCreateTIPairInfo("COM_COL_PVOL_LDEVID")); //LDEV ID
			pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromCreateTIPairInfo("COM_COL_PVOL_LDEVNAME")); //LDEV Name
			pVolColumn.addColumn(new SJctrPVolPortNameColumnFromCreateTIPairInfo("COM_COL_PVOL_PTNAME")); //Port Name
			// The same host group/iSCSI alias key and iSCSI target key are reused in the secondary
			// group, and only the parent group column separates the two.
			pVolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromCreateTIPairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS")); // Primary Volume Host Group Name/iSCSI Target Alias
			pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo("COM_COL_ISCSI_TARGET_NAME")); // Primary Volume iSCSI Target Name
			pVolColumn.addColumn(new SJctrPVolLunIDColumnFromCreateTIPairInfo("COM_COL_PVOL_LUN_ID")); // LUN ID
			pVolColumn.addColumn(new SJctrPVolLdevAttributeColumnFromCreateTIPairInfo("COM_COL_LDEVATTR")); //VOL属性
			pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromCreateTIPairInfo("COM_COL_PVOL_LDEVCAP")); //LDEV容量
			pVolColumn.addColumn(new SJctrPVolClprColumnFromCreateTIPairInfo("COM_COL_PVOL_CLPR")); //CLPR
			pVolColumn.addColumn(new SJctrPVolCapacitySavingColumnFromCreateTIPairInfo("COM_COL_DATASAVING")); //データ削減
			// The secondary group below has the same eleven subcolumns in the same order, using
			// secondary-side column classes.
			pVolColumn.addColumn(new SJctrPVolT10PiColumnFromCreateTIPairInfo("COM_COL_T10PI"));

		// Snapshot Set
		addColumn(new SJctrSnapshotGroupNameColumnFromCreateTIPairInfo("COM_COL_SNAPSHOT_SET"));
		// Status カラム
		addColumn(new SJctrPairStatusColumnFromCreateTIPairInfo("COM_COL_STATUS")); // Status
		// Snapshot Date カラム
		addColumn(new SJctrSnapshotDateColumnFromCreateTIPairInfo("COM_COL_QS_DATE")); //Snapshot Date


		// The snapshot set, status and snapshot date columns sit between the two volume groups, so
		// the secondary group starts after them.
		SJctrSecondaryColumn sVolColumn = new SJctrSecondaryColumn("COM_COL_SVOL"); //Secondary Volume
		addColumn(sVolColumn);

		// Each secondary subcolumn takes its key from the COM_COL_SVOL family where one exists,
		// and from the shared keys otherwise.
		sVolColumn.addColumn(new SJctrSVolLdevIDColumnFromCreateTIPairInfo("COM_COL_SVOL_LDEVID")); //LDEV ID
		sVolColumn.addColumn(new SJctrSVolLdevNameColumnFromCreateTIPairInfo("COM_COL_SVOL_LDEVNAME")); // LDEV Name
		sVolColumn.addColumn(new SJctrSVolPortNameColumnFromCreateTIPairInfo("COM_COL_SVOL_PTNAME")); // Port Name
		sVolColumn.addColumn(new SJctrSVolHostGroupNameColumnFromCreateTIPairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS")); // Secondary Volume Host Group Name/iSCSI Target Alias
		sVolColumn.addColumn(new SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo("COM_COL_ISCSI_TARGET_NAME")); // Secondary Volume iSCSI Target Name
		sVolColumn.addColumn(new SJctrSVolLunIDColumnFromCreateTIPairInfo("COM_COL_SVOL_LUN_ID")); // LUN ID
		sVolColumn.addColumn(new SJctrSVolLdevAttributeColumnFromCreateTIPairInfo("COM_COL_LDEVATTR")); //VOL属性
		sVolColumn.addColumn(new SJctrSVolLdevCapacityColumnFromCreateTIPairInfo("COM_COL_SVOL_LDEVCAP")); //LDEV容量
		sVolColumn.addColumn(new SJctrSVolClprColumnFromCreateTIPairInfo("COM_COL_SVOL_CLPR")); //CLPR
		// The data saving and T10 PI keys are the same ones the primary group uses.
		sVolColumn.addColumn(new SJctrSVolCapacitySavingColumnFromCreateTIPairInfo("COM_COL_DATASAVING")); //データ削減
		sVolColumn.addColumn(new SJctrSVolT10PiColumnFromCreateTIPairInfo("COM_COL_T10PI"));

		// Pool Name カラム
		addColumn(new SJctrPoolNameColumnFromCreateTIPairInfo("COM_COL_QS_POOLNAME")); // Pool Name
		// MU カラム
		addColumn(new SJctrMirrorUnitColumnFromCreateTIPairInfo("COM_COL_MU"));
		// Cascade カラム
		addColumn(new SJctrCascadeColumnForAssignSvolFromCreateTIPairInfo("COM_COL_CASCADE"));
		// The topology ID column uses its assign-secondary-volume variant, as the cascade column
		// above does.
		addColumn(new SJctrPairTopologyIDColumnForTiAssginSvolFromCreateTIPairInfo("COM_COL_TOPO_ID"));
	}

	/**
	 * Every call sets all four flags: the capacity and open-volume flags on, the mainframe and DP
	 * volume flags off. The result does not depend on any earlier settings.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		setCapacityFlg(true);
		setMainframeVolumeFlg(false);
		setOpenVolumeFlg(true);
		setDpVolumeFlg(false);
	}
}
