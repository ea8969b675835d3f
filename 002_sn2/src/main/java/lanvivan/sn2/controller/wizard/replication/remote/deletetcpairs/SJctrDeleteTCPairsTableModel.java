/*
 * Defines the columns of the delete wizard's pair table and picks which columns to hide for a copy
 * type. initTable adds the top-level columns plus two group columns, local and remote storage
 * system. It then looks each group up again by key and fills it with child columns. Rows are built
 * as SJmoTrueCopyPairVolInfo objects keyed by the local LDEV ID child column. getinvisibleKeySet
 * maps copy type 0 to the TCMF hidden set and copy type 1 to the TC hidden set, and records the
 * matching view type in the manage data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import java.util.HashSet;
import java.util.Set;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFenceLevelColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalPairPositionColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPreserveMirrorStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * 
 * <p>TC削除ウィザードテーブルモデルクラス</p>
 *<br>
 */
public class SJctrDeleteTCPairsTableModel extends SJctrRcPairTableDataModelBase {

    //---------------------------------------------------------------------
    //
    //                      定数
    //
    //---------------------------------------------------------------------


    // 非表示カラムキーセット
    // コピータイプ（TC）
    private static final Set<String> INVISIBLE_KEYSET_TC = 
        new HashSet<String>();
    // コピータイプ（TCMF）
    private static final Set<String> INVISIBLE_KEYSET_TCMF = 
        new HashSet<String>();
    // 対応，非対応で管理する場合は引数のStringをそれぞれ書き換えればよい
    static {
        // This key joins the group key COM_COL_REMOTE and its child COM_COL_REMOTE_SSID with a
        // tab, matching the nesting built in initTable; the TC set hides that child and the mirror
        // status column.
        INVISIBLE_KEYSET_TC.add("COM_COL_REMOTE\tCOM_COL_REMOTE_SSID");
        INVISIBLE_KEYSET_TC.add("COM_COL_MIRROR_STATUS");
        // The TCMF set hides only the path group ID column, which the initTable comment marks as
        // Open-only.
        INVISIBLE_KEYSET_TCMF.add("COM_COL_PATH_GROUP_ID");
    }

    /**
     * テーブルの初期化を行うメソッド
     */
    @Override
    protected void initTable() {
        /*================================================================
         * set Column info of tablemodel
         =================================================================*/
        // local storage system
        addColumn( new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
        // The group is fetched back by the key just passed to addColumn, so that call must come
        // first. The cast holds only while the key still maps to an SJctrLocalStorageSysColumn.
        SJctrLocalStorageSysColumn local = (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
        // Child columns are added in display order; the first child's key is also used later as
        // the primary column key.
        local.addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID"));
        local.addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
        local.addColumn(new SJctrLocalPairPositionColumnFromTcPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
        local.addColumn(new SJctrLocalAttributeColumnFromCreateTcPairVolInfo("COM_COL_LOCAL_ATTR"));
        local.addColumn(new SJctrLocalEmulationTypeColumnFromTcPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
        local.addColumn(new SJctrLocalCapacityColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
        local.addColumn(new SJctrLocalClprColumnFromTcPairVolInfo("COM_COL_LOCAL_CLPR"));
        // copy type
        addColumn(new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE"));
        // status
        addColumn( new SJctrStatusColumnFromTcPairVolInfo("COM_COL_STATUS"));
        // remote storage system
        addColumn( new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
        // Same lookup-after-add pattern as the local group; the COM_COL_REMOTE key here must match
        // the prefix of the tab-joined key in INVISIBLE_KEYSET_TC.
        SJctrRemoteStorageSysColumn remote = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
        remote.addColumn(new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
        remote.addColumn(new SJctrRemoteSsidColumnFromTcPairVolInfo("COM_COL_REMOTE_SSID"));
        remote.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
        // pathgroup ID : Open
        addColumn(new SJctrPathGroupIdColumnFromTcPairVolInfo("COM_COL_PATH_GROUP_ID"));
        // consistency group id
        addColumn(new SJctrCtgIdColumnFromTcPairVolInfo("COM_COL_CTGID"));
        // consistency group utilization rate
        addColumn(new SJctrCtgUtilizationColumnFromTcPairVolInfo("COM_COL_CTG_UTILIZATION"));
        // mirror status : MF
        addColumn(new SJctrPreserveMirrorStatusColumnFromTcPairVolInfo("COM_COL_MIRROR_STATUS"));
        // fence level
        addColumn(new SJctrFenceLevelColumnFromTcPairVolInfo("COM_COL_FENCE_LEVEL"));

        // set pri key
        setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // set class to create table row
        setPrimaryClass(SJmoTrueCopyPairVolInfo.class);
    }

    /**
     * 非表示カラムのIDリストを取得するメソッド.
     */
    protected Set<String> getinvisibleKeySet(int copyType){
        // The returned set is the shared static set for copy types 0 and 1, not a copy, so any
        // caller that changes it changes it for every instance.
        Set<String> inVisibleKeySet = null;
        switch(copyType){
            // Copy type 0 hides the TCMF columns and records COM_COPY_TYPE_MF under
            // COM_VIEW_SPECIFIC_INFO. For example, copyType 0 hides COM_COL_PATH_GROUP_ID.
            case 0:
                inVisibleKeySet = INVISIBLE_KEYSET_TCMF;
                getManageData().setData("COM_VIEW_SPECIFIC_INFO", "COM_COPY_TYPE_MF");
                break;
            // Copy type 1 hides the remote SSID and mirror status columns and records
            // COM_COPY_TYPE_OPEN.
            case 1:
                inVisibleKeySet = INVISIBLE_KEYSET_TC;
                getManageData().setData("COM_VIEW_SPECIFIC_INFO", "COM_COPY_TYPE_OPEN");
                break;
            default:
                // Any other value, such as -1, hides nothing and makes no setData call, so
                // COM_VIEW_SPECIFIC_INFO keeps whatever value it held before.
                inVisibleKeySet = new HashSet<String>();
                break;
        }
        return inVisibleKeySet;
    }
}
