/*
 * Action menu model for the virtual partition manager window, listing five actions: create,
 * migrate, edit and delete CLPR, and export. initLogicalNode turns each row of menuData into a
 * menu node data and registers it. initNode then adds an item for every node data held in the
 * logical-path map.
 */
package lanvivan.sn2.controller.topwindow.vpm;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrVirtualPartitionManagerActionMenuModel extends SJctrActionMenuModel {


    /**
     * Each row holds 15 values in the fixed positions that SJctrMenuNodeData.createMenuNodeData
     * reads, including name strings and the fully qualified names of an authorize class and a
     * listener class. A new action needs a row of the same shape and order.
     */
    private static final Object[][] menuData = new Object[][] {
         {
                 null, null, "ACT_CREATE_CLPR" , null, "CREATE_CLPRS" , null, null, null, null,
                 "lanvivan.sn2.controller.wizard.vpm.createclpr.SJctrCreateClprAuthorize",
                 "lanvivan.sn2.controller.wizard.vpm.createclpr.SJctrCreateClprListener",
                 "ACT_CREATE_CLPR"   ,0 , null , null
         },
         {
                 null, null, "ACT_MIGRATE_CLPR" , null, "MIGRATE_CLPR" , null, null, null, null,
                 "lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprAuthorize",
                 "lanvivan.sn2.controller.wizard.vpm.migrateclprresources.SJctrMigrateClprListener",
                 "ACT_MIGRATE_CLPR"   ,0 , null , null
         },
         {
                 null, null, "ACT_EDIT_CLPRL" , null, "EDIT_CLPR" , null, null, null, null,
                 "lanvivan.sn2.controller.wizard.vpm.editclpr.SJctrEditClprAuthorize",
                 "lanvivan.sn2.controller.wizard.vpm.editclpr.SJctrEditClprListener",
                 "ACT_EDIT_CLPR"   ,2 , null , null
         },
         {
                 null, null, "ACT_DELETE_CLPR" , null, "DELETE_CLPRS" , null, null, null, null,
                 "lanvivan.sn2.controller.wizard.vpm.deleteclpr.SJctrDeleteClprAuthorize",
                 "lanvivan.sn2.controller.wizard.vpm.deleteclpr.SJctrDeleteClprListener",
                 "ACT_DELETE_CLPR"   ,1 , null , null
         },
         {
                 null, null, "ACT_EXPORT" , null, "AC1_EXPORT" , null, null, null, null,
                 "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize",
                 "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport",
                 "ACT_EXPORT"   ,0 , null , null
         }
    };

    @Override
    protected void initLogicalNode() {
        // Superclass nodes are set up first; the menuData rows are then added in array order.
        super.initLogicalNode();
        for (int iCnt = 0; iCnt < menuData.length; iCnt++) {
            Object data[] =menuData[iCnt];
            // The raw row is passed as is, so a value in the wrong position changes what that
            // row's node holds.
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }
    }

    @Override
    public void initNode() {
        super.initNode();
        // 先にNodeを作成しておく
        Object[] nodeDataList = getLogicalPathToNodeDataMap().values().toArray();
        for (int iCnt = 0; iCnt < nodeDataList.length; iCnt++) {
            SJctrNodeData nodeData = (SJctrNodeData)nodeDataList[iCnt];
            // Every node data in the map gets an item, including any the superclass registered,
            // not only the menuData rows.
            addItem(nodeData);
        }
    }
}
