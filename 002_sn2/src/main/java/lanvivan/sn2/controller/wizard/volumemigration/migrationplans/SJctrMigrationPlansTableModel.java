/*
 * Defines the migration plan list table, with a two-level header: a source-volume group, migration
 * type, owner, a target-volume group, progress and status. Every column reads rows of
 * SJctrMigrationPlanInfo. The rows come from an in-memory list handed in through setBasicDataList,
 * not from a query built here. For that reason the filter builder gives no terms and the range
 * builder gives no range.
 */
package lanvivan.sn2.controller.wizard.volumemigration.migrationplans;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrMigrationTypeColumnFromVMPlanData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrOwnerColumnFromVMPlanData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrProgressColumnFromMigrationPlanInfo;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceArrayGroupColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceCapacityColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceEmulationTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceLdevIdColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceLdevNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourcePoolNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrSourceRaidLevelColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrStatusColumnFromMigrationPlanInfo;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetArrayGroupColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetCapacityColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetEmulationTypeColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetLdevIdColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetLdevNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetPoolNameColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrTargetRaidLevelColumnFromVMBasicData;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMSourceVolumeColumn;
import lanvivan.sn2.controller.com.column.volumemigration.SJctrVMTargetVolumeColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * マイグレーション計画一覧のテーブルモデルです。<br>
 * 表示データは{@link #setBasicDataList(List)}で設定された計画({@link SJctrMigrationPlanInfo})です。
 */
public class SJctrMigrationPlansTableModel extends SJctrTableDataModel {

	/** 表示データ */
	private List<SJctrMigrationPlanInfo> basicDataList = new ArrayList<SJctrMigrationPlanInfo>();

	/**
	 * Gives a new empty term list on every call, whatever the kind class.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * No range object is supplied for any kind class.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	/**
	 * Columns are added in display order. Each group column is added first and then fetched back
	 * by the same key it was constructed with, so its child columns can be attached beneath it; a
	 * mismatched key would make that lookup fail.
	 */
	@Override
	protected void initTable() {
		// ソースボリューム
		addColumn(new SJctrVMSourceVolumeColumn("COM_COL_SRCVOL"));
		SJctrColumn parentSVolCol = getColumnInfo("COM_COL_SRCVOL");
		// The child keys used here repeat under the target group, and the two groups list the same
		// seven fields in the same order. Only the parent column tells a source LDEV ID apart from
		// a target one.
		parentSVolCol.addColumn(new SJctrSourceLdevIdColumnFromVMBasicData("COM_COL_LDEVID"));
		parentSVolCol.addColumn(new SJctrSourceLdevNameColumnFromVMBasicData("COM_COL_LDEVNAME"));
		parentSVolCol.addColumn(new SJctrSourceArrayGroupColumnFromVMBasicData("COM_COL_ARYGRP"));
		parentSVolCol.addColumn(new SJctrSourcePoolNameColumnFromVMBasicData("COM_COL_POOLNAME"));
		parentSVolCol.addColumn(new SJctrSourceRaidLevelColumnFromVMBasicData("COM_COL_RAIDLEV"));
		parentSVolCol.addColumn(new SJctrSourceEmulationTypeColumnFromVMBasicData("COM_COL_EMUTYPE"));
		parentSVolCol.addColumn(new SJctrSourceCapacityColumnFromVMBasicData("COM_COL_LDEVCAP"));

		// マイグレーションタイプ、オーナー
		addColumn(new SJctrMigrationTypeColumnFromVMPlanData("COM_COL_MIGTYPE"));
		// Migration type and owner are top-level columns placed between the two volume groups,
		// with no parent.
		addColumn(new SJctrOwnerColumnFromVMPlanData("COM_COL_OWNER"));

		// ターゲットボリューム
		addColumn(new SJctrVMTargetVolumeColumn("COM_COL_TRGVOL"));
		// Same add-then-fetch step as for the source group, using the target group's key.
		SJctrColumn parentTVolCol = getColumnInfo("COM_COL_TRGVOL");
		parentTVolCol.addColumn(new SJctrTargetLdevIdColumnFromVMBasicData("COM_COL_LDEVID"));
		parentTVolCol.addColumn(new SJctrTargetLdevNameColumnFromVMBasicData("COM_COL_LDEVNAME"));
		parentTVolCol.addColumn(new SJctrTargetArrayGroupColumnFromVMBasicData("COM_COL_ARYGRP"));
		parentTVolCol.addColumn(new SJctrTargetPoolNameColumnFromVMBasicData("COM_COL_POOLNAME"));
		parentTVolCol.addColumn(new SJctrTargetRaidLevelColumnFromVMBasicData("COM_COL_RAIDLEV"));
		parentTVolCol.addColumn(new SJctrTargetEmulationTypeColumnFromVMBasicData("COM_COL_EMUTYPE"));
		parentTVolCol.addColumn(new SJctrTargetCapacityColumnFromVMBasicData("COM_COL_LDEVCAP"));

		// 進捗、状態
		addColumn(new SJctrProgressColumnFromMigrationPlanInfo("COM_COL_PROGRESS"));
		// Progress and status close the row as the last two top-level columns.
		addColumn(new SJctrStatusColumnFromMigrationPlanInfo("COM_COL_STATUS"));

		// Declares SJctrMigrationPlanInfo as the row class, matching the element type held in
		// basicDataList.
		setPrimaryClass(SJctrMigrationPlanInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The class argument is ignored, so the same list is returned for any class. It is an
		// empty list until setBasicDataList is called.
		return this.basicDataList;
	}

	/**
	 * 表示データを設定します。
	 * @param basicDataList マイグレーション計画のリスト
	 */
	public void setBasicDataList(List<SJctrMigrationPlanInfo> basicDataList) {
		// Keeps the caller's list itself rather than a copy, so later changes the caller makes to
		// it appear in the table. Passing null replaces the empty default with null.
		this.basicDataList = basicDataList;
	}
}
