/*
 * Lays out the columns of the confirmation table for resyncing TC pairs. initTable adds a local
 * storage system group with six LDEV sub-columns, ten plain top-level columns, and a remote
 * storage system group with three sub-columns. It then marks the local LDEV ID sub-column as
 * primary and SJmoTrueCopyPairVolInfo as the row class. Each group column is fetched back by its
 * key right after it is added, so that its sub-columns are attached to the registered instance and
 * not to the table itself.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromReplicaTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPriorityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgUtilizationColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrFenceLevelColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrHostIOTimeTransColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalAttributeColumnFromCreateTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalCapacityColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalClprColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalEmulationTypeColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevNameColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrLocalStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPathGroupIdColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPreserveMirrorStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromReplicaPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteModelSNoColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteSsidColumnFromTcPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSysColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromTcPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * TCペア再同期の確認画面のテーブルモデルクラスを表します。
 */
public class SJctrResyncTCPairsConfirmTableModel extends SJctrResyncTCPairsTableModel {

  /**
   * コンストラクタです。
   */
  public SJctrResyncTCPairsConfirmTableModel() {
  }

  /**
   * テーブルに表示するカラム群を生成し追加します。
   */
  @Override
  protected void initTable(){

    // ローカルストレージシステム
    this.addColumn(new SJctrLocalStorageSysColumn("COM_COL_LOCAL"));
    // The group is looked up by the exact key it was added under; the following addColumn calls go
    // to this group, not to the table.
    SJctrLocalStorageSysColumn localCol =
      (SJctrLocalStorageSysColumn)super.getColumnInfo("COM_COL_LOCAL");
    // ローカルLDEV情報
    localCol.addColumn(
        new SJctrLocalLdevIdColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVID"));
    localCol.addColumn(
        new SJctrLocalLdevNameColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVNAME"));
    // Unlike its sibling columns, the attribute column uses the class built for pair creation
    // data.
    localCol.addColumn(
        new SJctrLocalAttributeColumnFromCreateTcPairVolInfo("COM_COL_LOCAL_ATTR"));
    localCol.addColumn(
        new SJctrLocalEmulationTypeColumnFromTcPairVolInfo("COM_COL_LOCAL_EMUTYPE"));
    localCol.addColumn(
        new SJctrLocalCapacityColumnFromTcPairVolInfo("COM_COL_LOCAL_LDEVCAP"));
    localCol.addColumn(
        new SJctrLocalClprColumnFromTcPairVolInfo("COM_COL_LOCAL_CLPR"));
    
    // コピータイプ
    this.addColumn(
    	new SJctrCopyTypeColumnFromTcPairVolInfo("COM_COL_COPYTYPE"));

    // TCペアのステータス
    this.addColumn(
        new SJctrStatusColumnFromTcPairVolInfo("COM_COL_STATUS"));
    
    // フェンスレベル
    this.addColumn(
        new SJctrFenceLevelColumnFromTcPairVolInfo("COM_COL_FENCE_LEVEL"));
    
    // コピーペース
    this.addColumn(
        new SJctrCopyPaceColumnFromReplicaTcPairVolInfo("COM_COL_RC_COPYPACE"));
    
    // コピー優先度
    this.addColumn(
        new SJctrCopyPriorityColumnFromTcPairVolInfo("COM_COL_COPY_PRIORITY"));
    
    // ホストI/O時間
    this.addColumn(
        new SJctrHostIOTimeTransColumnFromTcPairVolInfo("COM_COL_HOST_IO_TIME_TRANS"));
    
    // リモートストレージシステム
    this.addColumn(new SJctrRemoteStorageSysColumn("COM_COL_REMOTE"));
    // Same pattern as the local group: the key must match the one used just above, or the three
    // remote sub-columns cannot be attached to this group.
    SJctrRemoteStorageSysColumn remoteCol = 
      (SJctrRemoteStorageSysColumn) super.getColumnInfo("COM_COL_REMOTE");
    // リモートLDEV情報
    remoteCol.addColumn(
        new SJctrRemoteModelSNoColumnFromTcPairVolInfo("COM_COL_REMOTE_MODEL_SERIAL"));
    remoteCol.addColumn(
        new SJctrRemoteSsidColumnFromTcPairVolInfo("COM_COL_REMOTE_SSID"));
    // The remote LDEV ID column, like the copy pace column above, uses a replica pair column class
    // rather than a TC-specific one.
    remoteCol.addColumn(
        new SJctrRemoteLdevIdColumnFromReplicaPairVolInfo("COM_COL_REMOTE_LDEVID"));
    
    
    // TCペアのパスグループID
    this.addColumn(new 
        SJctrPathGroupIdColumnFromTcPairVolInfo("COM_COL_PATH_GROUP_ID"));
    
    // CTGのID
    this.addColumn(new 
        SJctrCtgIdColumnFromTcPairVolInfo("COM_COL_CTGID"));
    
    // CTG利用率
    this.addColumn(new 
        SJctrCtgUtilizationColumnFromTcPairVolInfo("COM_COL_CTG_UTILIZATION"));
    
    // ミラーステータス
    this.addColumn(new 
        SJctrPreserveMirrorStatusColumnFromTcPairVolInfo(
        		"COM_COL_MIRROR_STATUS"));
    
    // プライマリカラムの設定
    this.setPrimaryColumn("COM_COL_LOCAL_LDEVID");
    // SJmoTrueCopyPairVolInfo is the same class that the controller clones, sorts and passes to
    // SJctrErrorColumnData, so the table rows and the error rows share one row type.
    this.setPrimaryClass(SJmoTrueCopyPairVolInfo.class);
  }
}
