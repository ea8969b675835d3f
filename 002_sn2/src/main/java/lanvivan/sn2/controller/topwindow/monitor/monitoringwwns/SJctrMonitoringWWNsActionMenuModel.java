/*
 * Builds the action menu for the monitoring WWN list screen and defines what each of its six
 * entries does when it is chosen. initLogicalNode converts each menuData row into a menu node, and
 * initNode then adds each node in the logical-path map as a list item. Each row carries an
 * authorize class and a nested listener class by name. On selection, three listeners request a
 * wizard by class, two fire an SJctrMonitoringWWNsDC message so that controller opens a wizard
 * from the selected table row, and one requests an export with the table model.
 */
package lanvivan.sn2.controller.topwindow.monitor.monitoringwwns;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.monitor.optmon.addnewmonwwns.SJctrAddNewMonWWNsSubWizard;
import lanvivan.sn2.controller.wizard.monitor.optmon.addnewmonwwns.SJctrAuthorizeAddNewMonWWNs;
import lanvivan.sn2.controller.wizard.monitor.optmon.addtoports.SJctrAuthorizeAddToPorts;
import lanvivan.sn2.controller.wizard.monitor.optmon.delunusedwwns.SJctrAuthorizeDelUnusedWWNs;
import lanvivan.sn2.controller.wizard.monitor.optmon.delunusedwwns.SJctrDelUnusedWWNsSubWizard;
import lanvivan.sn2.controller.wizard.monitor.optmon.editmonwwns.SJctrAuthorizeEditMonitoringWWNs;
import lanvivan.sn2.controller.wizard.monitor.optmon.editmonwwns.SJctrEditMonitoringWWNsSubWizard;
import lanvivan.sn2.controller.wizard.monitor.optmon.editwwn.SJctrAuthorizeEditWWN;

/**
 * モニタリング WWN 一覧画面のアクションメニューモデルです。
 */
public class SJctrMonitoringWWNsActionMenuModel extends SJctrActionMenuModel {

    /**
     * Rows are positional and go whole to SJctrMenuNodeData.createMenuNodeData: index 2 and index
     * 11 hold the action key, index 9 the authorize class name and index 10 the listener class
     * name. Index 12 is 2 for the edit-WWN and add-to-ports rows and 0 for the rest; these two
     * rows are also the ones whose actions read the selected table row.
     */
    private static final Object[][] menuData = {
        { null, null, "ACT_MONEDITMONWWN", null, "EDIT_MON_WWN", null, null, null, null
            , SJctrAuthorizeEditMonitoringWWNs.class.getName(), EditMonitoringWWNsListener.class.getName()
            , "ACT_MONEDITMONWWN", 0, null, null }
        , { null, null, "ACT_MONADDWWN", null, "ADD_NEW_MON_WWN", null, null, null, null
            , SJctrAuthorizeAddNewMonWWNs.class.getName(), AddNewMonitoringWWNsListener.class.getName()
            , "ACT_MONADDWWN", 0, null, null }
        , { null, null, "ACT_MONEDITWWN", null, "MON_EDIT_WWN", null, null, null, null
            , SJctrAuthorizeEditWWN.class.getName(), EditWWNListener.class.getName()
            , "ACT_MONEDITWWN", 2, null, null }
        , { null, null, "ACT_MONDELWWN", null, "DELETE_UNUSED_WWN", null, null, null, null
            , SJctrAuthorizeDelUnusedWWNs.class.getName(), DeleteUnusedWWNsListener.class.getName()
            , "ACT_MONDELWWN", 0, null, null }
            
        , { null, null, "ACT_MONADDPORT", null, "ADD_TO_PORTS", null, null, null, null
            , SJctrAuthorizeAddToPorts.class.getName(), AddToPortsListener.class.getName()
            , "ACT_MONADDPORT", 2, null, null }

        , { null, null, "ACT_EXPORT", null, "AC1_EXPORT", null, null, null, null
            , SJctrExportAuthorize.class.getName(), ExportListener.class.getName()
            , "ACT_EXPORT", 0, null, null }
    };
    
    @Override
    protected void initLogicalNode() {
        super.initLogicalNode();

        for (Object[] data : menuData) {
            // One node is built for each row, in table order.
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }

    }

    @Override
    public void initNode() {
        super.initNode();

        // リストデータを生成する
        for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            // Runs after the base initNode and turns each node in the logical-path map into a list
            // item.
            addItem(nodeData);
        }
    }

    /**
     * モニタリング WWN 一覧画面／モニタリング WWN 編集を指すリスナーです。
     */
    public static class EditMonitoringWWNsListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // Acts only when the item becomes selected; deselection is ignored.
            if (event.isSelect()) {
                SJctrDataObjectModel<?> dataModel = event.getSource();
                ArrayList<Object> param = new ArrayList<>();
                // The wizard's class object is the only parameter of MAKE_WIZARD.
                param.add(SJctrEditMonitoringWWNsSubWizard.class); //編集ウィザード
                dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
            }
        }
    }

    /**
     * モニタリング WWN 一覧画面／モニタリング WWN 追加を指すリスナーです。
     */
    public static class AddNewMonitoringWWNsListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                SJctrDataObjectModel<?> dataModel = event.getSource();
                ArrayList<Object> param = new ArrayList<>();
                // Follows the same MAKE_WIZARD pattern as EditMonitoringWWNsListener, but with the
                // add wizard class.
                param.add(SJctrAddNewMonWWNsSubWizard.class); //追加ウィザード
                dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
            }
        }
    }

    /**
     * モニタリング WWN 一覧画面／WWN 編集を指すリスナーです。
     */
    public static class EditWWNListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                // No parameter is sent; SJctrMonitoringWWNsDC.makeEditWWN reads the selected row
                // from its own table model and opens SJctrEditWWNSubWizard.
                SJctrDataObjectModel<?> dataModel = event.getSource();
                //ダイアログを作るように指示する
                dataModel.fireMessageEvent(SJctrMonitoringWWNsDC.MON_WWN_MSG.SELECT_EDIT_WWN);
            }
        }
    }

    /**
     * モニタリング WWN 一覧画面／使用されていない WWN の削除を指すリスナーです。
     */
    public static class DeleteUnusedWWNsListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                SJctrDataObjectModel<?> dataModel = event.getSource();
                ArrayList<Object> param = new ArrayList<>();
                // Requests the unused-WWN deletion wizard the same way, and nothing about the
                // table selection is passed.
                param.add(SJctrDelUnusedWWNsSubWizard.class); //使用されていない WWN の削除ウィザード
                dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
            }
        }
    }

    /**
     * モニタリング WWN 一覧画面／ポートへの追加を指すリスナーです。
     */
    public static class AddToPortsListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                // No parameter is sent; SJctrMonitoringWWNsDC.makeAddToPorts takes the first
                // selected row from its table and opens SJctrAddToPortsSubWizard.
                SJctrDataObjectModel<?> dataModel = event.getSource();
                //ダイアログを作るように指示する
                dataModel.fireMessageEvent(SJctrMonitoringWWNsDC.MON_WWN_MSG.SELECT_ADD_TO_PORTS);
            }
        }
    }

    /**
     * モニタリング WWN 一覧画面／エクスポートを指すリスナーです。
     */
    public static class ExportListener implements SJctrItemSelectListener {
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            if (event.isSelect()) {
                final SJctrDataObjectModel<?> dataModel = event.getSource(); //メニューModel
                // The cast requires that this menu model belongs to SJctrMonitoringWWNsDC, which
                // registers it in initDataModel; under any other controller type it throws
                // ClassCastException.
                final SJctrMonitoringWWNsDC dc = (SJctrMonitoringWWNsDC) dataModel.getDataController();
                // COM_TABLE must match SJctrMonitoringWWNsDC.KEY_TABLE, and the full table model
                // is handed to MAKE_EXPORT.
                final SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE"); //テーブルModel
                final ArrayList<Object> param = new ArrayList<>();
                param.add(tableDataModel); //テーブルModelを渡す
                //エクスポート処理するように指示する
                dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
            }
        }
    }
}
