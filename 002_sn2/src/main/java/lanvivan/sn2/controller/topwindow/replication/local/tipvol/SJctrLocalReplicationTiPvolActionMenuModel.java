/*
 * Builds an action menu for a local-replication view from a fixed table of rows. Each row names an
 * action key, an authorize class and a selection-listener class. Menu building runs in two passes.
 * initLogicalNode turns every row of MENU_DATA into node data and registers it. initNode then adds
 * one item for each node data held in the inherited logical-path map. Both overrides call the
 * superclass first, so inherited setup runs before this class adds its own entries.
 */
package lanvivan.sn2.controller.topwindow.replication.local.tipvol;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrItemSelectListenerAssignSVolForTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrItemSelectListenerCreateTiPairFromTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrItemSelectListenerDeletePairsFromTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrItemSelectListenerOperatePairsTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrRemoveSecondaryVolumesAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairsFromTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrItemSelectListenerSplitPairsForTiPvolInfo;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.viewldevprop.SJctrItemSelectListenerViewLdevProp;
import lanvivan.sn2.controller.wizard.replication.local.viewldevprop.SJctrViewLdevPropAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrItemSelectListenerViewPairProperties;
import lanvivan.sn2.controller.wizard.replication.local.viewpairproperties.SJctrViewPairPropertiesAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrItemSelectListenerViewPairSyncRateFromTiPVol;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogAuthorize;

/**
 * All of this menu's own content comes from MENU_DATA, so adding, removing or reordering an action
 * means editing its rows rather than the code in these methods.
 */
public class SJctrLocalReplicationTiPvolActionMenuModel extends
                                                    SJctrActionMenuModel{

    // One row per action menu entry; each row becomes a menu node in initLogicalNode()
    private static final Object[][] MENU_DATA = new Object[][]{
        {null,  null,     "ACT_CREATETIPAIRS",  null,  "CREATE_TI_PAIR", null, null, null, null, SJctrCreateTIPairsAuthorize.class.getName(), SJctrItemSelectListenerCreateTiPairFromTiPvol.class.getName(),        "ACT_CREATETIPAIRS",     0, null},
        {null,  null,     "ACT_OPERATEPAIRS",  null,  "OPERATE_PAIR",      null, null, null, null, SJctrOperatePairsAuthorize.class.getName(), SJctrItemSelectListenerOperatePairsTiPvol.class.getName(),         "ACT_OPERATEPAIRS",      1, null},
        {null,  null,     "ACT_SYNCHRORATE",   null,  "VIEW_PAIR_SYNC_RATE",      null, null, null, null, SJctrViewPairSyncRateDialogAuthorize.class.getName(), SJctrItemSelectListenerViewPairSyncRateFromTiPVol.class.getName(),    "ACT_SYNCHRORATE",       1, null},
        {null,  null,     "ACT_PAIRPROPERTIES", null, "VIEW_PAIR_PROPERTIES",null, null, null, null, SJctrViewPairPropertiesAuthorize.class.getName(), SJctrItemSelectListenerViewPairProperties.class.getName(),       "ACT_PAIRPROPERTIES", 1, null},
        {null,  null,     "ACT_VIEWLDEVPROP",  null,  "VIEW_LDEV_PROP",   null, null, null, null, SJctrViewLdevPropAuthorize.class.getName(), SJctrItemSelectListenerViewLdevProp.class.getName(),  "ACT_VIEWLDEVPROP",      2, null, null},
        {null,  null,     "ACT_SPLITPAIRS",    null,  "SPLIT_PAIR",        null, null, null, null, SJctrSplitPairsAuthorizeDependOnSsDisp.class.getName(), SJctrItemSelectListenerSplitPairsForTiPvolInfo.class.getName(),    "ACT_SPLITPAIRS",        1, null, null},
        {null,  null,     "ACT_RESYNCPAIRS",   null,  "RESYNC_PAIRS",      null, null, null, null, SJctrResyncPairsAuthorizeDependOnSsDisp.class.getName(), SJctrItemSelectListenerResyncPairsFromTiPvol.class.getName(),     "ACT_RESYNCPAIRS",       1, null, null},
        {null,  null,     "ACT_ASSIGN_2NDVOL", null,  "ASSIGN_SECONDARY_VOL",   null, null, null, null, SJctrAssignSVolAuthorize.class.getName(), SJctrItemSelectListenerAssignSVolForTiPvol.class.getName(),     "ACT_ASSIGN_2NDVOL",     1, null, null},
        {null,  null,     "ACT_REMOVE_2NDVOL", null,  "REMOVE_SECONDARY_VOL",  null, null, null, null, SJctrRemoveSecondaryVolumesAuthorize.class.getName(), SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol.class.getName(), "ACT_REMOVE_2NDVOL",     1, null, null},
        {null,  null,     "ACT_DELETEPAIRS",   null,  "DELETE_PAIR",       null, null, null, null, SJctrDeletePairsAuthorize.class.getName(), SJctrItemSelectListenerDeletePairsFromTiPvol.class.getName(),           "ACT_DELETEPAIRS",       1, null},
        {null,  null,     "ACT_EXPORT",        null,  "AC1_EXPORT",        null, null, null, null, SJctrExportAuthorize.class.getName(), SJctrItemSelectListenerExport.class.getName(),                  "ACT_EXPORT",       0, null},
    };


    /**
     * Registers one node per MENU_DATA row, in the array's order, after the superclass has done
     * its own logical-node setup.
     */
    protected void initLogicalNode(){

        super.initLogicalNode();

        // If MENU_DATA were empty, this loop would add nothing and only the superclass's nodes
        // would remain.
        for (Object[] menuData : MENU_DATA) {

            // Each row is handed over whole, so every column must keep the position
            // createMenuNodeData reads it from. These include the ACT_ key at index 2, the
            // authorize class name at 9 and the listener class name at 10, and inserting or
            // dropping a column shifts every later field. The classes are passed by name as
            // strings, not as class objects.
            SJctrMenuNodeData nodeData =
                SJctrMenuNodeData.createMenuNodeData(menuData);
            addNodeData(nodeData);
        }

    }


    /**
     * Turns registered node data into menu items by reading the inherited logical-path map rather
     * than MENU_DATA, so any node the superclass put in that map also becomes an item.
     */
    public void initNode() {
        super.initNode();

        // Items are added in the iteration order of the map from getLogicalPathToNodeDataMap,
        // which need not match the row order of MENU_DATA.
        for(SJctrNodeData nodeData: getLogicalPathToNodeDataMap().values()){
            addItem(nodeData);
        }

    }


}
