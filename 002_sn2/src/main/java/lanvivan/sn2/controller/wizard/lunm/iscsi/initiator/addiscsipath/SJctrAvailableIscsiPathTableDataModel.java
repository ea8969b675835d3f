/*
 * Defines the table of paths that can be picked. It has a Local group with port ID and virtual
 * port ID, and a Remote group with IP address, TCP port and iSCSI target name. Unlike the selected
 * and confirm tables it has no authentication or CHAP columns. Rows are keyed by the port ID
 * column and use the SJctrIscsiTargetPathInfo class.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVirtualPortIDColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * 選択可能なiSCSIパス一覧のテーブルデータモデル
 *
 */
public class SJctrAvailableIscsiPathTableDataModel extends
		SJctrTableModelBase<SJmoIscsiTargetPathInfo> {

	/**
	 * テーブルの初期化処理
	 */
	@Override
	protected void initTable() {
		SJctrLocalColumn localColumn = new SJctrLocalColumn("COM_COL_LOCAL"); //$NON-NLS-1$
		// Each group is registered on the table first and gets its child columns afterwards; each
		// string is a column's identifier.
		this.addColumn(localColumn);
		localColumn
				.addColumn(new SJctrLocalPortIdColumnFromIscsiTargetPathInfo(
						"COM_COL_PORT_ID")); //$NON-NLS-1$

		localColumn
				.addColumn(new SJctrVirtualPortIDColumnFromIscsiTargetPathInfo(
						"COM_COL_VPORT_ID")); //$NON-NLS-1$

		SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn(
				"COM_COL_REMOTE"); //$NON-NLS-1$
		this.addColumn(remoteColumn);
		remoteColumn
				.addColumn(new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo(
						"COM_COL_IP_ADDRESS")); //$NON-NLS-1$
		remoteColumn
				.addColumn(new SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo(
						"COM_COL_TCP_PT_NUM")); //$NON-NLS-1$
		remoteColumn
				.addColumn(new SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo(
						"COM_COL_ISCSI_TARGET_NAME")); //$NON-NLS-1$

		// Must equal the identifier given to the port ID column above.
		this.setPrimaryColumn("COM_COL_PORT_ID"); //$NON-NLS-1$

		// SJctrIscsiTargetPathInfo orders its objects by comparing their combined display strings.
		this.setPrimaryClass(SJctrIscsiTargetPathInfo.class);
	}
}
