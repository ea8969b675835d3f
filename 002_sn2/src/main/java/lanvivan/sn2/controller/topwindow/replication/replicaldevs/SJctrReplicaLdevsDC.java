/*
 * Data controller for the replica LDEV view. The constructor passes a fixed display ID to the base
 * class and registers four data models under string keys: a summary, the LDEV table and two action
 * menus. The export listener finds the table through KEY_TABLE, so that key and its registration
 * must stay in step.
 */
package lanvivan.sn2.controller.topwindow.replication.replicaldevs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaSummaryActionModel;
import lanvivan.sn2.controller.topwindow.replication.SJctrReplicaSummaryModel;

public class SJctrReplicaLdevsDC extends SJctrDataController {

    private static final int DISP_ID = 13057;
    public static final String KEY_SUMMARY = "COM_SUMMARY";
    public static final String KEY_TABLE = "COM_TABLE";
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
    public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

    public SJctrReplicaLdevsDC() throws SJcException {
        super(DISP_ID);
        this.initDataModel();
    }

    private void initDataModel() {
        this.addDataObjectModel(KEY_SUMMARY, new SJctrReplicaSummaryModel());
        this.addDataObjectModel(KEY_TABLE, new SJctrReplicationLdevsTopTableModel());
        this.addDataObjectModel(KEY_ACTION_MENU2, new SJctrReplicaSummaryActionModel());
        this.addDataObjectModel(KEY_ACTION_MENU, new SJctrReplicaLdevsActionMenuModel());
    }


}
