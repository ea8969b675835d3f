/*
 * Supplies the rows of the snapshot set group table. makeModelDirect queues five unranged,
 * unfiltered requests: the snapshot set manager, ThinImage P-VOL status, the ThinImage snapshot
 * pair list, all resource groups and the local replication pair volume info manager.
 * getBasicDataList reads their results from the basic data map and keeps only the snapshot sets
 * that have at least one pair inside the LDEVs enabled for the owning user. It sorts those sets
 * with SJctrSnapshotSetNameComparator and also stores each set's visible pair count as basic data
 * under SJctrGetSnapshotGroupPairNum. initTable defines the two columns.
 */
package lanvivan.sn2.controller.topwindow.replication.local.ssgrp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.replication.SJctrNumOfPairsColumnFromTiSnapshotPair;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotGroupColumnFromSnapshotSetInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSnapshotGroupColumnCell;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSnapshotGroupLinkAction;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetSnapshotGroupPairNum;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrSnapshotSetNameComparator;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 画面 ThinImage ローカルレプリケーション スナップショットセットグループ SJwnLocalReplicationTopSsGroupWin のテーブルコントローラです。<br>
 * 
 */
public class SJctrLocalReplicationSsGroupTopTableModel extends SJctrTableDataModel {
    /**
     * コンストラクタ
     */
    public SJctrLocalReplicationSsGroupTopTableModel() {
    }

    /** {@inheritDoc} */
    @Override 
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
        // No search terms are applied for any kind; a new empty list is returned on each call.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }
    
    /** {@inheritDoc} */
    @Override 
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){
        // Returns null for every kind, as createModelDirect also does, so no request here carries
        // a range.
        return null;        
    }
    
    /** {@inheritDoc} */
    @Override
    protected void makeModelDirect(){
        // Base requests are kept and these five are appended. getBasicDataList expects a result
        // for each of them.
        super.makeModelDirect();
        directList.add(createModelDirect(new SJmoGetSnapshotSetInfoMgr()));
        directList.add(createModelDirect(new SJmoGetTiPvolStatus()));
        directList.add(createModelDirect(new SJmoGetTiSnapshotPairList()));
        directList.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
        directList.add(createModelDirect(new SJmoGetLocalReplicationPairVolInfoMgr()));
    }
    
    /**
     * Wraps one kind in a direct request with a null range and an empty filter list, matching
     * createModelFilter and createModelRange.
     */
    private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind){
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
        SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct);
        return directWrapper;
    }
    
    /**
     * The cls argument is ignored; the result is always the filtered, sorted list of snapshot set
     * infos.
     */
    @SuppressWarnings("unchecked")
    @Override public List<?> getBasicDataList(Class<?> cls) {
        
        List<SJmoSnapshotSetInfo> list = new ArrayList<SJmoSnapshotSetInfo>();
        
        // Only the snapshot set manager list is checked for null. The status, resource group and
        // pair volume info lists are read with get(0) unconditionally, so each must be present and
        // non-empty.
        List<SJmoSnapshotSetInfoMgr> sssMgrList = (List<SJmoSnapshotSetInfoMgr>)getBasicDataMap().get(SJmoGetSnapshotSetInfoMgr.class);
        List<SJmoTiSnapshotPairList> ssPairLists = (List<SJmoTiSnapshotPairList>)getBasicDataMap().get(SJmoGetTiSnapshotPairList.class);
        SJmoRSGgetAllRsgs allRsgs = ((List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class)).get(0);
        SJmoTiPvolStatus tiPvolStatus = ((List<SJmoTiPvolStatus>)getBasicDataMap().get(SJmoGetTiPvolStatus.class)).get(0);
        SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr = 
            ((List<SJmoLocalReplicationPairVolInfoMgr>)getBasicDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class)).get(0);
        // The resource group utility combines the owning user with all resource groups, and its
        // result decides which LDEVs count as visible below.
        SJctrUserController userCtrl = getDataController().getOwner();
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsgs);
        
        // If the manager list is missing, the result is empty and filterSnapshotSetInfo is not
        // called, so this call stores no pair count data.
        if (sssMgrList != null) {
            SJmoSnapshotSetInfoMgr mgr = sssMgrList.get(0);
            SJmoSnapshotSetInfo[] infoList = mgr.getSnapshotSetInfoList();
            list.addAll(filterSnapshotSetInfo(pairVolInfoMgr,infoList,ssPairLists.get(0),tiPvolStatus,rsgUtil));
            Collections.sort(list,new SJctrSnapshotSetNameComparator());
        }
        return list;
    }

    /**
     * Counts, for each snapshot set, the pairs visible through resourceLdevs and returns the sets
     * whose count is above zero. A P-VOL MU whose P-VOL is in resources counts once. Otherwise
     * each S-VOL of that P-VOL on the same MU that is in resources counts once. Example: a P-VOL
     * outside resources with three S-VOLs, two on this MU and one of those two in resources, adds
     * 1.
     */
    private List<SJmoSnapshotSetInfo> filterSnapshotSetInfo(SJmoLocalReplicationPairVolInfoMgr pairVolInfoMgr,
                                                       SJmoSnapshotSetInfo[] setInfoList,
                                                       SJmoTiSnapshotPairList ssPairList,
                                                       SJmoTiPvolStatus tiPvolStatus, SJctrResourceGroupUtility rsgUtil)
    {
        // Keyed by set id widened to long; a repeated set id overwrites the earlier count.
        Map<Long, Integer> snapshotPairsMap = new HashMap<Long, Integer>();
        List<Map<Long, Integer>> filteredPairNumInfo = new ArrayList<Map<Long, Integer>>();
        
        List<SJmoSnapshotSetInfo> ret = new ArrayList<SJmoSnapshotSetInfo>();
        List<SJmoLdevIndex> resourceLdevs = SJctrReplicationUtility.getEnableResourceLdevList(rsgUtil);
        SJmoTiSnapshotPair[] ssPairs = ssPairList.getSnapshotPair();
        for( SJmoSnapshotSetInfo setInfo : setInfoList ){
            // Null entries are skipped and get no map entry.
            if( setInfo != null ){
                int pairNum = 0;
                
                // Every pair is scanned for every set, so the cost grows with the number of sets
                // times the number of pairs.
                for( SJmoTiSnapshotPair ssPair : ssPairs ){
                    // A pair belongs to the set whose snapshot set id equals the pair's snapshot
                    // ID.
                    if( setInfo.getISnapshotSetId() == ssPair.getSnapshotID() ){
                        SJmoTiPvolMu[] tiPvolMuList = ssPair.getPvolMu();
                        for(SJmoTiPvolMu tiPvolMu : tiPvolMuList ){
                            if( SJctrReplicationUtility.checkLocalPairResource(tiPvolMu, resourceLdevs) ){
                                ++pairNum;
                            } else {
                                // P-VOL is outside the user's resources: count the S-VOLs of this MU that are inside them
                                SJmoLocalReplicationPairVolInfo pvolInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(tiPvolMu);
                                // A P-VOL with no pair volume info adds nothing to the count.
                                if (pvolInfo != null) {
                                    ArrayList<? extends SJmoLdevIndex> alSVolIndexList = pvolInfo.getAlSVolIndex();
                                    for (SJmoLdevIndex svolIndex : alSVolIndexList) {
                                        SJmoLocalReplicationPairVolInfo svolInfo = pairVolInfoMgr.getLocalReplicationPairVolInfo(svolIndex);
                                        if (svolInfo == null) continue;
                                        // Only S-VOLs attached through this same MU count, so
                                        // S-VOLs of other MUs on the P-VOL are not added for this
                                        // MU.
                                        if (tiPvolMu.getMu() != svolInfo.getSMuNum()) continue;
                                        
                                        if (SJctrReplicationUtility.checkLocalPairResource(svolIndex, resourceLdevs)) pairNum++;
                                    }
                                }
                            }
                        }
                    }
                }
                // Sets with a count of zero are still recorded, with 0, even though they are left
                // out of the returned list.
                snapshotPairsMap.put((long)(setInfo.getISnapshotSetId()), pairNum);
                
                if( pairNum > 0 ){
                    ret.add(setInfo);
                }
            }
        }
        // The map is wrapped in a one-element list and stored as basic data under
        // SJctrGetSnapshotGroupPairNum, keyed per set id.
        filteredPairNumInfo.add(snapshotPairsMap);
        setBasicData(SJctrGetSnapshotGroupPairNum.class, filteredPairNumInfo);
        return ret;
    }

    /**
     * トップ画面 ローカルレプリケーションサマリ で表示するテーブルの表の列情報を初期化します。
     */
    @Override protected void initTable() {
        // The snapshot set column is added before the pair count column. It carries a link action
        // and its own cell object, and is set to be shown always.
        SJctrSnapshotGroupColumnFromSnapshotSetInfo snapshotGroupCol = new SJctrSnapshotGroupColumnFromSnapshotSetInfo("COM_COL_SNAPSHOT_SET");
        snapshotGroupCol.setItemInfo(3);
        SJctrSnapshotGroupLinkAction snapshotGroupLinkAction = new SJctrSnapshotGroupLinkAction();
        snapshotGroupCol.setLinkAction(snapshotGroupLinkAction);
        SJctrSnapshotGroupColumnCell cell = new SJctrSnapshotGroupColumnCell();
        snapshotGroupCol.setCellObj(cell);
        snapshotGroupCol.setShowColumnAlways(true);
        addColumn(snapshotGroupCol);
        
        addColumn(new SJctrNumOfPairsColumnFromTiSnapshotPair("COM_COL_PAIRSNUM"));
    }
}
