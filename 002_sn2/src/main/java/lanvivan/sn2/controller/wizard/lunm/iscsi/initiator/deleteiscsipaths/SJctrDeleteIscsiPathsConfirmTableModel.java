/*
 * Defines the confirmation table's columns for SJmoIscsiTargetPathInfo rows. A local group holds
 * the port name and virtual port ID, and a remote group holds the IP address and the target name.
 * initTable adds each group column to the table and then attaches its child columns. Finally it
 * marks the port name column and the row class as primary.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVirtualPortIDColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSIパス削除ウィンドウの確認画面のテーブルモデルクラス
 *
 */
public class SJctrDeleteIscsiPathsConfirmTableModel
											extends SJctrTableModelBase<SJmoIscsiTargetPathInfo> {

	/**
	 * コンストラクタ
	 */
	public SJctrDeleteIscsiPathsConfirmTableModel() {
	}

	/*
	 * (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.model.SJctrTableModel#initTable()
	 */
	@Override
	protected void initTable() {
		// ローカルグループ
		SJctrLocalColumn localColumn = new SJctrLocalColumn("COM_COL_LOCAL");
		addColumn(localColumn);
		// ポート名称
		localColumn.addColumn(new SJctrLocalPortIdColumnFromIscsiTargetPathInfo("COM_COL_LOCAL_PTNAME"));
		// Virtual Port ID
		localColumn.addColumn(new SJctrVirtualPortIDColumnFromIscsiTargetPathInfo("COM_COL_VPORT_ID"));

		// リモートグループ
		SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn("COM_COL_REMOTE");
		addColumn(remoteColumn);
		// IPアドレス
		remoteColumn.addColumn(new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo("COM_COL_IP_ADDRESS"));
		// Target Name
		remoteColumn.addColumn(new SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo("COM_COL_ISCSI_TARGET_NAME"));

		// The primary column is named by key and matches the local port name column added above,
		// and the primary class is the same type as the table's generic parameter.
		setPrimaryColumn("COM_COL_LOCAL_PTNAME");
		setPrimaryClass(SJmoIscsiTargetPathInfo.class);
	}

}
