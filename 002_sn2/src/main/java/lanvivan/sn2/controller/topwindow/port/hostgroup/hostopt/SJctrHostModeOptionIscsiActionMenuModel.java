/*
 * Defines the action menu for the iSCSI target option screen, built the same way as the host group
 * menu. initLogicalNode turns each menuData row into a node, and initNode adds every node in the
 * logical-path map as an item. Selecting the edit entry fires MAKE_EDITIT, which
 * SJctrHostModeOptionIscsiDC routes to its iSCSI target wizard builder. Selecting export fires
 * MAKE_EXPORT with that controller's table model as the only parameter. Both listeners react only
 * to selection, not to deselection.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup.hostopt;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrHostModeOptionIscsiActionMenuModel extends SJctrActionMenuModel {
    /**
     * Two rows, edit and export. The listener slot holds the nested class's name from getName(),
     * so it tracks renames.
     */
    private static final Object[][] menuData =
                new Object[][]{ // アクションメニュー（iSCSIターゲットオプション設定画面）
            {  // アクション
                null, null, "ACT_EDITIT", null,
                // アクションラベル
                "EDIT_ISCSI_TARGETS", null, null, null, null,
                // アクセス権限
                "lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets.SJctrEditIscsiTargetsAuthorize",
                // リスナーリンク名
                EditITSelectListener.class.getName(),
                // 対応モデル用ファンクション（親要素に対してのみ有効）
                "ACT_EDITIT", // 0:子要素は対象アイテム数=1つまで/n:最大n件まで選択可能
                0, null, null },
            {  // アクション
                null, null, "ACT_EXPORT", null,
                // アクションラベル
                "AC1_EXPORT", null, null, null, null,
                // アクセス権限
                "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
                // リスナーリンク名
                TableExportSelectListener.class.getName(),
                // 対応モデル用ファンクション（親要素に対してのみ有効）
                "ACT_EXPORT", // 0:子要素は対象アイテム数=1つまで/n:最大n件まで選択可能
                0, null, null } };

    @Override
    protected void initLogicalNode(){
        super.initLogicalNode();
        for(Object[] data :menuData){
            SJctrMenuNodeData nodeData =
                    SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }
    }

    @Override
    public void initNode(){
        super.initNode();
        // Iterates the map values after the superclass initialisation, so item order follows that
        // map's iteration order.
        for(SJctrNodeData nodeData :getLogicalPathToNodeDataMap().values()){
            addItem(nodeData);
        }
    };

    public static class EditITSelectListener
                implements SJctrItemSelectListener{
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            // Returns on deselection, so only selecting the item fires MAKE_EDITIT.
            if(! e.isSelect()) return;
            @SuppressWarnings("unchecked")
            SJctrDataObjectModel<?> dataModel =
                    (SJctrDataObjectModel<?>)e.getSource();
            dataModel.fireMessageEvent(
                SJctrHostModeOptionIscsiDC.HOSTMODEOPT_NOTIFY_STATE.MAKE_EDITIT);
        }
    }

    public static class TableExportSelectListener
                implements SJctrItemSelectListener{
        @Override
        public void selectChanged(SJctrItemSelectEvent<?> e) {
            if(! e.isSelect()) return;
            // 対象：myselfからデータコントローラーを取得し、その上で
            // アイテム選択対象（ここは、selfモデル）
            @SuppressWarnings("unchecked")
            SJctrDataObjectModel<?> dataModel =
                    (SJctrDataObjectModel<?>)e.getSource();
            // The cast ties this listener to SJctrHostModeOptionIscsiDC; under any other
            // controller it throws ClassCastException.
            SJctrHostModeOptionIscsiDC dc =
                    (SJctrHostModeOptionIscsiDC)dataModel.getDataController();
            SJctrDataObjectModel<?> tableDataModel =
                    (SJctrDataObjectModel<?>)dc.getDataObjectModel(
                            SJctrHostModeOptionIscsiDC.KEY_TABLE);
            // データモデルご通知
            ArrayList<Object> param = new ArrayList<Object>();
            // The table found under KEY_TABLE travels as the single list element, while the menu
            // model remains the sender of the event.
            param.add((Object)tableDataModel);
            dataModel.fireMessageEvent(
                    SJctrDataController.NOTIFY_STATE.MAKE_EXPORT,param);
        }

    }

}
