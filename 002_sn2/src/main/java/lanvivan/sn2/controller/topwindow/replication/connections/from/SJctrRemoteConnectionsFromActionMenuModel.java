/*
 * Supplies the action menu for the remote connections list: one static row of menu data describes
 * an export entry, which becomes a node when logical nodes are initialised and is then added as a
 * menu item when the node tree is built.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.from;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrRemoteConnectionsFromActionMenuModel  extends SJctrActionMenuModel {
    static private final Object menuData[][] = {
        { null,null,
           "ACT_AC1_EXPORT",null,"AC1_EXPORT",
            null, null, null,  null,
           "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
           "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
           "ACT_EXPORT",
            0,
            null, null
        },
    };

    /**
     * ユーザ定義ノードワークリストの作成（基幹）
     */
    @Override
    protected void initLogicalNode() {
        super.initLogicalNode();

        // Each row becomes one node. The row names its authorisation and item-select listener
        // classes as strings, so the compiler does not check them.
        for ( Object md[]: menuData ) {
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(md);
            addNodeData(nodeData);
        }
    }

    /**
     * ノードツリーの構築
     *
     */
    @Override
    public void initNode() {
        super.initNode();

        for (SJctrNodeData d: getLogicalPathToNodeDataMap().values() ) {
            addItem(d);
        }
    }
}
