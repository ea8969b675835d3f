/*
 * Builds the action menu shared by the performance monitor screens from the three rows in
 * menuData: performance graph, edit monitoring switch and the server priority manager.
 * initLogicalNode turns each row into node data. initNode then adds every node held in the
 * logical-path map as a menu item. The items therefore include the rows only if initLogicalNode
 * has run before initNode reads the map. Whether an item may be used and what happens when it is
 * picked are left to the Authorize and listener classes named in each row.
 */
package lanvivan.sn2.controller.topwindow.monitor;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch.SJctrAuthorizeEditMonitoringSwitch;
import lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch.SJctrItemSelectListenerEditMonitoringSwitch;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrAuthorizeMonitorPerformance;
import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrItemSelectListenerMonitorPerformance;
import lanvivan.sn2.controller.wizard.monitor.optmon.monspm.SJctrAuthorizeServerPriorityManager;
import lanvivan.sn2.controller.wizard.monitor.optmon.monspm.SJctrItemSelectListenerServerPriorityManager;

/**
 * 性能モニタ画面(モニタリングCU一覧・モニタリングWWN一覧)共通のアクションメニューモデルです。<br>
 * 「性能グラフの表示」「監視スイッチの編集」と「Server Priority Manager」(旧GUIのアプリ)を持ちます。権限・ライセンスの判定は各Authorizeクラスが行います。
 */
public class SJctrPerformanceMonitorActionMenuModel extends SJctrActionMenuModel {

    /**
     * メニュー定義。各行は SJctrMenuNodeData.createMenuNodeData に渡す列構成です
     * (10列目:Authorizeクラス名、11列目:リスナークラス名)。
     */
    private static final Object[][] menuData = new Object[][] {
        { null, null, "ACT_MONPFM", null, "MON_PERFORMANCE", null, null, null, null
            , SJctrAuthorizeMonitorPerformance.class.getName()
            , SJctrItemSelectListenerMonitorPerformance.class.getName()
            , "ACT_MONPFM", 0, null, null }
        , { null, null, "ACT_MONEDITSWITCH", null, "EDIT_MON_SWITCH", null, null, null, null
            , SJctrAuthorizeEditMonitoringSwitch.class.getName()
            , SJctrItemSelectListenerEditMonitoringSwitch.class.getName()
            , "ACT_MONEDITSWITCH", 0, null, null }
        , { null, null, "ACT_MONSPM", null, "SERVER_PRIORITY_MANAGER", null, null, null, null
            , SJctrAuthorizeServerPriorityManager.class.getName()
            , SJctrItemSelectListenerServerPriorityManager.class.getName()
            , "ACT_MONSPM", 0, null, null }
    };

    @Override
    protected void initLogicalNode() {
        // The superclass registers its own nodes first, and the rows below are added after them.
        super.initLogicalNode();
        // Each row becomes exactly one node, registered in table order; a duplicate row would be
        // registered again rather than skipped.
        for (Object[] data : menuData) {
            addNodeData(SJctrMenuNodeData.createMenuNodeData(data));
        }
    }

    @Override
    public void initNode() {
        super.initNode();
        // Every value in the map becomes an item, so nodes added by the superclass appear next to
        // the three rows, in the map's iteration order.
        for (final SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            addItem(nodeData);
        }
    }
}
