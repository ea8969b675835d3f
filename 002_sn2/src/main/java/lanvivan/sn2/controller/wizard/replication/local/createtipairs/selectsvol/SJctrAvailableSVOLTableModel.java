/*
 * Builds the column layout of the table used to pick a secondary volume when creating pairs, with
 * each row read from a port LUN detail record. The constructor only turns off unit-selection
 * notification. The initTable override adds the volume columns, then a PVol group column holding
 * eight child columns, then pool name and mirror unit. makeCapacityUnitInfo sets the four capacity
 * and volume-type flags of the base table.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrCapacitySavingColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrEncryptionColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrHostGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrIscsiTargetNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevCapacityColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLunIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFrouPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPortNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrT10PiColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPairStatusColumnFromPortLunDetail;

/**
 * SVol選択画面のテーブルModelクラス
 * <pre>
 * 利用可能なSVOL情報を保持するModelクラス
 * 
 * </pre>
 */
public class SJctrAvailableSVOLTableModel
		extends SJctrCreateTIPairBaseTable {

	// ポート列ID
	public final static String COM_COL_PTNAME 
		= "COM_COL_PTNAME";
	// ホストグループ列ID
	public final static String COM_COL_HGNAME
		= "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
	// iSCSIターゲット列ID
	public final static String COM_COL_ISCSI_TARGET_NAME 
		= "COM_COL_ISCSI_TARGET_NAME";
	// LUN列ID
	public final static String COM_COL_LUN_ID
		= "COM_COL_LUN_ID";

	/**
	 * Only this flag is set here; the columns are created in the initTable override rather than in
	 * the constructor.
	 */
	public SJctrAvailableSVOLTableModel() {
		// Table選択時に単位選択を通知しない
		setNotifyUnitSelect(false);
	}

	/**
	 * Each addColumn call registers one column in the order written. The top-level order is LDEV
	 * ID, LDEV name, port, host group, iSCSI target, LUN ID, capacity, CLPR, encryption, capacity
	 * saving, T10PI, snapshot group, status, date, the PVol group, pool name and mirror unit. The
	 * port, host group, iSCSI target and LUN columns are keyed by the public ID constants declared
	 * above rather than by inline strings.
	 */
	@Override
	protected void initTable() {
		// LDEV ID
		addColumn(new SJctrLdevIDColumnFromPortLunDetail(
				"COM_COL_LC_LDEVID"));
		// LDEV名
		addColumn(new SJctrLdevNameColumnFromPortLunDetail(
				"COM_COL_LC_LDEVNAME"));
		// ポート名
		addColumn(new SJctrPortNameColumnFromPortLunDetail(
				COM_COL_PTNAME));
		// ホストグループ名
		addColumn(new SJctrHostGroupNameColumnFromPortLunDetail(
				COM_COL_HGNAME));
		// iSCSIターゲット名
		addColumn(new SJctrIscsiTargetNameColumnFromPortLunDetail(
				COM_COL_ISCSI_TARGET_NAME));
		// LUN ID
		addColumn(new SJctrLunIDColumnFromPortLunDetail(
				COM_COL_LUN_ID));
		// 容量
		addColumn(new SJctrLdevCapacityColumnFromPortLunDetail(
				"COM_COL_LDEVCAP"));
		// CLPR
		addColumn(new SJctrClprColumnFromPortLunDetail(
				"COM_COL_CLPR"));
		// 暗号化
		addColumn(new SJctrEncryptionColumnFromPortLunDetail(
				"COM_COL_ENCRYPTION"));
		// 容量セービング
		addColumn(new SJctrCapacitySavingColumnFromPortLunDetail(
				"COM_COL_DATASAVING"));
		// T10PI
		addColumn(new SJctrT10PiColumnFromPortLunDetail(
				"COM_COL_T10PI"));
		// スナップショットグループ名
		addColumn(new SJctrSnapshotGroupNameColumnFromPortLunDetail(
				"COM_COL_SNAPSHOT_SET"));
		// ステータス
		addColumn(new SJctrTIPairStatusColumnFromPortLunDetail(
				"COM_COL_STATUS"));
		// 複製日時
		addColumn(new SJctrSnapshotDateColumnFromPortLunDetail(
				"COM_COL_QS_DATE"));

		// The PVol column is a group: its eight children are added through pVolColumn.addColumn,
		// so they are held by the group and not registered as top-level columns here.
		SJctrPrimaryColumn pVolColumn;
		// PVol
		pVolColumn = new SJctrPrimaryColumn(
				"COM_COL_PVOL");
		// The group is registered before its children are attached, and its place in the call
		// sequence puts it after the date column and before the pool name column. Its host group
		// and iSCSI target children reuse COM_COL_HGNAME and COM_COL_ISCSI_TARGET_NAME, the same
		// IDs as the top-level columns of the same kind. The other children have PVol-specific
		// IDs.
		addColumn(pVolColumn);
		// LDEV ID(PVol)
		pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromPortLunDetail(
				"COM_COL_PVOL_LDEVID"));
		// LDEV名(PVol)
		pVolColumn.addColumn(new SJctrPVolLdevNameColumnFrouPortLunDetail(
				"COM_COL_PVOL_LDEVNAME"));
		// ポート名(PVol)
		pVolColumn.addColumn(new SJctrPVolPortNameColumnFromPortLunDetail(
				"COM_COL_PVOL_PTNAME"));
		// ホストグループ名(PVol)
		pVolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromPortLunDetail(
				COM_COL_HGNAME));
		// ISCSIターゲット名(PVol)
		pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromPortLunDetail(
				COM_COL_ISCSI_TARGET_NAME));
		// LUN ID(PVol)
		pVolColumn.addColumn(new SJctrPVolLunIDColumnFromPortLunDetail(
				"COM_COL_PVOL_LUN_ID"));
		// 容量(PVol)
		pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromPortLunDetail(
				"COM_COL_PVOL_LDEVCAP"));
		// CLPR(PVol)
		pVolColumn.addColumn(new SJctrPVolClprColumnFromPortLunDetail(
				"COM_COL_PVOL_CLPR"));
		// プール名
		addColumn(new SJctrPoolNameColumnFromPortLunDetail(
				"COM_COL_QS_POOLNAME"));
		// ミラーユニット番号
		addColumn(new SJctrMirrorUnitColumnFromPortLunDetail(
				"COM_COL_MU"));
	}
	/**
	 * Sets fixed capacity settings for this table: capacity on, open volumes on, mainframe and DP
	 * volumes off. The values are constants, so every instance of this model gets the same four
	 * flags whatever rows it holds.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		setCapacityFlg(true);
		setMainframeVolumeFlg(false);
		setOpenVolumeFlg(true);
		setDpVolumeFlg(false);
	}
}
