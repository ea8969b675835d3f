/*
 * Creates the EXCTGS screen controller; its constructor registers a summary model, a table model
 * and an action-menu model under the three public keys.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.exctgs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.topwindow.replication.journals.SJctrJournalsJnlsSummaryModel;

public class SJctrJournalsExctgsDC extends SJctrDataController {

    private static final int DISP_ID = 13570;

    public static final String KEY_SUMMARY = "COM_SUMMARY";
    public static final String KEY_TABLE = "COM_TABLE";
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    public SJctrJournalsExctgsDC() throws SJcException {
        super(SJctrJournalsExctgsDC.DISP_ID);
        this.initDataModel();
    }

    private void initDataModel() {
        // 画面で使用するデータモデルをmapへ登録する
        this.addDataObjectModel(KEY_SUMMARY, new SJctrJournalsJnlsSummaryModel());
        this.addDataObjectModel(KEY_TABLE, new SJctrJournalsExctgsTopTableModel());
        this.addDataObjectModel(KEY_ACTION_MENU, new SJctrJournalsExctgsActionMenuModel());
    }
}
