/*
 * Builds the controller behind the remote connections detail screen. The constructor hands the
 * screen id to the base controller and then registers five data models under fixed keys. The
 * summary, balloon table and second action menu models are the same classes the quorum-disks
 * controller registers, so only the main table and first action menu belong to this screen alone.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.from;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsBalloonTableModel;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsSummaryActionModel;
import lanvivan.sn2.controller.topwindow.replication.connections.SJctrRemoteConnectionsSummaryModel;

/**
 * リモートコネクション詳細画面作成クラス
 *
 */
public class SJctrRemoteConnectionsFromDC extends SJctrDataController {
    final static private int DISP_ID = 13826;

    /**
     * These keys are passed to addDataObjectModel below, and the quorum-disks controller declares
     * identical values.
     */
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
    public SJctrRemoteConnectionsFromDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    /**
     * モデルの作成とサマリプレーンへのリンク
     */
    private void initDataModel () {
        addDataObjectModel(KEY_SUMMARY, new SJctrRemoteConnectionsSummaryModel());
        addDataObjectModel(KEY_BALLOON_TABLE, new SJctrRemoteConnectionsBalloonTableModel());
        addDataObjectModel(KEY_TABLE, new SJctrRemoteConnectionsFromTopTableModel());
        addDataObjectModel(KEY_ACTION_MENU, new SJctrRemoteConnectionsFromActionMenuModel());
        addDataObjectModel(KEY_ACTION_MENU2, new SJctrRemoteConnectionsSummaryActionModel());
    }

}
