/*
 * Data controller for the virtual partition manager window. The constructor registers a summary, a
 * table and an action menu model under fixed keys. It then binds each VPM_NOTIFY_STATE to a
 * handler that opens the create, delete, edit or migrate CLPR wizard. Delete and edit pass the
 * table's selected rows under "KEY_SELECT_CLPR_INDEX" and call an error dialog when the selection
 * does not fit. Create passes an empty map, and migrate passes this window's display ID. Each
 * handler hands the wizard's related-display object to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.vpm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.vpm.createclpr.SJctrCreateClprSubWizard;
import lanvivan.sn2.controller.wizard.vpm.deleteclpr.SJctrDeleteClprSubWizard;
import lanvivan.sn2.controller.wizard.vpm.editclpr.SJctrEditClprSubWizard;
import lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprSubWizard;

public class SJctrVirtualPartitionManagerDC extends SJctrDataController {

    /**
     * 通知状態
     */
    public enum VPM_NOTIFY_STATE implements SJctrNotifyState {

        /**
         * CLPR情報新規作成
         */
        MAKE_CREATE_CLPRS,
        /**
         * CLPR情報削除する
         */
        MAKE_DELETE_CLPRS,
        /**
         * CLPR情報を編集する。
         */
        MAKE_EDIT_CLPR,
        /**
         * リソース単位でCLPR情報更新
         */
        MAKE_MIGRATE_CLPRS
    }

    /** DISP ID */
    public static final int DISP_ID = 14337;

    /** テーブルモデル */
    public static final String KEY_TABLE = "COM_TABLE";
    /** サマリモデル */
    public static final String KEY_SUMMARY = "COM_SUMMARY";
    /** アクションメニューモデル */
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";

    public SJctrVirtualPartitionManagerDC() throws SJcException {
        // DISP_ID identifies this controller to the superclass and is also what makeMigrateCLPR
        // sends to its wizard.
        super(DISP_ID);
        // Models are registered before listeners are bound; the delete and edit handlers rely on
        // the KEY_TABLE entry made here.
        initDataModel();
        initListener();
    }

    private void initDataModel() {
        // サマリ部の生成
        SJctrVirtualPartitionManagerSummaryModel summaryModel = new SJctrVirtualPartitionManagerSummaryModel();
        addDataObjectModel(KEY_SUMMARY, summaryModel);
        // テーブル部の生成
        SJctrVirtualPartitionManagerTableModel tableModel = new SJctrVirtualPartitionManagerTableModel();
        // The delete and edit handlers cast this model to SJctrTableDataModel to read the selected
        // rows.
        addDataObjectModel(KEY_TABLE, tableModel);
        // アクションメニューの生成
        SJctrVirtualPartitionManagerActionMenuModel actionMenuDataModel = new SJctrVirtualPartitionManagerActionMenuModel();
        addDataObjectModel(KEY_ACTION_MENU, actionMenuDataModel);
    }

    private void initListener() {
        // Each listener ignores the event and target model and only calls its make method, so a
        // new notify state needs its own registration here.
        addMessageEventListener(VPM_NOTIFY_STATE.MAKE_CREATE_CLPRS, new SJctrMessageEventListener() {
                public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    makeCreateCLPR();
                }
        });
        addMessageEventListener(VPM_NOTIFY_STATE.MAKE_DELETE_CLPRS, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeDeleteCLPR();
            }
        });
        addMessageEventListener(VPM_NOTIFY_STATE.MAKE_EDIT_CLPR, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeEditCLPR();
            }
        });

        addMessageEventListener(VPM_NOTIFY_STATE.MAKE_MIGRATE_CLPRS, new SJctrMessageEventListener() {
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                makeMigrateCLPR();
            }
        });
    }

    /**
     * CLPR情報新規作成のウィザードを開始する
     */
    private void makeCreateCLPR() {
        // The create wizard needs no selection and gets an empty parameter map.
        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // CLPR情報新規作成のイベントを発行する
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrCreateClprSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    /**
     * CLPR情報削除のウィザードを開始する
     */
    private void makeDeleteCLPR() {
        // テーブル部のデータモデルの取得
        SJctrTableDataModel tableModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        // Delete accepts any non-empty selection; a null or empty list leads to error dialog
        // 105001.
        List<Object> selectedRowList = tableModel.getSelectedRowData();
        // The error dialog throws, so no wizard is created for an empty selection.
        if (null == selectedRowList || selectedRowList.isEmpty()) {
            // CLPR情報が未選択の場合、エラーダイアログを表示する。
            SJctrVpmUtility.makeErrorDialog(105001);
        }

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // The whole list of selected row data goes under this key, one entry per selected row.
        param.put("KEY_SELECT_CLPR_INDEX", selectedRowList);
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrDeleteClprSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    /**
     * CLPR情報編集のウィザードを開始する
     */
    private void makeEditCLPR() {

        // テーブル部のデータモデルの取得
        SJctrTableDataModel tableModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        // Edit reads the same selection as delete but accepts exactly one row; anything else leads
        // to error dialog 105002.
        List<Object> selectedRowList = tableModel.getSelectedRowData();
        // This accepts exactly one selected row. As with delete, the dialog ends the method.
        if (null == selectedRowList || selectedRowList.isEmpty() || selectedRowList.size() > 1) {
            // CLPR情報が未選択の場合、もしくは2行以上選択の場合、エラーダイアログを表示する。
            SJctrVpmUtility.makeErrorDialog(105002);
        }

        Map<String, List<?>> param = new HashMap<String, List<?>>();
        // Edit uses the same key as delete, so its wizard gets the selection list in the same
        // form.
        param.put("KEY_SELECT_CLPR_INDEX", selectedRowList);
        // CLPR情報編集のウィザードを生成する
        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrEditClprSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    /**
     * リソース単位でのCLPR情報更新のウィザードを開始する
     */
    private void makeMigrateCLPR() {
        Map<String, List<?>> param = new HashMap<String, List<?>>();

        ArrayList<Integer> dispId = new ArrayList<Integer>();
        // The parameter map holds only lists, so DISP_ID is wrapped in a one-element list,
        // [14337].
        dispId.add(DISP_ID); // VPMの情報を設定
        param.put("KEY_DISPID", dispId);

        SJctrRelatedDispDataObject wizardRelated = createWizard(SJctrMigrateClprSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }
}
