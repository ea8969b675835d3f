/*
 * Defines the confirm screen's table of pair rows. initTable builds a two-level column layout: a
 * local storage group with seven sub-columns, six shared columns, a remote storage group with
 * three sub-columns, and four more top-level columns. It then names the local LDEV-ID column as
 * the row key and SJmoTrueCopyPairVolInfo as the row class. The class also carries int flags for
 * SVOL WRITE, PVOL WRITE and SSB TRANSFER. Each flag stays -1 until its setter stores a value, and
 * nothing in initTable reads them.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splittcpairs;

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
import lanvivan.sn2.controller.com.column.replication.SJctrPVolWriteColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPreserveMirrorStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSSBTransferColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolWriteColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
* コンファーム画面でのテーブル情報クラス。
*/
public class SJctrSplitTCPairsConfirmTableModel extends SJctrSplitTCPairsTableModel {

    /**
    * SVOL WRITE 許可
    */
    private int svolwrite = -1;

    /**
    * PVOL WRITE 許可
    */
    private int pvolwrite = -1;

    /** SSB TRANSFER 拒否
    */
    private int ssbTransfer = -1;

    /**
    * コンファーム画面のテーブルインスタンスを初期化する。
    */
    protected void initTable() {
        // local

        // ローカルストレージシステム
        addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
        // The group column is fetched back by its key right after being added so sub-columns can
        // be attached to it; the cast relies on that key mapping to the SJctrLocalStorageSysColumn
        // just added, and the seven calls below nest LDEV-ID through CLPR under the local heading
        // instead of at top level.
        SJctrLocalStorageSysColumn localCol = (SJctrLocalStorageSysColumn) super.getColumnInfo("COM_COL_LOCAL");
        // ＬＤＥＶ－ＩＤ
        localCol.addColumn(new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID"));
        // ＬＤＥＶ－名
        localCol.addColumn(new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
        // ペア位置
        localCol.addColumn(new SJctrLocalPairPositionColumnFromTcPairVolInfo("COM_COL_LOCAL_PAIR_POS"));
        // LDEV属性
        localCol.addColumn(new SJctrLocalAttributeColumnFromCreateTcPairVolInfo("COM_COL_LOCAL_ATTR"));
        // エミュレーションタイプ
        localCol.addColumn(new SJctrLocalEmulationTypeColumnFromTcPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
        // ＬＤＥＶ－容量
        localCol.addColumn(new SJctrLocalCapacityColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
        // CLPR
        localCol.addColumn(new SJctrLocalClprColumnFromTcPairVolInfo("COM_COL_LOCAL_CLPR"));

        // common
        // コピータイプ
        addColumn(new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE"));
        // ステータス
        addColumn(new SJctrStatusColumnFromTcPairVolInfo("COM_COL_STATUS"));
        // SVOL WRITE
        addColumn(new SJctrSVolWriteColumnFromTcPairVolInfo("COM_COL_SVOL_WRITE"));
        // PVOL WRITE
        addColumn(new SJctrPVolWriteColumnFromReplicaPairVolInfo("COM_COL_PVOL_WRITE"));
        // FENCE LEVEL
        addColumn(new SJctrFenceLevelColumnFromTcPairVolInfo("COM_COL_FENCE_LEVEL"));
        // SSB TRANSFER
        addColumn(new SJctrSSBTransferColumnFromReplicaPairVolInfo("COM_COL_SSB_TRANSFER"));

        // remote
        // リモートストレージシステム
        addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
        // Same pattern for the remote group: the column added as COM_COL_REMOTE is looked up again
        // and cast, then model/serial, SSID and LDEV-ID are nested under it, while the four
        // addColumn calls after that go back to the top level.
        SJctrRemoteStorageSysColumn remoteCol = (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
        // Model/Serial
        remoteCol.addColumn(new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
        // SSID
        remoteCol.addColumn(new SJctrRemoteSsidColumnFromTcPairVolInfo("COM_COL_REMOTE_SSID"));
        // LDEVID
        remoteCol.addColumn(new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));

        // PathGroupID
        addColumn(new SJctrPathGroupIdColumnFromTcPairVolInfo("COM_COL_PATH_GROUP_ID"));
        // CTG ID
        addColumn(new SJctrCtgIdColumnFromTcPairVolInfo("COM_COL_CTGID"));
        // CTG 利用量
        addColumn(new SJctrCtgUtilizationColumnFromTcPairVolInfo("COM_COL_CTG_UTILIZATION"));
        // Preserve Mirror Status
        addColumn(new SJctrPreserveMirrorStatusColumnFromTcPairVolInfo("COM_COL_MIRROR_STATUS"));

        // The local LDEV-ID sub-column serves as the row key, so this string must match the key it
        // was added under above, and the column must already exist when this runs.
        setPrimaryColumn("COM_COL_LOCAL_LDEVID");
        // Declares SJmoTrueCopyPairVolInfo as the class of each row object held by this table.
        setPrimaryClass(SJmoTrueCopyPairVolInfo.class);
    }

    /**
    * SVOL WRITE の許可フラグを取得する。
    * @return カラムの許可フラグ。
    */
    public int getSVolWrite() {
        // Returns -1 until setSVolWrite has been called, otherwise the last value stored, with no
        // range check.
        return this.svolwrite;
    }

    /**
    * SVOL WRITE の許可フラグを設定する。
    * @param swrite カラムの許可フラグ。
    */
    public void setSVolWrite(int swrite) {
        // Stores the value as given; nothing in this class validates it or rebuilds the columns.
        this.svolwrite = swrite;
    }

    /**
    * PVOL WRITE の許可フラグを取得する。
    * @return カラムの許可フラグ。
    */
    public int getPVolWrite() {
        // Returns -1 until setPVolWrite has been called.
        return this.pvolwrite;
    }

    /**
    * PVOL WRITE の許可フラグを設定する。
    * @param pwrite カラムの許可フラグ。
    */
    public void setPVolWrite(int pwrite) {
        // Stores the value as given, without validation.
        this.pvolwrite = pwrite;
    }

    /**
    * SSB TRANFERの許可フラグを取得する。
    * @return カラムの設定フラグ。
    */
    public int getSSBTransfer() {
        // Returns -1 until setSSBTransfer has been called.
        return this.ssbTransfer;
    }

    /**
    * SSB TRANFERの許可フラグを設定する。
    * @param ssb カラムの設定フラグ。
    */
    public void setSSBTransfer(int ssb) {
        // Stores the value as given, without validation.
        this.ssbTransfer = ssb;
    }
}
