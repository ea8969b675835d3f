/*
 * Feeds the main remote connections table. makeModelDirect registers one fetch request for the
 * remote replication manager data. getBasicDataList later reads that result back from the basic
 * data map, flattens the per-unit connection entries plus the free entry into one list, and sorts
 * it. initTable defines the columns, whose layout depends on SJctrDataController.isHM(), and marks
 * the model-serial column and the MCU info class as primary. The filter and range hooks contribute
 * nothing.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.from;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.replication.SJctrConnectionTypeColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaModelSNoColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSsidColumnFromReplicaMcuInfo;
import lanvivan.sn2.controller.com.comparator.SJctrCuInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;

/**
 * リモートコネクションのメインテーブル用モデルクラス
 *
 */
public class SJctrRemoteConnectionsFromTopTableModel extends SJctrTableDataModel {

    /**
     * コンストラクタ
     */
    public SJctrRemoteConnectionsFromTopTableModel() {
    }

    /**
     * Returns a new empty list for every kind class, so this hook supplies no search terms.
     */
    @Override
    protected  List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
     * Gives no range for any kind class and returns null instead of a range object.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected void makeModelDirect() {
        // Calls the base first, then appends to the inherited directList rather than replacing it.
        super.makeModelDirect();

        SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        // The request carries the manager kind with no range and no filter terms. getBasicDataList
        // reads its result back under the same kind class.
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));
    }

    /**
     * Ignores cls and always builds rows from the manager list. If the list is missing or empty,
     * or its first element is null, it logs and returns an empty list, never null.
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<SJmoRemoteReplicationMCUInfo> tableDataList = new ArrayList<SJmoRemoteReplicationMCUInfo>();
        // This is an unchecked cast, which assumes the map value for this key holds manager
        // objects.
        List<SJmoRemoteReplicationMRCUInfoMgr> mrcuInfoMgrList = (List<SJmoRemoteReplicationMRCUInfoMgr>)getBasicDataMap().get(SJmoGetRemoteReplicationMRCUInfoMgr.class);
        if (null == mrcuInfoMgrList) {
            logUty.putlog("getBasicDataList", "Information of SJmoRemoteReplicationMRCUInfoMgr data list is null.");
            return tableDataList;
        }

        if (0 == mrcuInfoMgrList.size()) {
            logUty.putlog("getBasicDataList", "Size of SJmoRemoteReplicationMRCUInfoMgr data list is zero.");
            return tableDataList;
        }

        // Only the first manager is read, and any further elements are ignored.
        SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = mrcuInfoMgrList.get(0);
        if (null == mrcuInfoMgr) {
            logUty.putlog("getBasicDataList", "Information of SJmoRemoteReplicationMRCUInfoMgr is null.");
            return tableDataList;
        }

        // Example: two entries holding 2 and 1 MCU infos, plus a free entry holding 1, give 4 rows
        // before sorting. A null array skips straight to the free entry.
        SJmoRemoteReplicationMRCUInfo[] mrcuInfoList = mrcuInfoMgr.getMRCUInfoList();
        if (mrcuInfoList != null) {
            for (SJmoRemoteReplicationMRCUInfo mrcuInfo: mrcuInfoList) {
                ArrayList<SJmoRemoteReplicationMCUInfo> mcuInfoList = mrcuInfo.getTrueCopyMCUInfoList();
                for (SJmoRemoteReplicationMCUInfo mcuInfo: mcuInfoList) {
                    tableDataList.add(mcuInfo);
                }
            }
        }

        // Free-info entries are appended after the regular ones and go into the same sorted table.
        SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = mrcuInfoMgr.getMRCUFreeInfo();
        if (mrcuFreeInfo != null) {
            ArrayList<SJmoRemoteReplicationMCUInfo> mcuFreeInfoList = mrcuFreeInfo.getTrueCopyMCUInfoList();
            for (SJmoRemoteReplicationMCUInfo mcuInfo: mcuFreeInfoList) {
                tableDataList.add(mcuInfo);
            }
        }

        // The final row order comes from SJctrCuInfoComparator, not from the order in which
        // entries were gathered.
        Collections.sort(tableDataList, new SJctrCuInfoComparator());

        return tableDataList;
    }

    /**
     * Columns are added in this order: connection type, local CU, the remote column or group, then
     * path group ID.
     */
    @Override
    protected void initTable() {
        SJctrConnectionTypeColumnFromReplicaCuInfo connectionTypeColumn = new SJctrConnectionTypeColumnFromReplicaCuInfo("COM_COL_CONNECTION");
        connectionTypeColumn.setShowColumnAlways(true);
        addColumn(connectionTypeColumn);

        SJctrLocalCuColumnFromReplicaCuInfo localCuColumn = new SJctrLocalCuColumnFromReplicaCuInfo("COM_COL_LOCAL_CU");
        localCuColumn.setShowColumnAlways(true);
        addColumn(localCuColumn);

        // Both branches create a column named COM_COL_REMOTE_MODEL_SERIAL, which setPrimaryColumn
        // below relies on. With isHM() it is a top-level column; otherwise it is a sub-column of
        // the COM_COL_REMOTE group.
        if (SJctrDataController.isHM() == true) {
            SJctrRemoteStorageSysColumnFromReplicaCuInfo hmRemoteColumn = new SJctrRemoteStorageSysColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL");
            hmRemoteColumn.setShowColumnAlways(true);
            hmRemoteColumn.setItemInfo(1);
            hmRemoteColumn.setCellObj(new SJctrRReplicaModelSNoColumnCellObject());
            addColumn(hmRemoteColumn);
        } else {
            // The non-HM layout groups the remote columns under one parent. That parent is added
            // first so getColumnInfo can return it by name just below.
            addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));

            // 「リモートストレージシステム」カラムに「リモートモデル(シリアル番号)」サブカラム追加
            SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
            SJctrModelSNoColumnFromReplicaCuInfo remoteModelSNoColumn = new SJctrModelSNoColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL");
            remoteModelSNoColumn.setShowColumnAlways(true);
            remoteModelSNoColumn.setItemInfo(1);
            remoteModelSNoColumn.setCellObj(new SJctrRReplicaModelSNoColumnCellObject());
            remoteColumn.addColumn(remoteModelSNoColumn);

            // 「リモートストレージシステム」カラムに「リモートCU」サブカラム追加
            SJctrCuColumnFromReplicaCuInfo cuColumn = new SJctrCuColumnFromReplicaCuInfo("COM_COL_REMOTE_CU");
            cuColumn.setShowColumnAlways(true);
            remoteColumn.addColumn(cuColumn);

            // The SSID sub-column is the only leaf column here that is not set to always show.
            remoteColumn.addColumn(new SJctrSsidColumnFromReplicaMcuInfo("COM_COL_REMOTE_SSID"));
        }

        SJctrPathGroupIdColumnFromReplicaCuInfo pathGroupIdColumn = new SJctrPathGroupIdColumnFromReplicaCuInfo("COM_COL_PATH_GROUP_ID");
        pathGroupIdColumn.setShowColumnAlways(true);
        addColumn(pathGroupIdColumn);

        // The primary column and class are set last, after every column exists. The class matches
        // the element type of the list that getBasicDataList returns.
        setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
        setPrimaryClass(SJmoRemoteReplicationMCUInfo.class);
    }
}
