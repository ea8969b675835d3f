/*
 * Defines the column layout for a table model that extends SJctrViewPairSyncRateTableModel and
 * shows pairs with their status and sync rate. initTable builds a two-level header. It adds a
 * P-VOL group with seven child columns, then snapshot set, pair status and sync rate columns, then
 * an S-VOL group with seven more child columns, and finally MU, cascade, type and topology ID
 * columns. Most columns read pair volume info objects, while status and sync rate read pair sync
 * rate info. The S-VOL LDEV ID column becomes the primary column and
 * SJmoLocalReplicationPairVolInfo the primary class.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.controller.com.column.replication.SJctrCascadeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairSyncRateInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairTopologyIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfoNoCache;
import lanvivan.sn2.controller.com.column.replication.SJctrSyncrateColumnFromPairSyncRateInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrTypeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * <p/> SJctrViewSsPairSyncRateTableModel class.<br/>
 * このクラスはWEB画面に表示されるTableのデータを保持する。<br/>
 *
 */
public class SJctrViewSsPairSyncRateTableModel
		extends SJctrViewPairSyncRateTableModel {

	/**
	 * テーブル構成情報の初期化メソッド。
	 */
	@Override
	protected void initTable() {
		// Both group references start as null and are filled only after each group has been added
		// to the table, because the child columns must hang off the instance the table actually
		// holds.
		SJctrPrimaryColumn parentPrimaryColumn = null;
		SJctrSecondaryColumn parentSecondaryColumn = null;

		// P-VOL
		this.addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
		// The group is fetched back by the key it was just added under, then cast; the cast
		// depends on that key resolving to the SJctrPrimaryColumn created on the line above.
		parentPrimaryColumn = (SJctrPrimaryColumn) getColumnInfo("COM_COL_PVOL");
		// Child columns are attached to the P-VOL group in this order, from LDEV ID through LDEV
		// name, CLPR and the virtual storage system columns to the virtual SSID.
		parentPrimaryColumn.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo(
				"COM_COL_PVOL_LDEVID"));
		parentPrimaryColumn
				.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfoNoCache(
						"COM_COL_PVOL_LDEVNAME"));
		parentPrimaryColumn
				.addColumn(new SJctrPVolClprColumnFromPairVolInfoNoCache(
						"COM_COL_PVOL_CLPR"));
		parentPrimaryColumn
				.addColumn(new SJctrPVolVirtualStorageSysColumnFromPairVolInfoNoCache(
						"COM_COL_V_STORAGE_SYSTEM"));
		parentPrimaryColumn
				.addColumn(new SJctrPVolVirtualLdevIDColumnFromPairVolInfoNoCache(
						"COM_COL_VSS_LDEVID"));
		parentPrimaryColumn
				.addColumn(new SJctrPVolDeviceNameColumnFromPairVolInfoNoCache(
						"COM_COL_V_DEVICE_NAME"));
		parentPrimaryColumn
				.addColumn(new SJctrPVolVirtualSSIDColumnFromPairVolInfoNoCache(
						"COM_COL_VSS_SSID"));

		// スナップショットセット
		this.addColumn(new SJctrSnapshotSetColumnFromPairVolInfoNoCache(
				"COM_COL_SNAPSHOT_SET"));

		// ペア状態
		this.addColumn(new SJctrPairStatusColumnFromPairSyncRateInfo(
				"COM_COL_LC_STATUS"));
		// 同期率
		this.addColumn(new SJctrSyncrateColumnFromPairSyncRateInfo(
				"COM_COL_SYNCRATE"));

		// S-VOL
		this.addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		// Same pattern as for P-VOL: the S-VOL group is looked up by its key so that its children
		// attach to the registered instance, and the cast relies on that key naming the
		// SJctrSecondaryColumn added just before.
		parentSecondaryColumn = (SJctrSecondaryColumn) getColumnInfo("COM_COL_SVOL");
		parentSecondaryColumn.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo(
				"COM_COL_SVOL_LDEVID"));
		parentSecondaryColumn
				.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfoNoCache(
						"COM_COL_SVOL_LDEVNAME"));
		parentSecondaryColumn
				.addColumn(new SJctrNoSVolClprColumnFromPairVolInfoNoCache(
						"COM_COL_SVOL_CLPR"));
		// The keys for the virtual storage system, virtual LDEV ID, device name and SSID repeat
		// the strings used under P-VOL; each is added to a different parent group.
		parentSecondaryColumn
				.addColumn(new SJctrNoSVolVirtualStorageSysColumnFromPairVolInfoNoCache(
						"COM_COL_V_STORAGE_SYSTEM"));
		parentSecondaryColumn
				.addColumn(new SJctrNoSVolVirtualLdevIDColumnFromPairVolInfoNoCache(
						"COM_COL_VSS_LDEVID"));
		parentSecondaryColumn
				.addColumn(new SJctrNoSVolDeviceNameColumnFromPairVolInfoNoCache(
						"COM_COL_V_DEVICE_NAME"));
		parentSecondaryColumn
				.addColumn(new SJctrNoSVolVirtualSSIDColumnFromPairVolInfoNoCache(
						"COM_COL_VSS_SSID"));

		// MU#
		this.addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));
		// カスケード
		this.addColumn(new SJctrCascadeColumnFromPairVolInfo("COM_COL_CASCADE"));
		// 種別
		this.addColumn(new SJctrTypeColumnFromPairVolInfo("COM_COL_PAIR_TYPE"));
		// ペアトポロジID
		this.addColumn(new SJctrPairTopologyIDColumnFromPairVolInfo(
				"COM_COL_TOPO_ID"));

		// S-VOLのプライマリカラム名設定
		this.setPrimaryColumn("COM_COL_SVOL_LDEVID");

		// このデータモデルが持つプライマリオブジェクトの指定
		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}
}
