/*
 * Defines the confirmation-screen table listing the paths to be added. It has the Local group with
 * port ID and virtual port ID. Its Remote group has IP address, TCP port, target name,
 * authentication method, mutual CHAP, CHAP user name and secret, so it is the only path table here
 * with a secret column. SJctrAddIscsiPathConfirmDC fills it from the confirm data's path list and
 * port details, and after the apply wraps it in an error table.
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
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteSecretColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVirtualPortIDColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSIパス確認画面のテーブルのデータモデル
 *
 */
public class SJctrConfirmSelectedIscsiPathTableDataModel extends SJctrTableModelBase<SJmoIscsiTargetPathInfo> {

	/**
	 * テーブル構成の作成
	 */
	@Override
	protected void initTable() {
		SJctrLocalColumn localColumn = new SJctrLocalColumn("COM_COL_LOCAL"); //$NON-NLS-1$
		this.addColumn(localColumn);
		localColumn.addColumn(new SJctrLocalPortIdColumnFromIscsiTargetPathInfo("COM_COL_PORT_ID")); //$NON-NLS-1$

		localColumn.addColumn(new SJctrVirtualPortIDColumnFromIscsiTargetPathInfo("COM_COL_VPORT_ID")); //$NON-NLS-1$

		SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn("COM_COL_REMOTE"); //$NON-NLS-1$
		this.addColumn(remoteColumn);
		// Remote children are attached in this order: the three address columns first, then the
		// authentication columns.
		remoteColumn.addColumn(new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo("COM_COL_IP_ADDRESS")); //$NON-NLS-1$
		remoteColumn.addColumn(new SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo("COM_COL_TCP_PT_NUM")); //$NON-NLS-1$
		remoteColumn.addColumn(new SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo("COM_COL_ISCSI_TARGET_NAME")); //$NON-NLS-1$
		remoteColumn.addColumn(new SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo("COM_COL_AUTH_METHOD")); //$NON-NLS-1$
		// Uses the WhenAdd variant of the mutual CHAP column, as the selected-path table does.
		remoteColumn.addColumn(new SJctrMutualChapColumnFromIscsiTargetPathInfoWhenAdd("COM_COL_MUTUAL_CHAP")); //$NON-NLS-1$
		remoteColumn.addColumn(new SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo("COM_COL_CHAP_USER_NAME")); //$NON-NLS-1$
		// Only this table adds the secret column; the selected-path table stops at the CHAP user
		// name.
		remoteColumn.addColumn(new SJctrRemoteSecretColumnFromIscsiTargetPathInfo("COM_COL_SECRET")); //$NON-NLS-1$

		// The primary column string must equal the port ID column's identifier above.
		this.setPrimaryColumn("COM_COL_PORT_ID"); //$NON-NLS-1$

		this.setPrimaryClass(SJctrIscsiTargetPathInfo.class);
	}
}
