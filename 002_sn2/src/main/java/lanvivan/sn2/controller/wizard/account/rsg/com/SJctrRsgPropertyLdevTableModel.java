/*
 * Defines the column layout of the LDEV list shown in a resource group's properties; only
 * initTable is overridden, so data handling stays with the parent model. Nine columns are added at
 * top level: LDEV ID, name, parity group, pool, capacity, type, attribute, journal group and HUVM
 * mode. A V-Storage System title column follows with four child columns under it. Rows are keyed
 * by LDEV ID and held as SJctrRsgLdevInfo.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssHUVMModeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.rsg.SJctrJounalGroupIdColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrLdevAttributeColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrLdevCapacityColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrLdevNameColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrLdevTypeColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrPgIdColumnFromRsgLdevInfo;
import lanvivan.sn2.controller.com.column.rsg.SJctrPoolNameColumnFromRsgLdevInfo;

/**
 * リソースグループのプロパティに表示するＬＤＥＶ一覧のモデルクラス<br>
 */

public class SJctrRsgPropertyLdevTableModel extends SJctrRsgLdevsTableModel {
	/**
	 * ＬＤＥＶ一覧を表示するためのカラム情報を定義します。
	 */
	@Override
	protected void initTable() {
		// The key given here must match the one passed to setPrimaryColumn at the end.
		addColumn(new SJctrLdevIdFromLdevDetailColumn   ("COM_COL_LDEVID"));
		addColumn(new SJctrLdevNameColumnFromRsgLdevInfo ("COM_COL_LDEVNAME"));	//LDEV名
		addColumn(new SJctrPgIdColumnFromRsgLdevInfo     ("COM_COL_ARYGRP"));	//パリティグループ
		addColumn(new SJctrPoolNameColumnFromRsgLdevInfo("COM_COL_POOLNAME"));	//プール名
		addColumn(new SJctrLdevCapacityColumnFromRsgLdevInfo("COM_COL_LDEVCAP"));	//容量
		addColumn(new SJctrLdevTypeColumnFromRsgLdevInfo("COM_COL_VOLTYPE"));		//ボリュームタイプ
		addColumn(new SJctrLdevAttributeColumnFromRsgLdevInfo("COM_COL_LDEVATTR"));	//アトリビュート

		addColumn(new SJctrJounalGroupIdColumnFromRsgLdevInfo("COM_COL_JNL_ID"));	//ジャーナルＧＲＰ番号

		//HUVMモードを設定
		addColumn(new SJctrVssHUVMModeColumnFromVirtualLdev("COM_COL_HUVM_MODE"));				//HUVMモード

		//V-Storage System情報の設定
		SJctrVssTitleColumn parent_Vss = null;
		// The title column is added first and then looked up again by its key, so the children
		// attach to the instance the table model holds; the key strings on both lines must stay
		// identical for the lookup to match.
		addColumn(new SJctrVssTitleColumn("COM_COL_V_STORAGE_SYSTEM"));
		parent_Vss = (SJctrVssTitleColumn)super.getColumnInfo("COM_COL_V_STORAGE_SYSTEM");
		// These four columns are added to the V-Storage System title column rather than to the
		// table itself.
		parent_Vss.addColumn(new SJctrVssLdevIdColumnFromVirtualLdev       ("COM_COL_VSS_LDEVID"));		//VSS-LDEVID
		parent_Vss.addColumn(new SJctrVssDeviceNameColumnFromVirtualLdev("COM_COL_VSS_DEVNAME"));		//VSS-デバイス名
		parent_Vss.addColumn(new SJctrVssSSIDColumnFromVirtualLdev("COM_COL_VSS_SSID"));	//VSS-SSID
		parent_Vss.addColumn(new SJctrVssAttributeColumnFromVirtualLdev    ("COM_COL_VSS_LDEVATTR"));	//VSS-アトリビュート

		//主キーはＬＤＥＶ番号にする
		setPrimaryColumn("COM_COL_LDEVID");
		// テーブルデータ格納用オブジェクトは、SJctrRsgLdevInfo
		setPrimaryClass(SJctrRsgLdevInfo.class);
	}
}
