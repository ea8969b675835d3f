/*
 * Starts the TI resync sub-wizard from a selection of snapshot groups. Each selected group is
 * matched by snapshot set ID to a pair in the TI snapshot pair list, turned into local pair infos
 * and put through the RSG, copy-type and status checks, which accept only copy type 3. The
 * deduplicated root LDEVs of those pairs are then expanded into their full TI trees. The wizard
 * therefore gets both the checked pairs and the pairs sharing their roots. Failures are thrown as
 * SJcException.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerFromTiSnapshotBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
SnapshotGroupの選択から再同期ウィザードを起動します。
*/
public class SJctrItemSelectListenerResyncPairsFromTiSnapshot extends SJctrItemSelectListenerFromTiSnapshotBase{
    /**
     * 選択されたSnapshotGroupのペアを検査して再同期ウィザードを起動する。
     *
     * in: SnapshotGroupModel （TiSnapshotPairList）
     * @param event
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (event.isSelect()){
            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();
            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            // Rows here are SJmoSnapshotSetInfo objects, not pairs; they are cast to that type
            // when matched below.
            List<?> selectedSSGroup = pairsTopTable.getSelectedRowData();
            // Only the first element of the primary-volume status model and of the snapshot pair
            // list model is read, so both must be non-empty.
            List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
            SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();
            //pairList
            List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
            SJmoTiSnapshotPairList list = ((SJmoTiSnapshotPairList)tiSnapshotpairList.get(0));
            // TI系：SnapshotGroupの同時ペア数の上限を調べる
            SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel)pairsTopTable);
            // SnapshotIDで選択されたSnapshotGroupのペアを求める。
            Map<Integer, SJmoTiSnapshotPair> allSnapshotMap = new HashMap<Integer, SJmoTiSnapshotPair>();
            // Indexes every non-null snapshot pair by its ID narrowed to int; if two pairs share
            // an ID, the later one wins.
            for (SJmoTiSnapshotPair snapshot : list.getSnapshotPair()) {
                if (snapshot != null) {
                    allSnapshotMap.put((int) snapshot.getSnapshotID(), snapshot);
                }
            }
            List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();
            // A selected group with no pair of the same ID is dropped without an error; for
            // example, selecting set IDs 3 and 7 when only 3 exists yields one target pair.
            for(SJmoSnapshotSetInfo info : (List<SJmoSnapshotSetInfo>)selectedSSGroup){
                SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
                if(pair != null && info.getISnapshotSetId() == pair.getSnapshotID()){
                    targetList.add(pair);
                }
            }
            // Only an empty match for the whole selection is an error, reported with 107001 and
            // logged through the data controller.
            if(targetList.isEmpty()){
                dc.getLogUty().putlog("selectChanged","targetList is empty.");
                SJctrError err = new SJctrError(209, 22,
                        107001);
                SJcException exp = err.createException();
                throw exp;
            }

            // Builds local pair infos for the matched snapshot pairs from the pair list and the
            // primary-volume infos; an empty result gives error 106534.
            List<SJmoLocalReplicationPairVolInfo> selectedPairsList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(targetList, list, infos);
            // TI系：選択SnapshotGroupからのペアが一つもない
            if(selectedPairsList.isEmpty()){
                SJctrError err = new SJctrError(209,22,106534);
                SJcException exp = err.createException();
                throw exp;
            }
            //check RSGで作成されたらエラー、で止める。
            selectedPairsList = checkRSGInfoFromSelectedPairList(dc, uc, selectedPairsList);
            //まず選択されたペアのCopyTypeにより処理を分岐する。
            int copytype = checkCopyTypeFromSelectedPairList(uc,selectedPairsList);
            // Only copy type 3 passes; any other value is logged and rejected with 107001.
            int[] chkstatus = null;
            //SNAPSHOTペア用処理
            if (3 == copytype) {
                chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_SNAPSHOT;
            } else {
                uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
                SJctrError err =
                    new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
            // Passes only if the pairs' status fits the snapshot resync set; otherwise error
            // 106147 is raised.
            boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus(selectedPairsList, chkstatus);
            if(!bstatus){
                uc.getLogUty().putlog("selectChanged","Selected pair is invalid status.");
                SJctrError err = new SJctrError(209,22,106147);
                SJcException exp = err.createException();
                throw exp;
            }
            // The checked list is sorted in place before the roots are derived, and this sorted
            // list is what the wizard gets under KEY_SELECTED_SVOL.
            Collections.sort(selectedPairsList, new SJctrLocalPairInfoComparator());
            //ルートLDEVからペアツリーを求める
            List<SJmoLdevIndex> rootLdevIndexList = SJctrTiReplicationUtility.getRootLdevDeduplicationList(selectedPairsList,infos);
            // Each deduplicated root index is resolved to its primary-volume info; roots with no
            // match in infos are skipped rather than reported.
            List<SJmoTiPvolInfo> rootLdevList = new ArrayList<SJmoTiPvolInfo>();
            for(SJmoLdevIndex rootLdevIndex : rootLdevIndexList){
                SJmoTiPvolInfo RootLdevInfo = SJctrTiReplicationUtility.getRootLdevOnce(rootLdevIndex,infos);
                if(null != RootLdevInfo){
                    rootLdevList.add(RootLdevInfo);
                }
            }
            // Expands the roots into their whole TI trees, so KEY_SELECTED_VOLTREE can hold pairs
            // outside the selected groups that share their roots.
            List<SJmoLocalReplicationPairVolInfo> selectedTreeList = SJctrTiReplicationUtility.getTiTreePairInfoListFromModelThrough(rootLdevList, dc, list);

            paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
            paramMap.put("KEY_SELECTED_VOLTREE", selectedTreeList);
            param.add(SJctrResyncPairsSubWizardForTI.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }

    }
}
