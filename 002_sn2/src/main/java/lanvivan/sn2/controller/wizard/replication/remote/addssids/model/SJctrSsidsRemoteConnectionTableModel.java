/*
 * Defines the columns of a remote connection table and how its rows are identified. The connection
 * type, local CU and remote columns are added at top level. The remote column then receives three
 * child columns: model/serial, CU and SSID. The path group ID, number of remote paths and minimum
 * number of paths columns follow at top level. Rows are keyed by the remote model/serial column
 * together with the SJmoRemoteReplicationRCUInfo class, so that column must exist before
 * setPrimaryColumn names it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addssids.model;

import lanvivan.sn2.controller.com.column.replication.SJctrConnectionTypeColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMinNumOfPathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfRemotePathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSsidColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmConnectTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * Only initTable is overridden; every other table behaviour comes from
 * SJctrSelectedRmConnectTableDataModelBase.
 */
public class SJctrSsidsRemoteConnectionTableModel extends SJctrSelectedRmConnectTableDataModelBase{
	@Override
	protected void initTable() {
		SJctrConnectionTypeColumnFromReplicaCuInfo connectionColumn = new SJctrConnectionTypeColumnFromReplicaCuInfo("COM_COL_CONNECTION");
		addColumn(connectionColumn);

		SJctrLocalCuColumnFromReplicaCuInfo localCuColumn = new SJctrLocalCuColumnFromReplicaCuInfo("COM_COL_LOCAL_CU");
		addColumn(localCuColumn);

		SJctrRemoteStorageSysColumn remoteColumn = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
		addColumn(remoteColumn);

		// The remote column is fetched again by its key, so the child columns are attached to
		// whatever instance the base class holds under "COM_COL_REMOTE".
		remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
		SJctrModelSNoColumnFromReplicaCuInfo remoteModelSNoColumn = new SJctrModelSNoColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL");
		// The child columns are added to the remote column in the order model/serial, CU, SSID,
		// instead of being added to the table itself.
		remoteColumn.addColumn(remoteModelSNoColumn);

		SJctrCuColumnFromReplicaCuInfo cuColumn = new SJctrCuColumnFromReplicaCuInfo("COM_COL_REMOTE_CU");
		remoteColumn.addColumn(cuColumn);

		SJctrSsidColumnFromReplicaRcuInfo ssidColumn = new SJctrSsidColumnFromReplicaRcuInfo("COM_COL_REMOTE_SSID_WIDE");
		remoteColumn.addColumn(ssidColumn);

		// From here the columns go back to top level, after the remote group.
		SJctrPathGroupIdColumnFromReplicaCuInfo pathGroupIdColumn = new SJctrPathGroupIdColumnFromReplicaCuInfo("COM_COL_PATH_GROUP_ID");
		addColumn(pathGroupIdColumn);

		SJctrNumOfRemotePathsColumnFromReplicaRcuInfo numOfPathsColumn = new SJctrNumOfRemotePathsColumnFromReplicaRcuInfo("COM_COL_NUM_OF_RMT_PATH");
		addColumn(numOfPathsColumn);
		
		SJctrMinNumOfPathsColumnFromReplicaRcuInfo minNumOfPaths = new SJctrMinNumOfPathsColumnFromReplicaRcuInfo("COM_COL_MIN_NUM_OF_PATH");
		addColumn(minNumOfPaths);
		
		// 行データを一意に識別するカラムをセットする
		setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
		// The primary class is set together with the primary column, which lives inside the remote
		// group rather than at top level.
		setPrimaryClass(SJmoRemoteReplicationRCUInfo.class);
	}
}
