/*
 * Defines the column layout of the TrueCopy pair table and picks which columns to hide for a copy
 * type. initTable adds a local storage-system column and attaches LDEV child columns to it. It
 * then adds copy type and status, a remote storage-system column with its own children, and
 * several flat columns. Last, it names the local LDEV ID column and SJmoTrueCopyPairVolInfo as the
 * primary column and class. getinvisibleKeySet maps the copy type to one of two static key sets,
 * or to an empty set, and records the matching view label in the manage data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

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
 * TrueCopyペア状態モデルクラス。
 * <p>
 *   リモートレプリケーション・ペア状態表示オブジェクトリストのテーブル表示用クラス。<br>
 *   Remote Replication:ペア情報(Pair Managementウィザードで編集する複数のペアのステータス等)の
 *   テーブル表示用データを生成する。<br>
 * </p>
 * 
 */
public class SJctrSplitTCPairsTableModel extends SJctrRcPairTableDataModelBase {

    /** TrueCopy時に非表示対象となる項目のキーセット */
    private static final Set<String> INVISIBLE_KEYSET_TC = new HashSet<String>();
    static {
        // The tab joins a parent column key with a child key; this one matches the remote SSID
        // child that initTable attaches under COM_COL_REMOTE.
        INVISIBLE_KEYSET_TC.add("COM_COL_REMOTE\tCOM_COL_REMOTE_SSID");
        INVISIBLE_KEYSET_TC.add("COM_COL_SSB_TRANSFER");
        // For Open, the mirror status column that initTable adds is hidden.
        INVISIBLE_KEYSET_TC.add("COM_COL_MIRROR_STATUS");
    }

    /** TrueCopy MFの非表示対象項目のキーセット */
    private static final Set<String> INVISIBLE_KEYSET_TCMF = new HashSet<String>();
    static {
        // Keys in this set are hidden only when the copy type is 0 (MF).
        INVISIBLE_KEYSET_TCMF.add("COM_COL_SVOL_WRITE");
        // Only the path group ID is hidden for MF, so the remote SSID and mirror status columns
        // stay visible there.
        INVISIBLE_KEYSET_TCMF.add("COM_COL_PATH_GROUP_ID");
    }

    /**
     * テーブルの初期化処理。<br>
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void initTable(){

        // 基本型のローカルストーレージシステム情報カラムの追加・取得
        addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
        // The column is fetched back by key and cast, which works only because the same key was
        // just registered with this exact type.
        SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
        // 上記カラムの下位カラムを生成・追加
        // ローカル情報
        localCol.addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID"));
        // The local detail columns go onto localCol rather than onto the table, so each one is a
        // child of COM_COL_LOCAL.
        localCol.addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
        localCol.addColumn(new SJctrLocalPairPositionColumnFromTcPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
        localCol.addColumn(new SJctrLocalEmulationTypeColumnFromTcPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
        // Unlike its siblings, the attribute column uses the FromCreateTcPairVolInfo variant.
        localCol.addColumn(new SJctrLocalAttributeColumnFromCreateTcPairVolInfo("COM_COL_LOCAL_ATTR"));
        localCol.addColumn(new SJctrLocalCapacityColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
        localCol.addColumn(new SJctrLocalClprColumnFromTcPairVolInfo("COM_COL_LOCAL_CLPR"));

        // コピータイプ
        addColumn(new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE"));
        // ペア状態
        addColumn(new SJctrStatusColumnFromTcPairVolInfo("COM_COL_STATUS"));

        // 基本型のリモートストーレージシステム情報カラムの追加・取得
        addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
        // Same pattern as the local column: register by key, then fetch it back and cast it so
        // children can be attached.
        SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn)super.getColumnInfo("COM_COL_REMOTE");
        // 上記カラムの下位カラムを生成・追加
        // リモート情報
        remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
          // This child's key, combined with its parent's, is the tab-joined entry in
          // INVISIBLE_KEYSET_TC.
          remoteCol.addColumn(new SJctrRemoteSsidColumnFromTcPairVolInfo("COM_COL_REMOTE_SSID"));
        // The remote LDEV ID column is the ReplicaPairVolInfo-based variant, not a TcPairVolInfo
        // one like the rest.
        remoteCol.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));

        // パスグループID
        addColumn(new SJctrPathGroupIdColumnFromTcPairVolInfo("COM_COL_PATH_GROUP_ID"));
        // CTGID
        addColumn(new SJctrCtgIdColumnFromTcPairVolInfo("COM_COL_CTGID"));
        // CTG使用率
        addColumn(new SJctrCtgUtilizationColumnFromTcPairVolInfo("COM_COL_CTG_UTILIZATION"));
        // ミラー状態
        addColumn(new SJctrPreserveMirrorStatusColumnFromTcPairVolInfo("COM_COL_MIRROR_STATUS"));
        // フェンスレベル
        addColumn(new SJctrFenceLevelColumnFromTcPairVolInfo("COM_COL_FENCE_LEVEL"));

        // 主カラムを設定する。主カラムに関しては、テーブル表示ページ範囲選択時に同じリソースIDを持つ
        // ボリュームが、異なるページで表示されている場合に、ボリュームを欠けることなく
        // マージするためのキーとなるカラムである。
        // 主カラムを指定しないケース
        // 主カラムが設定されていない場合、表示範囲選択されたボリュームのIDが一致していた場合、
        // 同じValueが設定されていいれば、１つに集約される。
        // つまり、リソース(ボリューム)に対し、一意となるカラムであること。
        setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // 主カラムによる型チェックを行うクラスを設定する。
        setPrimaryClass(SJmoTrueCopyPairVolInfo.class);

    }

    /**
     * コピータイプに応じた非表示対象リストを取得する。<br>
     * <p>
     * 　MFの場合:TrueCopy MFの非表示項目を返す<br>
     * 　Openの場合:TrueCopyの非表示項目を返す<br>
     * 　それ以外の場合:空のセットを返す（全てを表示）<br>
     * </p>
     * 
     * @param copyType   コピータイプ
     * @return  カラムとして非表示にする項目のキーセット
     */
    protected Set<String> getinvisibleKeySet(int copyType){

        // Every switch branch assigns this value, so null is never returned.
        Set<String> inVisibleKeySet = null;
        switch ( copyType ){
        // Copy type 0 selects the MF hide set and stores COM_COPY_TYPE_MF under
        // COM_VIEW_SPECIFIC_INFO.
        case 0: // MF
            inVisibleKeySet = INVISIBLE_KEYSET_TCMF;
            getManageData().setData("COM_VIEW_SPECIFIC_INFO", "COM_COPY_TYPE_MF");
            break;
        // Copy type 1 selects the Open hide set and stores COM_COPY_TYPE_OPEN under the same
        // manage-data key.
        case 1: // Open
            inVisibleKeySet = INVISIBLE_KEYSET_TC;
            getManageData().setData("COM_VIEW_SPECIFIC_INFO", "COM_COPY_TYPE_OPEN");
            break;
        default:
            // Any other value, for example 2, gets a fresh empty set, so no column is hidden, and
            // COM_VIEW_SPECIFIC_INFO keeps whatever an earlier call stored.
            inVisibleKeySet = new HashSet<String>(0);
            break;
        }

        // For 0 and 1 the caller receives the shared static set itself, so changing it would
        // change the hidden columns for every instance.
        return inVisibleKeySet;

    }

}
