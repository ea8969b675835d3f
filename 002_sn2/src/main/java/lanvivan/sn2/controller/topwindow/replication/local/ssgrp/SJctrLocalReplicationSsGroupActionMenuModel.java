/*
 * Builds the Action menu for the snapshot set group window from a fixed table of rows.
 * initLogicalNode turns each MENU_DATA row into a menu node through
 * SJctrMenuNodeData.createMenuNodeData and registers it. initNode then adds one item for every
 * node held in the logical path map. Each row names an authorize class and an item select listener
 * class, so the per-entry checks and the selection handling live in those classes and are
 * referenced here only by name.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ssgrp;

import lanvivan.sn2.controller.com.model.SJctrActionMenuModel;
import lanvivan.sn2.controller.com.model.node.SJctrMenuNodeData;
import lanvivan.sn2.controller.com.model.node.SJctrNodeData;
import lanvivan.sn2.controller.topwindow.base.authorize.SJctrExportAuthorize;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerExport;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrAssignSVolAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrItemSelectListenerAssignSVolForTiSnapshotSet;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrItemSelectListenerCreatePairsFromSSGroup;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrItemSelectListenerDeletePairsFromTiSnapshot;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrItemSelectListenerOperatePairsForTiSnapshotPairList;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrItemSelectListenerRemoveSecondaryVolumesForTiSnapshotPairList;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrRemoveSecondaryVolumesAuthorize;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrItemSelectListenerResyncPairsFromTiSnapshot;
import lanvivan.sn2.controller.wizard.replication.local.resyncpairs.SJctrResyncPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrItemSelectListenerSplitPairsForSnapshotSetInfo;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsAuthorizeDependOnSsDisp;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrItemSelectListenerViewPairSyncRateFromSSGroup;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateDialogAuthorize;

/**
 * 画面 ThinImage ローカルレプリケーション スナップショットセットグループ SJwnLocalReplicationTopSsGroupWin 右下の Action メニュー初期化用のモデルクラスです。
 * 
 */
public class SJctrLocalReplicationSsGroupActionMenuModel extends SJctrActionMenuModel {
    /**
     * Each row describes one menu entry, and rows are turned into nodes in array order. Positions
     * 2 and 11 hold the same action key, position 4 holds a second key, position 9 is the
     * authorize class name and position 10 is the item select listener class name. Position 12 is
     * 0 for the create and export rows and 1 for all others. Class names come from
     * .class.getName(), so a renamed or removed class fails at compile time rather than when the
     * row is read.
     */
    private static final Object[][] MENU_DATA = new Object[][]{
        {null,null,"ACT_CREATETIPAIRS",null,"CREATE_TI_PAIR",null,null,null,null,SJctrCreateTIPairsAuthorize.class.getName(),SJctrItemSelectListenerCreatePairsFromSSGroup.class.getName(),"ACT_CREATETIPAIRS",0,null},
        {null,null,"ACT_OPERATEPAIRS",null,"OPERATE_PAIR",null,null,null,null,SJctrOperatePairsAuthorize.class.getName(),SJctrItemSelectListenerOperatePairsForTiSnapshotPairList.class.getName(),"ACT_OPERATEPAIRS",1,null},
        {null,null,"ACT_SYNCHRORATE",null,"VIEW_PAIR_SYNC_RATE",null,null,null,null,SJctrViewPairSyncRateDialogAuthorize.class.getName(),SJctrItemSelectListenerViewPairSyncRateFromSSGroup.class.getName(),"ACT_SYNCHRORATE",1,null},
        {null,null,"ACT_SPLITPAIRS",null,"SPLIT_PAIR",null,null,null,null,SJctrSplitPairsAuthorizeDependOnSsDisp.class.getName(),SJctrItemSelectListenerSplitPairsForSnapshotSetInfo.class.getName(),"ACT_SPLITPAIRS",1,null},
        {null,null,"ACT_RESYNCPAIRS",null,"RESYNC_PAIRS",null,null,null,null,SJctrResyncPairsAuthorizeDependOnSsDisp.class.getName(),SJctrItemSelectListenerResyncPairsFromTiSnapshot.class.getName(),"ACT_RESYNCPAIRS",1,null},
        {null,null,"ACT_ASSIGN_2NDVOL",null,"ASSIGN_SECONDARY_VOL",null,null,null,null,SJctrAssignSVolAuthorize.class.getName(),SJctrItemSelectListenerAssignSVolForTiSnapshotSet.class.getName(),"ACT_ASSIGN_2NDVOL",1,null,null},
        {null,null,"ACT_REMOVE_2NDVOL",null,"REMOVE_SECONDARY_VOL",null,null,null,null,SJctrRemoveSecondaryVolumesAuthorize.class.getName(),SJctrItemSelectListenerRemoveSecondaryVolumesForTiSnapshotPairList.class.getName(),"ACT_REMOVE_2NDVOL",1,null,null},
        {null,null,"ACT_DELETEPAIRS",null,"DELETE_PAIR",null,null,null,null,SJctrDeletePairsAuthorize.class.getName(),SJctrItemSelectListenerDeletePairsFromTiSnapshot.class.getName(),"ACT_DELETEPAIRS",1,null},
        
        {null,null,"ACT_EXPORT",null,"AC1_EXPORT",null,null,null,null,SJctrExportAuthorize.class.getName(),SJctrItemSelectListenerExport.class.getName(),"ACT_EXPORT",0,null},
    };
    
    /**
     * コンストラクタ
     */
    public SJctrLocalReplicationSsGroupActionMenuModel() {
    }
    
    /**
     * Lets the base class set up its logical nodes first, then appends one node per MENU_DATA row
     * in array order. Adding, removing or reordering an entry is therefore done only by editing
     * that table.
     */
    @Override
    protected void initLogicalNode(){
        super.initLogicalNode();
        
        for(Object[] data : MENU_DATA) {
            // The whole row array is handed over, so column positions in MENU_DATA must stay
            // aligned with what createMenuNodeData reads.
            SJctrMenuNodeData nodeData = SJctrMenuNodeData.createMenuNodeData(data);
            addNodeData(nodeData);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override 
    public void initNode() {
        // Runs the base setup before adding items. Every node data held in the logical path map
        // becomes a menu item, in whatever order that map iterates.
        super.initNode();

        for(SJctrNodeData nodeData : getLogicalPathToNodeDataMap().values()) {
            addItem(nodeData);
        }
    }
}
