/*
 * Defines the columns of the resync pairs table, where each column reads its value from a
 * SJmoLocalReplicationPairVolInfo row. initTable first adds a PVOL group column with nested child
 * columns. It then adds flat columns for copy type, snapshot set, pair status and QS date,
 * followed by an SVOL group with its own children and finally pool name, MU, cascade, type and
 * pair topology ID. The emulation type child is left out of both groups when
 * SJctrDataController.isHM() is true. Rows are keyed by the nested SVOL LDEV ID column.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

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
 * ペア情報のテーブルモデル.<br>
 * ローカルレプリケーション・スナップショットからのデータ作成
 */
public class SJctrResyncPairsTableModel extends SJctrPairTableModelBase {
	@Override
	protected void initTable() {
		// Both group references are assigned from getColumnInfo only after their group column has
		// been added with addColumn, and the children are attached through them.
		SJctrPrimaryColumn parentPrimaryCol = null; // 親(プライマリボリューム)カラム
		SJctrSecondaryColumn parentSecondaryCol = null; // 親(セカンダリボリューム)カラム

		// PVOL情報表示項目
		addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
		// The group is looked up again by the same key it was just added under, so the cast
		// matches the SJctrPrimaryColumn created on the line above. Renaming the key in one place
		// but not the other breaks this lookup.
		parentPrimaryCol =
			(SJctrPrimaryColumn) super.getColumnInfo("COM_COL_PVOL");
		parentPrimaryCol.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo(
			"COM_COL_PVOL_LDEVID")); // LDEV ID
		parentPrimaryCol.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo(
			"COM_COL_PVOL_LDEVNAME")); // ラベル
		parentPrimaryCol
			.addColumn(new SJctrPVolAttributeColumnFromPairVolInfo(
				"COM_COL_ATTR")); // 属性
		// With isHM() true the PVOL group has five children instead of six (LDEV ID, label,
		// attribute, capacity, CLPR), and the SVOL group below is trimmed the same way.
		if (!SJctrDataController.isHM()) {// HM以外の場合表示
			parentPrimaryCol
				.addColumn(new SJctrPVolEmulationTypeColumnFromPairVolInfo(
					"COM_COL_PVOL_EMUTYPE")); // エミュレーションタイプ
		}
		parentPrimaryCol
			.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo(
				"COM_COL_PVOL_LDEVCAP")); // 容量
		parentPrimaryCol.addColumn(new SJctrPVolClprColumnFromPairVolInfo(
			"COM_COL_PVOL_CLPR")); // CLPR

		// コピータイプ
		addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));

		// スナップショットセット
		addColumn(new SJctrSnapshotSetColumnFromPairVolInfo(
			"COM_COL_SNAPSHOT_SET"));

		// LC状態(ペア状態)
		addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));

		// 再同期前ＤＣ
		addColumn(new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));

		// SVOL情報表示項目
		addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		// Same lookup pattern as the PVOL group, and the key here must match the one passed to the
		// SJctrSecondaryColumn just added.
		parentSecondaryCol =
			(SJctrSecondaryColumn) super.getColumnInfo("COM_COL_SVOL");
		// On the SVOL side the LDEV ID, emulation type, capacity and CLPR children use the NoSVol
		// column classes, while label and attribute use the SVol classes.
		parentSecondaryCol
			.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo(
				"COM_COL_SVOL_LDEVID")); // LDEV ID
		parentSecondaryCol.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo(
			"COM_COL_SVOL_LDEVNAME")); // ラベル
		parentSecondaryCol
			.addColumn(new SJctrSVolAttributeColumnFromPairVolInfo(
				"COM_COL_ATTR")); // 属性
		if (!SJctrDataController.isHM()) {// HM以外の場合表示
			parentSecondaryCol
				.addColumn(new SJctrNoSVolEmulationTypeColumnFromPairVolInfo(
					"COM_COL_SVOL_EMUTYPE")); // エミュレーションタイプ
		}
		parentSecondaryCol
			.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo(
				"COM_COL_SVOL_LDEVCAP")); // 容量
		parentSecondaryCol.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo(
			"COM_COL_SVOL_CLPR")); // CLPR

		// プール名
		addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));

		// MU番号
		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));

		// カスケード
		addColumn(new SJctrCascadeColumnFromPairVolInfo("COM_COL_CASCADE"));

		// Type
		addColumn(new SJctrTypeColumnFromPairVolInfo("COM_COL_PAIR_TYPE"));

		// Pair Topology Id
		addColumn(new SJctrPairTopologyIDColumnFromPairVolInfo(
			"COM_COL_PAIR_TOPOLOGY_ID"));

		// プライマリ指定(コピータイプ、LC状態、セカンダリボリューム配下配列指定)
		setPrimaryColumn("COM_COL_SVOL_LDEVID"); // Secondaryボリュームの主キー
		// The key set just above, COM_COL_SVOL_LDEVID, is a child of the SVOL group rather than a
		// top-level column, so renaming or removing that child also changes the table's key. Rows
		// are identified as SJmoLocalReplicationPairVolInfo objects.
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

}
