/*
 * Defines the table of paths chosen on the wizard screen. It has the Local group with port ID and
 * virtual port ID, and a Remote group with IP address, TCP port, target name, authentication
 * method, mutual CHAP and CHAP user name. It lacks only the confirm table's secret column, and it
 * adds three authentication columns to the available-path table. Rows are keyed by the port ID
 * column and use the SJctrIscsiTargetPathInfo class.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrMutualChapColumnFromIscsiTargetPathInfoWhenAdd;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVirtualPortIDColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * ウィザード画面で選択されたiSCSIパスのリストのデータモデル
 *
 */
public class SJctrSelectedIscsiPathTableDataModel extends SJctrTableModelBase<SJmoIscsiTargetPathInfo> {

	/**
	 * テーブル構成の作成
	 */
	@Override
	protected void initTable() {
		SJctrLocalColumn localColumn = new SJctrLocalColumn("COM_COL_LOCAL"); //$NON-NLS-1$
		// Each group is added to the table before its children are attached to it.
		this.addColumn(localColumn);
		localColumn.addColumn(new SJctrLocalPortIdColumnFromIscsiTargetPathInfo("COM_COL_PORT_ID")); //$NON-NLS-1$

		localColumn.addColumn(new SJctrVirtualPortIDColumnFromIscsiTargetPathInfo("COM_COL_VPORT_ID")); //$NON-NLS-1$

		SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn("COM_COL_REMOTE"); //$NON-NLS-1$
		this.addColumn(remoteColumn);
		remoteColumn.addColumn(new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo("COM_COL_IP_ADDRESS")); //$NON-NLS-1$
		remoteColumn.addColumn(new SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo("COM_COL_TCP_PT_NUM")); //$NON-NLS-1$
		remoteColumn.addColumn(new SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo("COM_COL_ISCSI_TARGET_NAME")); //$NON-NLS-1$
		// The authentication columns follow the address columns: method, then mutual CHAP (the
		// WhenAdd variant), then CHAP user name.
		remoteColumn.addColumn(new SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo("COM_COL_AUTH_METHOD")); //$NON-NLS-1$
		remoteColumn.addColumn(new SJctrMutualChapColumnFromIscsiTargetPathInfoWhenAdd("COM_COL_MUTUAL_CHAP")); //$NON-NLS-1$
		remoteColumn.addColumn(new SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo("COM_COL_CHAP_USER_NAME")); //$NON-NLS-1$

		// Must equal the identifier given to the port ID column above.
		this.setPrimaryColumn("COM_COL_PORT_ID"); //$NON-NLS-1$

		this.setPrimaryClass(SJctrIscsiTargetPathInfo.class);
	}
}
