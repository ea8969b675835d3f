/*
 * Controls the monitoring WWN list screen: it registers four models under string keys and handles
 * three messages. The constructor passes the screen id to the base class, registers the summary,
 * table and two menu models, and then binds the handlers. SELECT_MON_PFM opens the performance
 * dialog with no arguments. SELECT_EDIT_WWN and SELECT_ADD_TO_PORTS, fired by the WWN action menu,
 * each take the first selected row of the table model and open a wizard with it. Every dialog or
 * wizard created is passed to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.monitor.monitoringwwns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.topwindow.monitor.SJctrPerformanceMonitorActionMenuModel;
import lanvivan.sn2.controller.topwindow.monitor.SJctrPerformanceMonitorSummaryModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.addtoports.SJctrAddToPortsSubWizard;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorWWNsStatusTopTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.editwwn.SJctrEditWWNSubWizard;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceDC;

/**
 * モニタリング WWN 一覧画面のデータコントローラです。
 */
public class SJctrMonitoringWWNsDC extends SJctrDataController {

    /*ID定義*/
    private static final int DISP_ID = 0x2302;
    
    /*キー定義*/
    /** 集約情報 */
    public static final String KEY_SUMMARY = "COM_SUMMARY";
    /** 情報デーブル */
    public static final String KEY_TABLE = "COM_TABLE";
    /** メニューボタン */
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
    /** モニタリングを切り替えるメニューボタン */
    public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";

    /**
     * モニタリング WWN 一覧画面のデータコントローラを生成します。
     * @throws SJcException 生成に失敗した場合
     */
    public SJctrMonitoringWWNsDC() throws SJcException {
        // Models are registered before handlers, both inside the constructor, so makeEditWWN and
        // makeAddToPorts find the table under KEY_TABLE when their messages arrive.
        super(DISP_ID);
        initDataModel();
        initListener();
    }
    
    /*
     * 初期化
     */
    
    //DataModelを初期化する
    private void initDataModel() {
        //集約情報Model
        addDataObjectModel(KEY_SUMMARY, new SJctrPerformanceMonitorSummaryModel());
        //情報テーブルModel
        SJctrMonitorWWNsStatusTopTableModel tableModel = new SJctrMonitorWWNsStatusTopTableModel();
        // Both selection handlers cast the table registered here back to
        // SJctrMonitorWWNsStatusTopTableModel, and the export listener fetches it as COM_TABLE;
        // registering a different type here would make those casts fail.
        addDataObjectModel(KEY_TABLE, tableModel);
        //モニタリング切り替えメニューModel
        addDataObjectModel(KEY_ACTION_MENU2, new SJctrPerformanceMonitorActionMenuModel());
        //メニューModel
        addDataObjectModel(KEY_ACTION_MENU, new SJctrMonitoringWWNsActionMenuModel());
    }
    
    //ハンドラを設定する
    private void initListener() {
        //モニタリングの性能情報
        addMessageEventListener(SJctrPerformanceMonitorSummaryModel.MON_SUMMARY_MSG.SELECT_MON_PFM,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        // Handled the same way as on the CU screen: the performance dialog needs
                        // no selection data.
                        makeMonitorPerformance(event);
                    }
        });
        //WWN編集
        addMessageEventListener(MON_WWN_MSG.SELECT_EDIT_WWN,
                new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                makeEditWWN(event, dstModel);
            }
        });
        //ポートへの追加
        addMessageEventListener(MON_WWN_MSG.SELECT_ADD_TO_PORTS,
                new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                makeAddToPorts(event, dstModel);
            }
        });
    }
    
    /*
     * リスナーのアクション
     */
    
    //モニタリングの性能情報
    private void makeMonitorPerformance(SJctrMessageEvent event) {
        // createDialog gets a null map, so the performance dialog receives no input lists.
        final SJctrRelatedDispDataObject wizardRelated = createDialog(
                SJctrMonitorPerformanceDC.class, null);
        addUpdateDisp(wizardRelated);
    }

    //WWN編集
    private void makeEditWWN(SJctrMessageEvent event,
            SJctrDataObjectModel<?> dstModel) {
        //テーブルのデータを取得
        SJctrMonitorWWNsStatusTopTableModel monWwnsTable =
            (SJctrMonitorWWNsStatusTopTableModel) getDataObjectModel(KEY_TABLE);
        // At least one row must be selected, because get(0) on an empty list throws
        // IndexOutOfBoundsException. Rows after the first are dropped, so selecting three WWNs
        // still edits only the first one.
        List<?> selectWWNList = monWwnsTable.getSelectedRowData();
        // This cast only holds if each selected row element is an SJctrMonitorPortWWNInfo.
        SJctrMonitorPortWWNInfo viewData = (SJctrMonitorPortWWNInfo) selectWWNList.get(0);
        List<SJctrMonitorPortWWNInfo> viewDataList = new ArrayList<>();
        viewDataList.add(viewData);

        // 引数セット
        Map<String, List<?>> param = new HashMap<>();
        // The single-element list is keyed by the fully qualified name of SJctrMonitorPortWWNInfo.
        param.put(SJctrMonitorPortWWNInfo.class.getName(), viewDataList);

        // A wizard, not a dialog, is created here, and the related-display object it returns goes
        // to addUpdateDisp.
        final SJctrRelatedDispDataObject wizardRelated = createWizard(
                SJctrEditWWNSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }
    
    //ポートへの追加
    private void makeAddToPorts(SJctrMessageEvent event,
            SJctrDataObjectModel<?> dstModel) {
        //テーブルのデータを取得
        SJctrMonitorWWNsStatusTopTableModel monWwnsTable =
            (SJctrMonitorWWNsStatusTopTableModel) getDataObjectModel(KEY_TABLE);
        // The same first-selected-row rule as in makeEditWWN applies: an empty selection throws
        // and extra rows are ignored.
        List<?> selectWWNList = monWwnsTable.getSelectedRowData();
        SJctrMonitorPortWWNInfo viewData = (SJctrMonitorPortWWNInfo) selectWWNList.get(0);
        List<SJctrMonitorPortWWNInfo> viewDataList = new ArrayList<>();
        viewDataList.add(viewData);

        // 引数セット
        Map<String, List<?>> param = new HashMap<>();
        param.put(SJctrMonitorPortWWNInfo.class.getName(), viewDataList);

        // Only the wizard class differs from makeEditWWN; the parameter map has the same key and
        // shape.
        final SJctrRelatedDispDataObject wizardRelated = createWizard(
                SJctrAddToPortsSubWizard.class, param);
        addUpdateDisp(wizardRelated);
    }

    //モニタリング WWN 一覧画面用メッセージデータ定義
    /**
     * モニタリング WWN の一覧画面にてアクションがあった場合に使用します。
     */
    public enum MON_WWN_MSG implements SJctrNotifyState {
        /**
         * EditWWNListener fires this message, and initListener binds it to makeEditWWN.
         */
        SELECT_EDIT_WWN, //WWN 編集を選択した場合
        /**
         * AddToPortsListener fires this message, and initListener binds it to makeAddToPorts.
         */
        SELECT_ADD_TO_PORTS, //ポートへの追加を選択した場合
    }
}
