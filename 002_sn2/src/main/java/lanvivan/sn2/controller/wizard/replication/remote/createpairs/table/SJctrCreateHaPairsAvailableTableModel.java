/*
 * Defines the column layout of the table that lists volumes available for HA pair creation, as a
 * subclass of SJctrCreatePairsAvailableTableModelLun that overrides two hooks. initTable registers
 * fifteen flat columns in display order. Each is built from a column class that reads its cell
 * from a port/LUN table key, and each is named by a string id such as COM_COL_LDEVID. The
 * host-group column is added first and then fetched back by that same id through getColumnInfo so
 * its parts id can be set, so the id passed to both calls must stay identical. Rows are typed as
 * SJctrPortLunTableKey through setPrimaryClass, and the LDEV ID column is the default sort key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrCapacitySavingColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrClprColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromPortLunInfoTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrAttributeColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualStorageMachineColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

/**
 * HAペア作成／状態変更ウィザードにてHAペア作成時のHAペア作成可能一覧テーブルモデルクラス。
 *
 * <p>
 * Description:
 * HAペア作成／状態変更ウィザードにてHAペア作成時のHAペア作成可能一覧テーブルモデルクラス。
 * </p>
 *
 */
public class SJctrCreateHaPairsAvailableTableModel extends SJctrCreatePairsAvailableTableModelLun {
	/** 列情報初期化 */
	@Override
	protected void initTable() {
		// PORT
		addColumn(new SJctrPortNameColumnFromPortLunTableKey("COM_COL_LOCAL_PTNAME"));

		// HG_NAME_ISCSI_NAME
		addColumn(new SJctrHGNameColumnFromPortLunTableKey("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		((SJctrHGNameColumnFromPortLunTableKey) getColumnInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"))
				.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");

		// ISCSI_TARGET_NAME
		addColumn(new SJctrIscsiTargetNameColumnFromPortLunTableKey("COM_COL_ISCSI_TARGET_NAME"));

		// LUN
		addColumn(new SJctrLunIdColumnFromPortLunTableKey("COM_COL_LOCAL_LUN_ID"));

		// LDEV_ID
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey("COM_COL_LDEVID"));

		// LDEV_NAME
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey("COM_COL_LDEVNAME"));

		// VOL_TYPE
		addColumn(new SJctrVolumeTypeFromPortLunInfoTableKey("COM_COL_VOLTYPE"));

		// ATTRIBUTE
		addColumn(new SJctrAttributeColumnFromPortLunTableKey("COM_COL_LOCAL_ATTR"));

		// CAPACITY
		addColumn(new SJctrCapacityColumnFromPortLunTableKey("COM_COL_CAP"));

		// CLPR
		addColumn(new SJctrClprColumnFromPortLunTableKey("COM_COL_CLPR"));

		// ENCRYPTION
		addColumn(new SJctrEncryptionColumnFromPortLunTableKey("COM_COL_ENCRYPTION"));

		// ALUA MODE
		addColumn(new SJctrALUAModeColumnFromPortLunTableKey("COM_COL_LOCAL_ALUA_MODE"));

		// CAPACITY_SAVING
		addColumn(new SJctrCapacitySavingColumnFromPortLunTableKey("COM_COL_DATASAVING"));

		// T10 PI
		addColumn(new SJctrT10PiColumnFromPortLunTableKey("COM_COL_T10PI"));

		// VSM
		addColumn(new SJctrVirtualStorageMachineColumnFromPortLunTableKey("COM_COL_VIRTUAL_MODEL_SERIAL"));

		// デフォルトのソート基準に使用する列
		setPrimaryColumn("COM_COL_LDEVID");
		// 表選択によって呼び出される primary class
		setPrimaryClass(SJctrPortLunTableKey.class);
	}
	/**
	 * Overridden with an empty body, so the superclass's own version of this step does not run for
	 * this table and nothing here changes the visibility of the fifteen columns registered in
	 * initTable.
	 */
	@Override
	protected void setVisibleColumn() {
	}
}
