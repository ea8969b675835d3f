/*
 * Supplies the action menu for the remote connections quorum-disks list. Four static rows describe
 * add, remove and edit quorum-disk actions plus export. Each row becomes a menu node when logical
 * nodes are initialised, and every node in the logical path map is added as an item when the tree
 * is built. The base implementation runs first in both steps.
 */
package lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrRemoteConnQuorumDisksActionMenuModel extends SJctrActionMenuModel {
    /**
     * Rows are processed in array order. Each names its authorisation and item-select listener
     * classes as strings, so the compiler does not check them. The add and export rows carry 0 in
     * the numeric field, while remove and edit carry 1.
     */
    static private final Object menuData[][] = {
            { null,null,
                "ACT_ADD_QUORUM_DISKS",null,"ADD_QUORUM_DISKS",
                 null, null, null,  null,
                "lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks.SJctrAddQuorumDisksAuthorize",
                "lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks.SJctrItemSelectListenerAddQuorumDisks",
                "ACT_ADD_QUORUM_DISKS",
                 0,
                 null, null
             },
             { null,null,
                 "ACT_REMOVE_QUORUM_DISKS",null,"REMOVE_QUORUM_DISKS",
                  null, null, null,  null,
                 "lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks.SJctrRemoveQuorumDisksAuthorize",
                 "lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks.SJctrItemSelectListenerRemoveQuorumDisks",
                 "ACT_REMOVE_QUORUM_DISKS",
                  1,
                  null, null
              },
              { null,null,
                  "ACT_EDIT_QUORUM_DISKS",null,"EDIT_QUORUM_DISKS",
                   null, null, null,  null,
                  "lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks.SJctrEditQuorumDisksAuthorize",
                  "lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks.SJctrItemSelectListenerEditQuorumDisks",
                   "ACT_EDIT_QUORUM_DISKS",
                   1,
                   null, null
               },
              { null,null,
                   "ACT_AC1_EXPORT",null,"AC1_EXPORT",
                    null, null, null,  null,
                   "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
                   "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
                   "ACT_AC1_EXPORT",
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

        // Items are taken from the map's values rather than from menuData directly, so they are
        // added in that map's iteration order.
        for (SJctrNodeData d: getLogicalPathToNodeDataMap().values() ) {
            addItem(d);
        }
    }
}
