/*
 * Builds the table of remote replication connections from this storage system, where each row is
 * one SJmoRemoteReplicationRCUInfo. makeModelDirect registers two data requests: remote
 * replication MRCU info and all resource groups. After the base class has filled getBasicDataMap,
 * keyed by each request's kind class, getBasicDataList merges the TrueCopy RCU entries from every
 * MRCU and from the separate free MRCU. It then prunes them against the user's resource groups and
 * sorts them. initTable defines the columns, with a different remote storage layout when isHM is
 * true, and sets the primary column and row class to match the rows returned.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.to;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.replication.SJctrConnectionTypeColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFreezeOptionColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCuColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMinNumOfPathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrModelSNoColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfRemotePathsColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaModelSNoColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRReplicaPathStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumnFromReplicaCuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRioMihTimeColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRoundTripTimeColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSsidColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromReplicaRcuInfo;
import lanvivan.sn2.controller.com.comparator.SJctrCuInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Table data model whose rows come from getBasicDataList and whose columns come from initTable.
 */
public class SJctrRemoteConnectionsToTopTableModel extends SJctrTableDataModel
{
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass)
    {
        // An empty list means no search term narrows any kind class requested by the base class.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
    {
        // Null means no range is applied, so the whole result set of any kind is used.
        return null;
    }

    /**
     * モデルデータ収集情報を作成します
     */
    @Override
    protected void makeModelDirect()
    {
        // The base class requests are kept, and the two below are appended after them in
        // directList.
        super.makeModelDirect();

        // RCU情報収集モデルを設定
        {
            // This kind class is also the key that getBasicDataList uses to read the result back
            // from getBasicDataMap.
            SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
            // A null range and an empty filter list request the whole data set.
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            directList.add(new SJctrGetDirectWrapper(direct));
        }
        // リソースグループ情報収集モデルを設定
        {
            // All resource groups are needed so that getBasicDataList can build the
            // SJctrResourceGroupUtility that prunes the rows.
            SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            directList.add(new SJctrGetDirectWrapper(direct));
        }
    }

    /**
     * テーブルデータ取得元の基本データリストを取得します.
     * これにフィルターやレンジをかけたものがテーブルデータになります
     * @param cls テーブルデータに対応するmodelクラス
     *            対応したリストを作成できない場合はこのクラスのテーブルデータにはなりません
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls)
    {
        // Every early return below gives this empty list, so a missing or empty data set shows an
        // empty table rather than failing.
        List<SJmoRemoteReplicationRCUInfo> tableDataList = new ArrayList<>();

        // Remote Replicationデータ取得
        List<SJmoRemoteReplicationMRCUInfoMgr> mrcuInfoMgrList = (List<SJmoRemoteReplicationMRCUInfoMgr>)this.getBasicDataMap().get(SJmoGetRemoteReplicationMRCUInfoMgr.class);
        // Null and empty results are checked separately so the log tells which case happened.
        if (null == mrcuInfoMgrList)
        {
            logUty.putlog("getBasicDataList", "Information of SJmoRemoteReplicationMRCUInfoMgr data list is null.");
            return tableDataList;
        }
        if (0 == mrcuInfoMgrList.size())
        {
            logUty.putlog("getBasicDataList", "Size of SJmoRemoteReplicationMRCUInfoMgr data list is zero.");
            return tableDataList;
        }

        // RSG情報取得
        List<SJmoRSGgetAllRsgs> allRsgs = (List<SJmoRSGgetAllRsgs>)this.getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
        if (null == allRsgs)
        {
            logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs data list is null.");
            return tableDataList;
        }
        if (0 == allRsgs.size())
        {
            logUty.putlog("getBasicDataList", "Size of SJmoRSGgetAllRsgs data list is zero.");
            return tableDataList;
        }
        // Only the first element is read; any further elements in the list are ignored.
        SJmoRSGgetAllRsgs allRsg = allRsgs.get(0);
        if (null == allRsg)
        {
            logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
            return tableDataList;
        }
        // As with the resource groups, only the first manager is used, and a null element gives an
        // empty table.
        SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = mrcuInfoMgrList.get(0);
        if (null == mrcuInfoMgr)
        {
            logUty.putlog("getBasicDataList", "Information of SJmoRemoteReplicationMRCUInfoMgr is null.");
            return tableDataList;
        }

        // The owning user controller and the resource group data together form the utility handed
        // to removeNoResourceRCUInfo.
        SJctrUserController userCtrl = getDataController().getOwner();
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);

        // ターゲットRemoteストレージ一覧を取得
        List<SJmoRemoteReplicationRCUInfo> tmpList = new ArrayList<>();
        // A null array is skipped, but each MRCU's TrueCopy list is iterated without a null check.
        SJmoRemoteReplicationMRCUInfo[] mrcuInfoList = mrcuInfoMgr.getMRCUInfoList();
        if (mrcuInfoList != null)
        {
            // Entries are appended in array order, so before sorting tmpList holds each MRCU's
            // entries in turn.
            for (SJmoRemoteReplicationMRCUInfo mrcuInfo : mrcuInfoList)
            {
                ArrayList<SJmoRemoteReplicationRCUInfo> rcuInfoList = mrcuInfo.getTrueCopyRCUInfoList();
                for (SJmoRemoteReplicationRCUInfo rcuInfo : rcuInfoList)
                {
                    tmpList.add(rcuInfo);
                }
            }
        }
        // The free MRCU info is optional; its TrueCopy entries are appended after those of the
        // MRCU array.
        SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = mrcuInfoMgr.getMRCUFreeInfo();
        if (mrcuFreeInfo != null)
        {
            ArrayList<SJmoRemoteReplicationRCUInfo> rcuInfoList = mrcuFreeInfo.getTrueCopyRCUInfoList();
            for (SJmoRemoteReplicationRCUInfo rcuInfo : rcuInfoList)
            {
                tmpList.add(rcuInfo);
            }
        }
        // リソース情報なしのリモートストレージ情報を削除
        tableDataList = SJctrRemoteReplicationUtility.removeNoResourceRCUInfo(tmpList, rsgUtil);

        // ソート処理
        Collections.sort(tableDataList, new SJctrCuInfoComparator());

        return tableDataList;
    }

     /**
     * テーブルカラムの初期化を行います
     */
    @Override
    protected void initTable()
    {
        // Columns marked setShowColumnAlways(true) here and below are set apart from the four at
        // the end, which are marked setShowColumnDefault(false).
        SJctrConnectionTypeColumnFromReplicaCuInfo connectionTypeColumn = new SJctrConnectionTypeColumnFromReplicaCuInfo("COM_COL_CONNECTION");
        connectionTypeColumn.setShowColumnAlways(true);
        addColumn(connectionTypeColumn);

        SJctrLocalCuColumnFromReplicaCuInfo localCuColumn = new SJctrLocalCuColumnFromReplicaCuInfo("COM_COL_LOCAL_CU");
        localCuColumn.setShowColumnAlways(true);
        addColumn(localCuColumn);

        // Both branches create a column with the id COM_COL_REMOTE_MODEL_SERIAL, which initTable
        // later names as the primary column. In the HM branch it is a single top-level column.
        // Otherwise it is a child of the COM_COL_REMOTE group column, next to remote CU and SSID.
        if (SJctrDataController.isHM())
        {
            SJctrRemoteStorageSysColumnFromReplicaCuInfo hmRemoteColumn = new SJctrRemoteStorageSysColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL");
            hmRemoteColumn.setShowColumnAlways(true);
            // setItemInfo(1) is always paired with a cell object in this method, here and for the
            // non-HM serial column and the path status column.
            hmRemoteColumn.setItemInfo(1);
            hmRemoteColumn.setCellObj(new SJctrRReplicaModelSNoColumnCellObject());
            addColumn(hmRemoteColumn);
        }
        else
        {
            // ターゲットストレージカラム
            addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));

            // The returned column is cast to SJctrRemoteStorageSysColumn, so the id must keep
            // referring to the group column added just above.
            SJctrRemoteStorageSysColumn remoteColumn = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
            SJctrModelSNoColumnFromReplicaCuInfo remoteModelSNoColumn = new SJctrModelSNoColumnFromReplicaCuInfo("COM_COL_REMOTE_MODEL_SERIAL");
            remoteModelSNoColumn.setShowColumnAlways(true);
            remoteModelSNoColumn.setItemInfo(1);
            remoteModelSNoColumn.setCellObj(new SJctrRReplicaModelSNoColumnCellObject());
            // Child columns are added to the group rather than to the table, so they appear under
            // the remote storage heading.
            remoteColumn.addColumn(remoteModelSNoColumn);
            SJctrCuColumnFromReplicaCuInfo cuColumn = new SJctrCuColumnFromReplicaCuInfo("COM_COL_REMOTE_CU");
            cuColumn.setShowColumnAlways(true);
            remoteColumn.addColumn(cuColumn);
            // The SSID column is not marked setShowColumnAlways, unlike the serial and CU
            // children.
            remoteColumn.addColumn(new SJctrSsidColumnFromReplicaRcuInfo("COM_COL_REMOTE_SSID"));
        }

        SJctrPathGroupIdColumnFromReplicaCuInfo pathGroupIdColumn = new SJctrPathGroupIdColumnFromReplicaCuInfo("COM_COL_PATH_GROUP_ID");
        pathGroupIdColumn.setShowColumnAlways(true);
        addColumn(pathGroupIdColumn);

        SJctrStatusColumnFromReplicaRcuInfo statusColumn = new SJctrStatusColumnFromReplicaRcuInfo("COM_COL_PATH_STATUS");
        // The path status cell object decides how each status value is shown in the cell.
        statusColumn.setItemInfo(1);
        statusColumn.setCellObj(new SJctrRReplicaPathStatusColumnCellObject());
        addColumn(statusColumn);

        addColumn(new SJctrNumOfRemotePathsColumnFromReplicaRcuInfo("COM_COL_NUM_OF_RMT_PATH"));

        SJctrMinNumOfPathsColumnFromReplicaRcuInfo minNumOfPaths = new SJctrMinNumOfPathsColumnFromReplicaRcuInfo("COM_COL_MIN_NUM_OF_PATH");
        // The minimum path count, RIO MIH time, round trip time and freeze option columns all
        // share this setShowColumnDefault(false) setting.
        minNumOfPaths.setShowColumnDefault(false);
        addColumn(minNumOfPaths);

        SJctrRioMihTimeColumnFromReplicaRcuInfo rioMihTime = new SJctrRioMihTimeColumnFromReplicaRcuInfo("COM_COL_RIO_MIH_TIME");
        rioMihTime.setShowColumnDefault(false);
        addColumn(rioMihTime);

        SJctrRoundTripTimeColumnFromReplicaRcuInfo roundTripTime = new SJctrRoundTripTimeColumnFromReplicaRcuInfo("COM_COL_ROUND_TRIP_TIME");
        roundTripTime.setShowColumnDefault(false);
        addColumn(roundTripTime);

        SJctrFreezeOptionColumnFromReplicaRcuInfo freezeOption = new SJctrFreezeOptionColumnFromReplicaRcuInfo("COM_COL_FREEZE_OPTION");
        freezeOption.setShowColumnDefault(false);
        addColumn(freezeOption);

        // ターゲットストレージを主キーに指定
        setPrimaryColumn("COM_COL_REMOTE_MODEL_SERIAL");
        // The primary class matches the element type that getBasicDataList returns. Changing
        // either the row type or the primary column id would break the match with the rows and
        // with the columns defined above.
        setPrimaryClass(SJmoRemoteReplicationRCUInfo.class);
    }
}
