/*
 * Defines the remote path table. A local group holds port ID, port type and virtual port ID, a
 * remote group holds port ID, IP address and TCP port, and a status column comes last. Rows are
 * keyed by the local port name column, with SJmoRemoteReplicationRCUPathInfo as the primary class.
 * The RCU info list and the target path list are held in fields and re-registered as basic data on
 * every getBasicDataList call, so columns reading them see whatever the setters last stored.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewremoteconnprops;

import java.util.List;

import lanvivan.sn2.controller.com.column.iscsi.SJctrLocalColumn;
import lanvivan.sn2.controller.com.column.iscsi.SJctrRemoteColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForLocalFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPortTypeColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteIPAddressColumnFromRemotePathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteTCPPortNumColumnFromRemotePathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualPortIDColumnFromReplicaRcuPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmPathTableDataModelBase;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;

public class SJctrViewRemoteConnPropsTableModel extends SJctrSelectedRmPathTableDataModelBase {
	
	/**
	 * Both fields stay null until their setters run; getBasicDataList registers null for either
	 * one if it is called first.
	 */
	private List<SJmoRemoteReplicationRCUInfo> rcuInfo = null;
	private List<SJctrRemoteReplicationTargetPathInfo> remotePathInfo = null;
	
	/**
	 * Each parent column is added to the table before its child columns are attached.
	 * setPrimaryColumn names the local port name column by the same identifier given to it here.
	 */
	@Override
	protected void initTable() {
		
		SJctrLocalColumn parent_Local = new SJctrLocalColumn("COM_COL_LOCAL");
		addColumn(parent_Local);
		parent_Local.addColumn(new SJctrPortIdColumnForLocalFromReplicaRcuPathInfo("COM_COL_LOCAL_PTNAME"));
		parent_Local.addColumn(new SJctrPortTypeColumnFromReplicaRcuPathInfo("COM_COL_PORT_TYPE"));
		parent_Local.addColumn(new SJctrVirtualPortIDColumnFromReplicaRcuPathInfo("COM_COL_VIRTUAL_PORT_ID"));
		
		SJctrRemoteColumn parent_Remote = new SJctrRemoteColumn("COM_COL_REMOTE");
		addColumn(parent_Remote);
		parent_Remote.addColumn(new SJctrPortIdColumnForRemoteFromReplicaRcuPathInfo("COM_COL_REMOTE_PTNAME"));
		parent_Remote.addColumn(new SJctrRemoteIPAddressColumnFromRemotePathInfo("COM_COL_IP_ADDRESS"));
		parent_Remote.addColumn(new SJctrRemoteTCPPortNumColumnFromRemotePathInfo("COM_COL_TCP_PT_NUM"));
		
		addColumn(new SJctrStatusColumnFromReplicaRcuPathInfo("COM_COL_REMOTE_CONN_STATUS"));
		
		setPrimaryColumn("COM_COL_LOCAL_PTNAME");
		setPrimaryClass(SJmoRemoteReplicationRCUPathInfo.class);
		
	}
	
	/**
	 * Registers both extra lists on every call before delegating, so a setter called between two
	 * calls takes effect on the next one.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls)
	{
		setBasicData(SJmoRemoteReplicationRCUInfo.class, rcuInfo);
		setBasicData(SJctrRemoteReplicationTargetPathInfo.class, remotePathInfo);
		return super.getBasicDataList(cls);
	}
	/**
	 * Stores the given list reference as is; later changes made to that list are seen by the
	 * table.
	 */
	public void setRemoteReplicationRCUInfo(List<SJmoRemoteReplicationRCUInfo> rcuInfo)
	{
		this.rcuInfo = rcuInfo;
	}
	/**
	 * Receives the iSCSI-then-Fibre entries the dialog controller builds, stored as given.
	 */
	public void setRemotePathInfo(List<SJctrRemoteReplicationTargetPathInfo> remotePathInfo)
	{
		this.remotePathInfo  = remotePathInfo;
	}
	
	
}
