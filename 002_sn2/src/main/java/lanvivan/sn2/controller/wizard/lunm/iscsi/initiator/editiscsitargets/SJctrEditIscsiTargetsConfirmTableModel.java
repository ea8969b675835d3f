/*
 * Lays out the confirm table for iSCSI path target edits. A local group holds port name and
 * virtual port ID. A remote group holds IP address, target name, authentication method, mutual
 * CHAP and user name, so the authentication settings sit next to the path they apply to.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVirtualPortIDColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSI ターゲット編集(iSCSI パス)確認画面のテーブル: パスと変更後の認証情報。
 */
public class SJctrEditIscsiTargetsConfirmTableModel extends SJctrTableModelBase<SJmoIscsiTargetPathInfo> {

	@Override
	protected void initTable() {
		// ローカルグループ
		SJctrLocalColumn localColumn = new SJctrLocalColumn("COM_COL_LOCAL");
		addColumn(localColumn);
		localColumn.addColumn(new SJctrPortIdColumnFromIscsiTargetPathInfo("COM_COL_LOCAL_PTNAME"));
		localColumn.addColumn(new SJctrVirtualPortIDColumnFromIscsiTargetPathInfo("COM_COL_VPORT_ID"));

		// リモートグループ
		SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn("COM_COL_REMOTE");
		addColumn(remoteColumn);
		remoteColumn.addColumn(new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo("COM_COL_IP_ADDRESS"));
		remoteColumn.addColumn(new SJctrRemoteIscsiTargetNameColumnFromIscsiTargetPathInfo("COM_COL_ISCSI_TARGET_NAME"));
		// These last three columns show the authentication values held by each path copy.
		remoteColumn.addColumn(new SJctrRemoteAuthenticationMethodColumnFromIscsiTargetPathInfo("COM_COL_AUTH_METHOD"));
		remoteColumn.addColumn(new SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo("COM_COL_MUTUAL_CHAP"));
		remoteColumn.addColumn(new SJctrRemoteChapUserNameColumnFromIscsiTargetPathInfo("COM_COL_USER_NAME"));

		// The local port name is the primary column, and rows are typed as
		// SJmoIscsiTargetPathInfo, matching the list the confirm screen passes in.
		setPrimaryColumn("COM_COL_LOCAL_PTNAME");
		setPrimaryClass(SJmoIscsiTargetPathInfo.class);
	}
}
