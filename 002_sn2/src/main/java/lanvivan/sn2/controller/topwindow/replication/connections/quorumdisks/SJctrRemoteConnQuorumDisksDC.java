/*
 * Builds the controller behind the remote connections quorum-disks detail screen, passing its
 * screen id to the base controller and then registering five data models under fixed keys. It
 * mirrors the remote connections controller for the summary, balloon table and second action menu.
 * It differs only in the screen id and in the table and first action menu models.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsBalloonTableModel;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsSummaryActionModel;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsSummaryModel;

/**
 * リモート接続クォーラム用詳細一覧画面作成クラス
 *
 */
public class SJctrRemoteConnQuorumDisksDC extends SJctrDataController {
    final static private int DISP_ID = 13827;

    public final static String KEY_SUMMARY = "COM_SUMMARY";
    public final static String KEY_BALLOON_TABLE = "COM_BALLOON_TABLE";
    public final static String KEY_TABLE = "COM_TABLE";
    public final static String KEY_ACTION_MENU = "COM_ACTION_MENU";
    public final static String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

    /**
     * コンストラクタ
     * 
     * @throws SJcException
     */
    public SJctrRemoteConnQuorumDisksDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    /**
     * モデルの作成とサマリプレーンへのリンク
     */
    private void initDataModel () {
        addDataObjectModel(KEY_SUMMARY, new SJctrRemoteConnectionsSummaryModel());
        addDataObjectModel(KEY_BALLOON_TABLE, new SJctrRemoteConnectionsBalloonTableModel());
        // These two models are specific to this screen: the quorum-disks table and the menu
        // holding the add, remove, edit and export actions.
        addDataObjectModel(KEY_TABLE, new SJctrRemoteConnQuorumDisksTopTableModel());
        addDataObjectModel(KEY_ACTION_MENU, new SJctrRemoteConnQuorumDisksActionMenuModel());
        addDataObjectModel(KEY_ACTION_MENU2, new SJctrRemoteConnectionsSummaryActionModel());
    }

}
