/*
 * Builds the port host action menu from a static table. initLogicalNode turns each table row into
 * a menu node, and initNode then adds every node in the logical-path map as an item. Each row
 * names an authorize class and one of the four nested listeners. Every listener does nothing on
 * deselection. On selection it fires a message from the event's source model. Three of them fire
 * SJctrPortHostDC.HG_NOTIFY_STATE values for adding to host groups, editing and removing hosts.
 * The export listener fires MAKE_EXPORT with the controller's table model as its parameter.
 */
package lanvivan.sn2.controller.topwindow.port.port.host;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * ポートホストアクションメニューデータモデル
 *
 */
public class SJctrPortHostActionMenuModel extends SJctrActionMenuModel {

    /**
     * Each row holds fifteen entries and is passed whole to SJctrMenuNodeData.createMenuNodeData,
     * so rows must keep this shape and order. Listener classes are given through getName, which
     * keeps them in step with renames, but the authorize classes are plain strings that the
     * compiler does not check.
     */
    private static final Object[][] menuData = {
            { null,
                    null,
                    "ACT_ADDHOSTGP",
                    null,
                    "ADD_TO_HG",
                    null,
                    null,
                    null,
                    null,
                    "lanvivan.sn2.controller.wizard.lunm.addtohostgroups.SJctrAddtoHGAuthorize",
                    AddHostGPSelectListener.class.getName(),
                    "ACT_ADDHOSTGP",
                    1,
                    null,
                    null, },
            { null,
                    null,
                    "ACT_EDITHOST",
                    null,
                    "EDIT_HOST",
                    null,
                    null,
                    null,
                    null,
                    "lanvivan.sn2.controller.wizard.lunm.edithostiscsi.SJctrEditHostIscsiAuthorize",
                    EditHostsSelectListener.class.getName(),
                    "ACT_EDITHOST",
                    2,
                    null,
                    null, },
            { null,
                    null,
                    "ACT_REMOVEHOSTS",
                    null,
                    "REMOVE_HOST",
                    null,
                    null,
                    null,
                    null,
                    "lanvivan.sn2.controller.wizard.lunm.removehosts.SJctrRemoveHostsAuthorize",
                    RemoveHostsSelectListener.class.getName(),
                    "ACT_REMOVEHOSTS",
                    1,
                    null,
                    null, },
            { null,
                    null,
                    "ACT_EXPORT",
                    null,
                    "AC1_EXPORT",
                    null,
                    null,
                    null,
                    null,
                    "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
                    TableExportSelectListener.class.getName(),
                    "ACT_EXPORT",
                    0,
                    null,
                    null, }, };

    @Override
    protected void initLogicalNode() {
        // The superclass setup runs first; one node is then made and added per table row, in table
        // order: add to host group, edit, remove, export.
        super.initLogicalNode();
        for (Object[] data : menuData) {
            // ノードデータの生成
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            // ノードデータの追加
            addNodeData(nodeData);
        }
    }

    /**
     * ノードデータの初期化
     *
     * <p>
     * 初期時のノードデータの登録を行う。
     * </p>
     *
     */
    @Override
    public void initNode() {
        super.initNode();
        // Every node held in the logical-path map at this point becomes a menu item.
        for (SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            addItem(nodeData);
        }
    }

    /**
     * ホストグループ追加ボタンの選択時処理を行うリスナーです。
     *
     */
    public static class AddHostGPSelectListener implements SJctrItemSelectListener {
        /**
         * 選択状態が変化された際に処理を行います。
         *
         * @param event 選択イベント
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // 選択状態を確認します。
            if (!event.isSelect()) {
                // 非選択の場合は処理しません。
                return;
            }

            // イベントの発行先を取得します。
            SJctrDataObjectModel<?> dataModel = event.getSource();

            // 選択状態を通知します。
            dataModel.fireMessageEvent(SJctrPortHostDC.HG_NOTIFY_STATE.MAKE_ADDTOHOSTGROUPS);
        }
    }

    /**
     * ホスト編集ボタンの選択時処理を行うリスナーです。
     *
     */
    public static class EditHostsSelectListener implements SJctrItemSelectListener {
        /**
         * 選択状態が変化された際に処理を行います。
         *
         * @param event 選択イベント
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // 選択状態を確認します。
            if (!event.isSelect()) {
                // 非選択の場合は処理しません。
                return;
            }

            // イベントの発行先を取得します。
            SJctrDataObjectModel<?> dataModel = event.getSource();

            // 選択状態を通知します。
            dataModel.fireMessageEvent(SJctrPortHostDC.HG_NOTIFY_STATE.MAKE_EDITHOST);
        }
    }

    /**
     * ホスト削除ボタンの選択時処理を行うリスナーです。
     *
     */
    public static class RemoveHostsSelectListener implements SJctrItemSelectListener {
        /**
         * 選択状態が変化された際に処理を行います。
         *
         * @param event 選択イベント
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // 選択状態を確認します。
            if (!event.isSelect()) {
                // 非選択の場合は処理しません。
                return;
            }

            // イベントの発行先を取得します。
            SJctrDataObjectModel<?> dataModel = event.getSource();

            // 選択状態を通知します。
            dataModel.fireMessageEvent(SJctrPortHostDC.HG_NOTIFY_STATE.MAKE_REMOVWHOSTS);
        }
    }

    /**
     * Exportボタンの選択時処理を行うリスナーです。
     *
     */
    public static class TableExportSelectListener implements SJctrItemSelectListener {
        /**
         * 選択状態が変化された際に処理を行います。
         *
         * @param event 選択イベント
         */
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> event) {
            // 選択状態を確認します。
            if (!event.isSelect()) {
                // 非選択の場合は処理しません。
                return;
            }

            // イベントの発行先を取得します。
            SJctrDataObjectModel<?> dataModel = event.getSource();

            // The cast requires the controller that owns this menu model to be a SJctrPortHostDC;
            // any other controller type throws ClassCastException.
            SJctrPortHostDC dc = (SJctrPortHostDC)dataModel.getDataController();

            // The table model is looked up by the literal key "COM_TABLE" on that controller.
            SJctrDataObjectModel<?> tableDataModel = dc.getDataObjectModel("COM_TABLE");

            // The parameter list carries just the table model, so the export handler receives the
            // table itself rather than its selected rows.
            ArrayList<Object> param = new ArrayList<Object>();
            param.add(tableDataModel);

            // 選択状態を通知します。
            dataModel.fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_EXPORT, param);
        }
    }
}
