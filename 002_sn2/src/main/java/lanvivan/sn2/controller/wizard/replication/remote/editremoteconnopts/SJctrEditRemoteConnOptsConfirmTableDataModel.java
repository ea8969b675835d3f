/*
 * Defines the columns of the confirmation table, with one row per selected remote connection held
 * as an SJmoRemoteReplicationRCUInfo. initTable first adds the connection type and local CU
 * columns. It then adds remote storage columns whose layout depends on SJctrDataController.isHM(),
 * followed by the path group, path count, timing and freeze option columns. Rows are keyed by the
 * COM_COL_REMOTE_MODEL_SERIAL column.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrConnectionTypeColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFreezeOptionColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMinNumOfPathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfRemotePathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRioMihTimeColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRoundTripTimeColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSsidColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmConnectTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

public class SJctrEditRemoteConnOptsConfirmTableDataModel extends SJctrSelectedRmConnectTableDataModelBase
{

	@Override
	protected void initTable()
	{
		addColumn(new SJctrConnectionTypeColumnFromReplicaCuInfo("COM_COL_CONNECTION"));
		
		addColumn(new SJctrLocalCuColumnFromReplicaCuInfo("COM_COL_LOCAL_CU"));

		// When isHM() is true, a single combined remote model and serial column is used. Otherwise
		// a parent COM_COL_REMOTE column groups nested model/serial, CU and SSID child columns.
		if (SJctrDataController.isHM()) {
			addColumn(new SJctrRemoteStorageSysColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL"));
		} else {
			addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
			// The column is fetched back by its key so that child columns can be attached to it.
			// The cast holds only because the column just added under COM_COL_REMOTE is an
			// SJctrRemoteStorageSysColumn.
			SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
			SJctrModelSNoColumnFromReplicaCuInfo remoteModelSNoColumn = new SJctrModelSNoColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL");
			remoteColumn.addColumn(remoteModelSNoColumn);
			remoteColumn.addColumn(new SJctrCuColumnFromReplicaCuInfo("COM_COL_REMOTE_CU"));
			remoteColumn.addColumn(new SJctrSsidColumnFromReplicaRcuInfo("COM_COL_REMOTE_SSID"));
		}
		// パス閉塞監視グループ
        addColumn(new SJctrPathGroupIdColumnFromReplicaCuInfo("COM_COL_PATH_GROUP_ID"));

        // マルチパスの数	
        addColumn(new SJctrNumOfRemotePathsColumnFromReplicaRcuInfo("COM_COL_NUM_OF_RMT_PATH"));

		//Min number of paths
		SJctrMinNumOfPathsColumnFromReplicaRcuInfo minNumOfPaths = new SJctrMinNumOfPathsColumnFromReplicaRcuInfo("COM_COL_MIN_NUM_OF_PATH");
		// Each column is created into a local variable and then added. Its key string is how other
		// code in the model refers to it.
		addColumn(minNumOfPaths);
		
		//RIO MIH Time
		SJctrRioMihTimeColumnFromReplicaRcuInfo rioMihTime = new SJctrRioMihTimeColumnFromReplicaRcuInfo("COM_COL_RIO_MIH_TIME");
		addColumn(rioMihTime);
		
		//Round trip time
		SJctrRoundTripTimeColumnFromReplicaRcuInfo roundTripTime =	new SJctrRoundTripTimeColumnFromReplicaRcuInfo("COM_COL_ROUND_TRIP_TIME");
        addColumn(roundTripTime);

        //Freeze Option
        SJctrFreezeOptionColumnFromReplicaRcuInfo freezeOption = new SJctrFreezeOptionColumnFromReplicaRcuInfo(
                "COM_COL_FREEZE_OPTION");
        addColumn(freezeOption);

		// Both branches create a column with the key COM_COL_REMOTE_MODEL_SERIAL, top-level in one
		// branch and nested under COM_COL_REMOTE in the other. Renaming that key in either branch
		// must be matched here.
		setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
		// This matches the element type of the list that the confirm controller passes in through
		// setBasicDataList.
		setPrimaryClass(SJmoRemoteReplicationRCUInfo.class);
	}

	
}
