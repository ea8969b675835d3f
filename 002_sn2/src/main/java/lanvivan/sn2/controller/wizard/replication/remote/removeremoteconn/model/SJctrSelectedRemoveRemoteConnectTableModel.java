/*
 * Defines the columns of the table that shows the remote connection picked for removal. initTable
 * adds them in display order: connection type and local CU come first. Next come remote storage
 * system columns, whose layout depends on SJctrDataController.isHM(). Path group ID, channel type,
 * path status and number of remote paths follow. Last, it sets the remote model/serial column as
 * the primary column and SJmoRemoteReplicationRCUInfo as the primary class.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn.model;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.replication.SJctrChannelTypeColumnFromRemotePathInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrConnectionTypeColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfRemotePathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSsidColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrSelectedRmConnectTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 *
 * 削除対象リモート接続の選択結果をセットするテーブルモデルクラス。
 *
 */
public class SJctrSelectedRemoveRemoteConnectTableModel extends SJctrSelectedRmConnectTableDataModelBase {

    @Override
    protected void initTable() {

        SJctrConnectionTypeColumnFromReplicaCuInfo connection = new SJctrConnectionTypeColumnFromReplicaCuInfo("COM_COL_CONNECTION");
        addColumn(connection);

        SJctrLocalCuColumnFromReplicaCuInfo localCU = new SJctrLocalCuColumnFromReplicaCuInfo("COM_COL_LOCAL_CU");
        addColumn(localCU);

        // In the HM branch one flat column carries the remote model/serial. In the other branch a
        // parent "COM_COL_REMOTE" column groups three child columns: model/serial, CU and SSID.
        if(SJctrDataController.isHM())
        {
            // HM用
            SJctrRemoteStorageSysColumnFromReplicaCuInfo remoteModelSNo = new SJctrRemoteStorageSysColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL");
            addColumn(remoteModelSNo);
        }
        else
        {
            // HM以外用
            SJctrRemoteStorageSysColumn remote = new SJctrRemoteStorageSysColumn("COM_COL_REMOTE");
            addColumn(remote);
            // The column is looked up again by its key after being added, and the child columns
            // are attached to the object that lookup returns. The cast holds because the column
            // just added under this key is an SJctrRemoteStorageSysColumn.
            SJctrRemoteStorageSysColumn rsc = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");

            // This child uses the same key "COM_COL_REMOTE_MODEL_SERIAL" as the HM column, so the
            // primary column set at the end names an existing column in both branches.
            SJctrModelSNoColumnFromReplicaCuInfo remoteModelSNo = new SJctrModelSNoColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL");
            rsc.addColumn(remoteModelSNo);

            SJctrCuColumnFromReplicaCuInfo remoteCu = new SJctrCuColumnFromReplicaCuInfo("COM_COL_REMOTE_CU");
            rsc.addColumn(remoteCu);

            SJctrSsidColumnFromReplicaRcuInfo remoteSsid = new SJctrSsidColumnFromReplicaRcuInfo("COM_COL_REMOTE_SSID");
            rsc.addColumn(remoteSsid);
        }

        // The columns from here on are added at top level after the remote columns, whichever
        // branch ran.
        SJctrPathGroupIdColumnFromReplicaCuInfo pathGroupId = new SJctrPathGroupIdColumnFromReplicaCuInfo("COM_COL_PATH_GROUP_ID");
        addColumn(pathGroupId);

        SJctrChannelTypeColumnFromRemotePathInfo channelType = new SJctrChannelTypeColumnFromRemotePathInfo("COM_COL_CHANNEL_TYPE");
        addColumn(channelType);

        SJctrStatusColumnFromReplicaRcuInfo status = new SJctrStatusColumnFromReplicaRcuInfo("COM_COL_PATH_STATUS");
        addColumn(status);

        SJctrNumOfRemotePathsColumnFromReplicaRcuInfo numOfRmtPath = new SJctrNumOfRemotePathsColumnFromReplicaRcuInfo("COM_COL_NUM_OF_RMT_PATH");
        addColumn(numOfRmtPath);

        // This runs only after every column is registered, so the key resolves to the flat HM
        // column or to the nested child column.
        super.setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");

        super.setPrimaryClass(SJmoRemoteReplicationRCUInfo.class);
    }
}
