/*
 * Builds the action menu for the monitoring CU list screen and defines what each menu entry does
 * when it is chosen. initLogicalNode turns each row of menuData into a menu node, and initNode
 * then adds each node in the logical-path map as a list item. Each row names an authorize class
 * and one of the nested listener classes by class-name string. When an entry is selected, its
 * listener sends a message from the menu model: a wizard request, the SELECT_CU_MATRIX message
 * that SJctrMonitoringCUsDC handles, or an export request that carries the table model.
 */
package lanvivan.sn2.controller.topwindow.monitor.monitoringcus;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus.SJctrAuthorizeEditMonitoringCUs;
import lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus.SJctrEditMonitoringCUsSubWizard;
import lanvivan.sn2.controller.wizard.monitor.optmon.viewcumatrix.SJctrAuthorizeViewCUMatrix;

/**
 * モニタリング CU 一覧画面のアクションメニューモデルです。
 */
public class SJctrMonitoringCUsActionMenuModel extends SJctrActionMenuModel {

    /**
     * Each row is one menu entry and goes whole to SJctrMenuNodeData.createMenuNodeData, so field
     * positions must match that factory: index 2 and index 11 both hold the action key, index 9
     * holds the authorize class name and index 10 holds the listener class name.
     */
    private static final Object[][] menuData = new Object[][] {
        { null, null, "ACT_MONEDITCU", null, "EDIT_MON_CU", null, null, null, null
            , SJctrAuthorizeEditMonitoringCUs.class.getName(), EditMonitoringCUsListener.class.getName()
            , "ACT_MONEDITCU", 0, null, null }
        , { null, null, "ACT_MONVIEWCU", null, "VIEW_CU_MATRIX", null, null, null, null
               , SJctrAuthorizeViewCUMatrix.class.getName(), ViewCUMatrixListener.class.getName()
               , "ACT_MONVIEWCU", 0, null, null }
        , { null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null
               , SJctrExportAuthorize.class.getName(), ExportListener.class.getName()
               , "ACT_EXPORT", 0, null, null }
    };

    @Override
    protected void initLogicalNode() {
        super.initLogicalNode();

        for (Object[] data : menuData) {
            // One node is built for each table row, and the nodes are added in the order the rows
            // appear.
            final SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }

    }

    @Override
    public void initNode() {
        super.initNode();

        // リストデータを生成する
        for (final SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            // Runs after the base initNode and turns each node held in the logical-path map into a
            // list item.
            addItem(nodeData);
        }
    }


    /**
     * モニタリング CU 一覧画面／モニタリング CU 編集を指すリスナーです。
     */
    public static class EditMonitoringCUsListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // Only a selection triggers the action; a deselect event does nothing.
            if (event.isSelect()) {
                final SJctrDataObjectModel<?> dataModel = event.getSource();
                final ArrayList<Object> param = new ArrayList<>();
                // The wizard's class object, not an instance, is the single parameter of the
                // MAKE_WIZARD request.
                param.add(SJctrEditMonitoringCUsSubWizard.class); //編集ウィザード
                dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
            }
        }
    }

    /**
     * モニタリング CU 一覧画面／CU マトリクス表示を指すリスナーです。
     */
    public static class ViewCUMatrixListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                // No parameter is sent; SJctrMonitoringCUsDC handles SELECT_CU_MATRIX in
                // makeViewCUMatrix, which gathers its own input data.
                final SJctrDataObjectModel<?> dataModel = event.getSource();
                //ダイアログを作るように指示する
                dataModel.fireMessageEvent(SJctrMonitoringCUsDC.MON_CU_MSG.SELECT_CU_MATRIX);
            }
        }
    }
    

    /**
     * モニタリング CU 一覧画面／エクスポートを指すリスナーです。
     */
    public static class ExportListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                final SJctrDataObjectModel<?> dataModel = event.getSource(); //メニューModel
                // The cast requires that this menu model belongs to SJctrMonitoringCUsDC, which
                // registers it in initDataModel; under any other controller type it throws
                // ClassCastException.
                final SJctrMonitoringCUsDC dc = (SJctrMonitoringCUsDC) dataModel.getDataController();
                // The literal must equal SJctrMonitoringCUsDC.KEY_TABLE, the key the table model
                // is registered under; the whole table model, not the chosen rows, is passed to
                // MAKE_EXPORT.
                final SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE"); //テーブルModel
                final ArrayList<Object> param = new ArrayList<>();
                param.add(tableDataModel); //テーブルModelを渡す
                //エクスポート処理するように指示する
                dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
            }
        }
    }
}
