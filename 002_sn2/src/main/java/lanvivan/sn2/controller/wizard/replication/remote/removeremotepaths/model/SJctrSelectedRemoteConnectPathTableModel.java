/*
 * Builds the column layout for a table of selected remote connections whose rows are
 * SJmoRemoteReplicationRCUInfo objects. Columns are added in display order: connection type and
 * local CU first, then the remote system information, then path group ID, channel type, remote
 * path count and minimum path count. The remote part depends on SJctrDataController.isHM(). It is
 * either one combined model/serial column, or a parent remote column holding model/serial, CU and
 * SSID child columns.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths.model;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrChannelTypeColumnFromRemotePathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrConnectionTypeColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMinNumOfPathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfRemotePathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSsidColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmConnectTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * Remove Remote Path Table Model.
 */
public class SJctrSelectedRemoteConnectPathTableModel extends SJctrSelectedRmConnectTableDataModelBase{

    @Override
    protected void initTable() {
        // Create connection type column.
        addColumn(new SJctrConnectionTypeColumnFromReplicaCuInfo("COM_COL_CONNECTION"));
        // Create local cu column.
        addColumn(new SJctrLocalCuColumnFromReplicaCuInfo("COM_COL_LOCAL_CU"));
        
        // Create remote column.
        SJctrRemoteStorageSysColumn remoteColumn;
        // Both branches create a column keyed COM_COL_REMOTE_MODEL_SERIAL. It is top-level here
        // and nested under the remote column otherwise, so the key passed to setPrimaryColumn
        // below exists in both layouts.
        if (SJctrDataController.isHM()) {
            // HM
            addColumn(new SJctrRemoteStorageSysColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL"));
        }
        else {
            addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
            // The column is fetched back by its key right after addColumn so that child columns
            // can be attached to it. This lookup depends on the addColumn call above having run
            // first.
            remoteColumn = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
            SJctrModelSNoColumnFromReplicaCuInfo remoteModelSNoColumn = new SJctrModelSNoColumnFromReplicaCuInfo(
                    "COM_COL_REMOTE_MODEL_SERIAL");
            remoteColumn.addColumn(remoteModelSNoColumn);
            remoteColumn.addColumn(new SJctrCuColumnFromReplicaCuInfo("COM_COL_REMOTE_CU"));
            remoteColumn.addColumn(new SJctrSsidColumnFromReplicaRcuInfo(
                    "COM_COL_REMOTE_SSID"));
        }
        
        addColumn(new SJctrPathGroupIdColumnFromReplicaCuInfo("COM_COL_PATH_GROUP_ID"));
        addColumn(new SJctrChannelTypeColumnFromRemotePathInfo("COM_COL_CHANNEL_TYPE"));
        addColumn(new SJctrNumOfRemotePathsColumnFromReplicaRcuInfo("COM_COL_NUM_OF_RMT_PATH"));
        SJctrMinNumOfPathsColumnFromReplicaRcuInfo minNumOfPaths = 
        	new SJctrMinNumOfPathsColumnFromReplicaRcuInfo("COM_COL_MIN_NUM_OF_PATH");
        
        addColumn(minNumOfPaths);
        
        // Rows are identified by the remote model/serial column and typed as
        // SJmoRemoteReplicationRCUInfo.
        setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
        setPrimaryClass(SJmoRemoteReplicationRCUInfo.class);
    }

}
