/*
 * Builds the column layout of the secondary-volume selection table for rows read from LDEV detail
 * records, beside the port LUN based model in the same package. Its top-level columns describe
 * only the volume itself, with no port, host group, iSCSI target or LUN column; that path
 * information appears only inside the PVol group column. The constructor disables unit-selection
 * notification, and makeCapacityUnitInfo sets the same four flags as the port LUN model.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrDataSavingColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairBaseTable;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPairStatusColumnFromLdevDetail;

/**
 * SVol選択画面のテーブルModelクラス
 * <pre>
 * 利用可能なSVOL情報を保持するModelクラス
 * 
 * </pre>
 */
public class SJctrAvailableSVOLTableModelForLdev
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
	 * Only the notification flag is set here; the columns are added in the initTable override.
	 */
	public SJctrAvailableSVOLTableModelForLdev() {
		// Table選択時に単位選択を通知しない
		setNotifyUnitSelect(false);
	}

	/**
	 * Columns are registered in call order: LDEV ID, LDEV name, capacity, CLPR, encryption, data
	 * saving, T10PI, snapshot group, status, date, then the PVol group, pool name and mirror unit.
	 * The column IDs match those the port LUN model uses for the same fields, such as
	 * COM_COL_LDEVCAP and COM_COL_MU, but these column classes read from LDEV detail instead.
	 */
	@Override
	protected void initTable() {
		// LDEV ID
		addColumn(new SJctrLdevIdColumnFromLdevDetail(
				"COM_COL_LC_LDEVID"));
		// LDEV名
		addColumn(new SJctrLdevNameFromLdevDetailColumn(
				"COM_COL_LC_LDEVNAME"));
		// 容量
		addColumn(new SJctrCapacityColumnFromLdevDetail(
				"COM_COL_LDEVCAP"));
		// CLPR
		addColumn(new SJctrClprFromLdevDetailColumn(
				"COM_COL_CLPR"));
		// 暗号化
		addColumn(new SJctrEncryptionColumnFromLdevDetail(
				"COM_COL_ENCRYPTION"));
		// 容量セービング
		addColumn(new SJctrDataSavingColumnFromLdevDetail(
				"COM_COL_DATASAVING"));
		// T10PI
		addColumn(new SJctrT10PIColumnFromLDEVDetail(
				"COM_COL_T10PI"));
		// スナップショットグループ名
		addColumn(new SJctrSnapshotGroupNameColumnFromLdevDetail(
				"COM_COL_SNAPSHOT_SET"));
		// ステータス
		addColumn(new SJctrTIPairStatusColumnFromLdevDetail(
				"COM_COL_STATUS"));
		// 複製日時
		addColumn(new SJctrSnapshotDateColumnFromLdevDetail(
				"COM_COL_QS_DATE"));

		// The PVol group holds eight children added through pVolColumn.addColumn. As a result, the
		// port, host group, iSCSI target and LUN data of the paired primary volume are present
		// only within this group.
		SJctrPrimaryColumn pVolColumn;
		// PVol
		pVolColumn = new SJctrPrimaryColumn(
				"COM_COL_PVOL");
		// Adding the group before its children places it after the date column and before pool
		// name. Its host group and iSCSI target children take the class constants COM_COL_HGNAME
		// and COM_COL_ISCSI_TARGET_NAME as their IDs.
		addColumn(pVolColumn);
		// LDEV ID(PVol)
		pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromLdevDetail(
				"COM_COL_PVOL_LDEVID"));
		// LDEV名(PVol)
		pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromLdevDetail(
				"COM_COL_PVOL_LDEVNAME"));
		// ポート名(PVol)
		pVolColumn.addColumn(new SJctrPVolPortNameColumnFromLdevDetail(
				"COM_COL_PVOL_PTNAME"));
		// ホストグループ名(PVol)
		pVolColumn.addColumn(new SJctrPVolHostGroupNameColumnFromLdevDetail(
				COM_COL_HGNAME));
		// ISCSIターゲット名(PVol)
		pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromLdevDetail(
				COM_COL_ISCSI_TARGET_NAME));
		// LUN ID(PVol)
		pVolColumn.addColumn(new SJctrPVolLunIDColumnFromLdevDetail(
				"COM_COL_PVOL_LUN_ID"));
		// 容量(PVol)
		pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromLdevDetail(
				"COM_COL_PVOL_LDEVCAP"));
		// CLPR(PVol)
		pVolColumn.addColumn(new SJctrPVolClprColumnFromLdevDetail(
				"COM_COL_PVOL_CLPR"));
		// プール名
		addColumn(new SJctrPoolNameColumnFromLdevDetail(
				"COM_COL_QS_POOLNAME"));
		// ミラーユニット番号
		addColumn(new SJctrMirrorUnitColumnFromLdevDetail(
				"COM_COL_MU"));
	}
	/**
	 * Uses the same fixed values as the port LUN model: capacity on, open volumes on, mainframe
	 * and DP volumes off, identical for every instance.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		setCapacityFlg(true);
		setMainframeVolumeFlg(false);
		setOpenVolumeFlg(true);
		setDpVolumeFlg(false);
	}
}
