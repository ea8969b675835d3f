package lanvivan.sn2.controller.com;

import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.SJctrAssignSDsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrCreatePGsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.SJctrDeletePGsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;

/**
 * 直接起動情報を定義する
 * フォーマット：
 * １：遷移元DispId
 * ２：遷移先DataControllerのクラス名
 * ３：「２：遷移先」がウィザードの場合、ウィザードからの戻り先となるディスプレイの遷移元DispId
 * ４：操作区分（オプション）
 */
public class SJctrDirectLaunchData {

    /** 直接起動情報定義 */
    static final String[][] mDispIdExchgTbl = {
        //
        // Level1:V3 ホーム画面
        //
        { "V3", "lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC",
                "", "", ""},
        //
        // Level1:V4-1 コンポーネント一覧
        //
        { "V4-1",
                "lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsDC",
                "", "", ""},
        //
        // Level1:V5-1 パリティグループ一覧
        //
        { "V5-1",
                "lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgDC",
                "", "", ""},
        //
        // Level1:V6-1 ボリューム一覧
        //
        { "V6-1",
                "lanvivan.sn2.controller.topwindow.ldev.SJctrLogicalDevicesDC",
                "", "ACTIONS\tMANAGE_LOGICAL_DEVICES\tACT_CREATELDEV", ""},
        //
        // Level1:V7-4 ホストグループ一覧
        //
        { "V7-4",
                "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC",
                "", "", ""},
        //
        // Level1:V9-1 プール一覧
        //
        { "V9-1",
                "lanvivan.sn2.controller.topwindow.pool.SJctrPoolsDC",
                "", "", ""},
        //
        // Level1:V10-1 エクスターナルストレージ一覧
        //
        { "V10-1",
                "lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemsDC",
                "", "", ""},
        //
        // Level1:V14 レポート一覧
        //
        { "V14",
                "lanvivan.sn2.controller.topwindow.report.SJctrReportDC",
                "", "", ""},
        //
        // Level1:V33-1 レプリカLDEV一覧
        //
        { "V33-1",
                "lanvivan.sn2.controller.topwindow.replication.replicaldevs.SJctrReplicaLdevsDC",
                "", "", ""},
        //
        // Level1:V22 暗号化キー一覧
        //
        { "V22",
                "lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC",
                "", "", ""},
        //
        // Level1:V23-1 モニタリングCU一覧
        //
        { "V23-1",
                "lanvivan.sn2.controller.topwindow.monitor.monitoringcus.SJctrMonitoringCUsDC",
                "", "", ""},
        //
        // Level1:V38-1 Virtual Partition一覧
        //
        { "V38-1",
                "lanvivan.sn2.controller.topwindow.vpm.SJctrVirtualPartitionManagerDC",
                "", "", ""},
        //
        // Level1:V37 ライセンスキー一覧
        //
        { "V37",
                "lanvivan.sn2.controller.topwindow.license.licensekeys.SJctrLicenseKeysDC",
                "", "", ""},
        //
        // Level1:V32-1 ローカルレプリケーションペア一覧
        //
        { "V32-1",
                "lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC",
                "", "", ""},
        //
        // Level1:V34-1 リモートレプリケーションペア一覧（TC）
        //
        { "V34-1",
                "lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC",
                "", "", ""},
        //
        // Level1:V35-1 ジャーナル一覧
        //
        { "V35-1",
                "lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlsDC",
                "", "", ""},
        //
        // Level1:V36-1 リモート接続(To)
        //
        { "V36-1",
                "lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC",
                "", "", ""},
        //
        // Level1:V36-2 リモート接続(From)
        //
        { "V36-2",
                "lanvivan.sn2.controller.topwindow.replication.connections.from.SJctrRemoteConnectionsFromDC",
                "", "", ""},
        //
        // Level1:V36-3 リモート接続(Quorum Disks)
        //
        { "V36-3",
                "lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks.SJctrRemoteConnQuorumDisksDC",
                "", "", ""},
        //
        // Level2:V5-5 ドライブ一覧
        //
        { "V5-5",
                "lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDrivesDC",
                "", "", ""},
        //
        // Level2:パリティグループ作成
        //
        { "PG1-1",
                SJctrCreatePGsSubWizard.class.getName(),
                "V5-1", "ACTIONS\tMANAGE_PARITY_GROUPS\tACT_CREATEPG", ""},
        //
        // Level2: パリティグループ削除
        //
        { "MSG-147",
                SJctrDeletePGsSubWizard.class.getName(),
                "V5-1", "ACTIONS\tMANAGE_PARITY_GROUPS\tACT_DELETEPG", ""},
        //
        // Level2: コピーバックモード編集ウィザード
        //
        { "DI-199s",
                SJctrEditCBMSubWizard.class.getName(),
                "V5-1", "ACTIONS\tMANAGE_PARITY_GROUPS\tACT_EDIT_COPYBACKMODE", ""},
        //
        // Level2： ドライブ一覧からSDを割り当て
        //
        { "DI-198s",
                SJctrAssignSDsSubWizard.class.getName(),
                "V5-5", "ACTIONS\tMANAGE_PARITY_GROUPS\tACT_ASSIGN_SDS", ""},
    };
}
