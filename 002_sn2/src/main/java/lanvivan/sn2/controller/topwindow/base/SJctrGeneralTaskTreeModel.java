/*
 * Builds the task tab tree from the static rows in SJctrGeneralTaskData. initLogicalNode turns
 * each row into node data and registers it, and initNode then adds one tree item for each entry in
 * the logical-path map. initNode only shows what registration has already placed in that map.
 * getActionMenu supplies no actions.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.HashMap;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

/**
 * 機能概要 TASKタブツリー制御クラス。
 *
 */
public class SJctrGeneralTaskTreeModel extends SJctrActionMenuModel {

    // ------------------------------------------------------------------
    // Publicメソッド
    // ------------------------------------------------------------------

    @Override
    protected void initLogicalNode(){
        // The superclass setup runs first, so the menu rows are registered on top of whatever it
        // prepares.
        super.initLogicalNode();

        // メニュー定義からノードデータを登録
        for(Object[] data : SJctrGeneralTaskData.menuData){
            // Rows are converted in array order; an error in one row's shape would surface here.
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }

    }

    @Override
    public void initNode(){
        super.initNode();
        //ツリーのNode作成.
        for(SJctrNodeData nodeData: getLogicalPathToNodeDataMap().values()){
            // Adds one item for each registered node, including any the superclass placed in the
            // map.
            addItem(nodeData);
        }

    }


    /**
     * アクションメニューのアクションマップを決定します.
     */

    @Override
    public Map<String, Map<String, Object>> getActionMenu() {
        // A new empty map is built on every call, so this tab has no action menu and callers never
        // share one map.
        Map<String, Map<String, Object>> actionMap = new HashMap<>();
        return actionMap;
    }



}
