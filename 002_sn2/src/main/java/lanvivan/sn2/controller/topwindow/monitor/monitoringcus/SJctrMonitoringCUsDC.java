/*
 * Controls the monitoring CU list screen: it registers four models under string keys and handles
 * two messages by opening dialogs. The constructor passes the screen id to the base class,
 * registers the summary, table and two menu models, and then registers the message handlers.
 * SELECT_MON_PFM, raised by the summary model, opens the performance dialog with no arguments.
 * SELECT_CU_MATRIX, raised by the CU action menu, opens the CU matrix dialog with a parameter map
 * built from the summary model's data. Each dialog it creates is passed to addUpdateDisp.
 */
package lanvivan.sn2.controller.topwindow.monitor.monitoringcus;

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
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUsTopTableModel;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix.SJctrViewCUMatrixDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix.SJctrViewCUMatrixViewData;
import lanvivan.sn2.model.connector.kind.SJmoGetMonMonitoringInfoLDKC;

/**
 * モニタリング CU 一覧画面のデータコントローラです。
 */
public class SJctrMonitoringCUsDC extends SJctrDataController {

    /**ID定義*/
    private static final int DISP_ID = 0x2301;
    
    /**キー定義*/
    /** 集約情報 */
    public static final String KEY_SUMMARY = "COM_SUMMARY";
    /** 情報デーブル */
    public static final String KEY_TABLE = "COM_TABLE";
    /** メニューボタン */
    public static final String KEY_ACTION_MENU = "COM_ACTION_MENU";
    /** モニタリングを切り替えるメニューボタン */
    public static final String KEY_ACTION_MENU2 = "COM_ACTION_MENU2";
    
    
    /**
     * モニタリング CU 一覧画面のデータコントローラを生成します。
     * @throws SJcException 生成に失敗した場合
     */
    public SJctrMonitoringCUsDC() throws SJcException {
        // Both setup steps run inside the constructor, so every model is present under its key
        // before any handler or menu listener looks it up.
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
        addDataObjectModel(KEY_SUMMARY,
                new SJctrPerformanceMonitorSummaryModel());
        //情報テーブルModel
        final SJctrMonitorCUsTopTableModel tableModel = 
            new SJctrMonitorCUsTopTableModel();
        // The table model is stored under KEY_TABLE, which the action menu's export listener reads
        // back as the literal COM_TABLE.
        addDataObjectModel(KEY_TABLE, tableModel);
        //モニタリング切り替えメニューModel
        addDataObjectModel(KEY_ACTION_MENU2,
                new SJctrPerformanceMonitorActionMenuModel());
        //メニューModel
        addDataObjectModel(KEY_ACTION_MENU,
                new SJctrMonitoringCUsActionMenuModel());
    }
    
    //ハンドラを設定する
    private void initListener() {
        //モニタリングの性能情報
        addMessageEventListener(SJctrPerformanceMonitorSummaryModel.MON_SUMMARY_MSG.SELECT_MON_PFM,
                new SJctrMessageEventListener() {
                    @Override
                    public void doMessageAction(SJctrMessageEvent event,
                            SJctrDataObjectModel<?> dstModel) {
                        makeMonitorPerformance(event);
                    }
        });
        //CUマトリクス表示
        addMessageEventListener(MON_CU_MSG.SELECT_CU_MATRIX,
                new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                makeViewCUMatrix(event, dstModel);
            }
        });
    }
    
    /*
     * リスナーのアクション
     */
    
    //モニタリングの性能情報
    private void makeMonitorPerformance(SJctrMessageEvent event) {
        // createDialog gets a null parameter map, so the performance dialog receives no input
        // lists; the related-display object it returns is handed to addUpdateDisp.
        final SJctrRelatedDispDataObject wizardRelated = createDialog(
                SJctrMonitorPerformanceDC.class, null);
        addUpdateDisp(wizardRelated);
    }

    //マトリクス表示
    private void makeViewCUMatrix(SJctrMessageEvent event,
            SJctrDataObjectModel<?> dstModel) {
        // 表示データを生成
        final SJctrViewCUMatrixViewData viewData = new SJctrViewCUMatrixViewData(0);
        // The dialog input is a one-element list holding a new view data object built with
        // argument 0, not data taken from the table selection.
        final List<SJctrViewCUMatrixViewData> viewDataList = new ArrayList<>();
        viewDataList.add(viewData);
        // 集約情報のデータを取得
        final List<?> rmiData = getDataObjectModel(KEY_SUMMARY).getBasicDataList(
                SJmoGetMonMonitoringInfoLDKC.class);
        // 引数セット
        final Map<String, List<?>> param = new HashMap<>();
        // Each map entry is keyed by the fully qualified class name of its list's elements: the
        // view data list, and the SJmoGetMonMonitoringInfoLDKC rows read from the summary model
        // stored under KEY_SUMMARY.
        param.put(SJctrViewCUMatrixViewData.class.getName(), viewDataList);
        param.put(SJmoGetMonMonitoringInfoLDKC.class.getName(), rmiData);

        // Unlike the WWN screen's edit actions, this opens a dialog rather than a wizard, and it
        // passes both lists in the map.
        final SJctrRelatedDispDataObject dialogRelated =
            createDialog(SJctrViewCUMatrixDC.class, param);
        addUpdateDisp(dialogRelated);
    }
    
    //モニタリング CU 一覧画面用メッセージデータ定義
    /**
     * モニタリング CU の一覧画面にてアクションがあった場合に使用します。
     */
    public enum MON_CU_MSG implements SJctrNotifyState {
        /**
         * This is the only message this screen defines; ViewCUMatrixListener in the CU action menu
         * fires it, and initListener binds it to makeViewCUMatrix.
         */
        SELECT_CU_MATRIX //CU マトリクスを選択した場合
    }

}
