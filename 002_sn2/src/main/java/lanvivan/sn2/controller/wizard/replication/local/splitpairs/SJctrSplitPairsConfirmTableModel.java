/*
 * Builds the column layout of the split-pairs confirm table, whose rows are local replication pair
 * volume info objects. initTable adds the top-level columns in display order and nests P-VOL and
 * S-VOL detail columns under two group columns, each fetched back by its key right after it is
 * added. Rows are then keyed by the S-VOL LDEV ID child column. The model also carries a split
 * type value, -1 until setSplittype is called; initTable itself does not read it.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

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
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSplitTypeColumnFromPairVolInfo;

/**
 * ペア分割ウィザードの確認画面のテーブルです。<br>
 * 設定画面のカラムに、選択された分割種別のカラムを加えて表示します。
 */
public class SJctrSplitPairsConfirmTableModel extends SJctrSplitPairsTableModel {

	/** 分割種別 */
	private short splittype = -1;

	/**
	 * 分割種別を返します。
	 * @return 分割種別
	 */
	public short getSplittype() {
		return this.splittype;
	}

	/**
	 * 分割種別を設定します。
	 * @param splittype 分割種別
	 */
	public void setSplittype(short splittype) {
		this.splittype = splittype;
	}

	/**
	 * Overrides the parent's column setup without calling super.initTable, so the columns added
	 * here are the whole layout. The order of the addColumn calls is the order of the top-level
	 * columns, which puts the split type column directly after the copy type column and before
	 * snapshot set.
	 */
	@Override
	protected void initTable() {

		// Both group references start null and are filled from getColumnInfo only after the
		// matching group column has been added.
		SJctrPrimaryColumn parentPrimaryCol = null;				// Pセカンダリのひな形
		SJctrSecondaryColumn parentSecondaryCol = null;			// Sセカンダリのひな形

		// Pセカンダリ
		this.addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
		// The group is fetched back by the same key it was just added under, so this lookup must
		// stay after the addColumn above. Columns added to it become children under the P-VOL
		// heading rather than top-level columns.
		parentPrimaryCol = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
		parentPrimaryCol.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));							// PVOL LDEV ID
		parentPrimaryCol.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));						// PVOL LDEV Name
		parentPrimaryCol.addColumn(new SJctrPVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));								// PVOL 属性
		// When isHM() is true the emulation type column is left out on both the P-VOL and S-VOL
		// sides, so the P-VOL group has five children instead of six, and the S-VOL group
		// likewise.
		if (! SJctrDataController.isHM()) {
			parentPrimaryCol.addColumn(new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE"));				// PVOL エミュレーションタイプ
		}
		parentPrimaryCol.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));							// PVOL 容量
		parentPrimaryCol.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));								// PVOL 所属CLPR

		// 複製形式
		this.addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
		this.addColumn(new SJctrSplitTypeColumnFromPairVolInfo("COM_COL_SPLIT_TYPE"));
		// スナップショットセット
		this.addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));

		// 状態
		this.addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));

		// Sセカンダリ
		this.addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		// Same pattern as the P-VOL group: the lookup relies on the key just added. Here LDEV ID,
		// emulation type, capacity and CLPR use the NoSVol column classes, while LDEV name and
		// attribute use the SVol ones.
		parentSecondaryCol = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
		parentSecondaryCol.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));						// SVOL LDEV ID
		parentSecondaryCol.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));						// SVOL LDEV Name
		parentSecondaryCol.addColumn(new SJctrSVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));								// SVOL 属性
		if (! SJctrDataController.isHM()) {
			parentSecondaryCol.addColumn(new SJctrNoSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE"));				// SVOL エミュレーションタイプ
		}
		parentSecondaryCol.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));					// SVOL 容量
		parentSecondaryCol.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));							// SVOL 所属CLPR

		// プール名
		this.addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));

		// ミラーユニット番号
		this.addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));
		// カスケード
		this.addColumn(new SJctrCascadeColumnFromPairVolInfo("COM_COL_CASCADE"));
		// ペアタイプ
		this.addColumn(new SJctrTypeColumnFromPairVolInfo("COM_COL_PAIR_TYPE"));
		// ペアトポロジーID
		this.addColumn(new SJctrPairTopologyIDColumnFromPairVolInfo("COM_COL_PAIR_TOPOLOGY_ID"));

		// Rows are identified by the S-VOL LDEV ID child column rather than by any P-VOL column,
		// and each row object is expected to be a SJmoLocalReplicationPairVolInfo.
		this.setPrimaryColumn("COM_COL_SVOL_LDEVID");
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);

	}

}
