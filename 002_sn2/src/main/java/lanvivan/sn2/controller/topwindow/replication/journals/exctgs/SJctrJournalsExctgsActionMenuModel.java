/*
 * Defines the action menu for the EXCTGS list as a fixed table with one row per action: add
 * journals, remove journals, force removal from an EXCTG, initialize, and export. initLogicalNode
 * turns each row into node data through SJctrMenuNodeData.createMenuNodeData and adds it. initNode
 * creates a menu item for each node data held in the logical-path map. The rows name their
 * authorize and item-select listener classes by fully qualified strings, so the compiler does not
 * catch a moved or renamed class.
 */
package lanvivan.sn2.controller.topwindow.replication.journals.exctgs;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;

public class SJctrJournalsExctgsActionMenuModel extends SJctrActionMenuModel {

    /**
     * Each row is positional, with fifteen values in the order labeled in the first row's
     * comments. The third row is written on fewer lines but keeps the same order. In the export
     * row the logical path differs from uiAuthLogicalPath, while the other rows use one string for
     * both.
     */
    private static final Object[][] menuData = new Object[][] {

        //=========== AddJournals ===========
        { null, //parentLogicalPath
            null, //parentName
            "ACT_ADD_JOURNALS", //logicalPath
            null, //menuName
            "ADD_JOURNALS", //labelName
            null, //tipText
            null, //menuKey
            null, //picId
            null, //disabledPicId
            "lanvivan.sn2.controller.wizard.replication.remote.addjournals.SJctrAddJournalsAuthorize", //authorizeClassName
            "lanvivan.sn2.controller.wizard.replication.remote.addjournals.SJctrItemSelectListenerAddJournals", //itemSelectListenerClassName
            "ACT_ADD_JOURNALS", //uiAuthLogicalPath
            2, //judgeAuthorize
            null, //parentMenuClassName
            null //menuNodeClassName
        },

        //=========== RemoveJournals ===========
        { null, //parentLogicalPath
            null,  //parentName
            "ACT_REMOVE_JOURNALS", //logicalPath
            null, //menuName
            "REMOVE_JOURNALS", //labelName
            null, //tipText
            null, //menuKey
            null, //picId
            null, //disabledPicId
            "lanvivan.sn2.controller.wizard.replication.remote.removejournals.SJctrRemoveJournalsAuthorize", //authorizeClassName
            "lanvivan.sn2.controller.wizard.replication.remote.removejournals.SJctrItemSelectListenerRemoveJournals", //itemSelectListenerClassName
            "ACT_REMOVE_JOURNALS", //uiAuthLogicalPath
            2, //judgeAuthorize
            null, //parentMenuClassName
            null //menuNodeClassName
        },

        //=========== ForceRemoveJnlFromExctg ===========
        { null, null, "ACT_FORCE_REMOVE_JOURNALS_FROM_EXCTG", null, "FORCE_REMOVE_JOURNALS_FROM_EXCTG", null, null, null, null,
            "lanvivan.sn2.controller.wizard.replication.remote.forceremovejnlfromexctg.SJctrForceRemoveJnlFromExctgAuthorize",
            "lanvivan.sn2.controller.wizard.replication.remote.forceremovejnlfromexctg.SJctrItemSelectListenerForceRemoveJnlFromExctg",
            "ACT_FORCE_REMOVE_JOURNALS_FROM_EXCTG", 1, null, null
        },

        //=========== InitializeExctgs ===========
        { null, //parentLogicalPath
            null,  //parentName
            "ACT_INITIALIZE_EXCTGS", //logicalPath
            null, //menuName
            "INITIALIZE_EXCTGS", //labelName
            null, //tipText
            null, //menuKey
            null, //picId
            null, //disabledPicId
            "lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs.SJctrInitializeExctgsAuthorize", //authorizeClassName
            "lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs.SJctrItemSelectListenerInitializeExctgs", //itemSelectListenerClassName
            "ACT_INITIALIZE_EXCTGS", //uiAuthLogicalPath
            1, //judgeAuthorize
            null, //parentMenuClassName
            null //menuNodeClassName
        },

        //=========== Export ===========
        { null, //parentLogicalPath
            null, //parentName
            "ACT_AC1_EXPORT", //logicalPath
            null, //menuName
            "AC1_EXPORT", //labelName
            null, //tipText
            null, //menuKey
            null, //picId
            null, //disabledPicId
            "lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize", //authorizeClassName
            "lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport", //itemSelectListenerClassName
            "ACT_EXPORT", //uiAuthLogicalPath
            0, //judgeAuthorize
            null, //parentMenuClassName
            null //menuNodeClassName
        }

    };

    @Override
    protected void initLogicalNode() {
        // The parent's logical nodes are set up before the rows here are added.
        super.initLogicalNode();
        // 定義されたメニューデータからMenuData生成
        for (Object[] data : SJctrJournalsExctgsActionMenuModel.menuData) {
            // Object[] rows are not type-checked, so a value in the wrong position still compiles
            // without error.
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            this.addNodeData(nodeData);
        }
    }

    @Override
    public void initNode() {
        super.initNode();
        // logicalPathToNodeDataMapのNodeDataからNode生成
        for (SJctrNodeData nodeData : this.getLogicalPathToNodeDataMap().values()) {
            this.addItem(nodeData);
        }
    }
}
