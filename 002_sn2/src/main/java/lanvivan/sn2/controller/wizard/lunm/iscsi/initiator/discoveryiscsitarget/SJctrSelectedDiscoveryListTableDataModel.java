/*
 * Defines the columns of the table of chosen discovery paths. A local group holds port ID and
 * virtual port ID, and a remote group holds IP address and TCP port number. Each group is added to
 * the table and then given its two child columns.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalPortIdColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVirtualPortIDColumnFromIscsiTargetPathInfo;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrTableModelBase;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSI ターゲット検出の対象として選択したパスの一覧(検出エラーの表示にも使います)。
 */
public class SJctrSelectedDiscoveryListTableDataModel extends SJctrTableModelBase<SJmoIscsiTargetPathInfo> {

	private static final long serialVersionUID = 1L;

	@Override
	protected void initTable() {
		SJctrLocalColumn localColumn = new SJctrLocalColumn("COM_COL_LOCAL"); //$NON-NLS-1$
		this.addColumn(localColumn);
		localColumn.addColumn(new SJctrLocalPortIdColumnFromIscsiTargetPathInfo("COM_COL_PORT_ID")); //$NON-NLS-1$
		localColumn.addColumn(new SJctrVirtualPortIDColumnFromIscsiTargetPathInfo("COM_COL_VPORT_ID")); //$NON-NLS-1$

		SJctrRemoteColumn remoteColumn = new SJctrRemoteColumn("COM_COL_REMOTE"); //$NON-NLS-1$
		this.addColumn(remoteColumn);
		remoteColumn.addColumn(new SJctrRemoteIpAddressColumnFromIscsiTargetPathInfo("COM_COL_IP_ADDRESS")); //$NON-NLS-1$
		remoteColumn.addColumn(new SJctrRemoteTCPPortNumColumnFromIscsiTargetPathInfo("COM_COL_TCP_PT_NUM")); //$NON-NLS-1$

		// Port ID is the primary column. The primary class is the discovery info type, not the
		// SJmoIscsiTargetPathInfo named as the row type.
		this.setPrimaryColumn("COM_COL_PORT_ID"); //$NON-NLS-1$
		this.setPrimaryClass(SJctrDiscoveryIscsiTargetInfo.class);
	}
}
