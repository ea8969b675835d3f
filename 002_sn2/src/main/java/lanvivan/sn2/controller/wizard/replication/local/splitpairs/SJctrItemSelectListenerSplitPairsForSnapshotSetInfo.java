/*
 * Turns the snapshot sets selected in the top table into pair volume records, by matching them to
 * snapshot pairs in the connector's model data. Its own selectChanged applies snapshot-only copy
 * types and the same status checks, then sorts the pairs. It also builds the volume tree under
 * each deduplicated root LDEV, and passes both the pairs and the tree to the Ti split wizard. Each
 * model query uses only the first element of its returned list.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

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
 * 選択したスナップショットセットから分割ペアのボリューム情報を作成する<br>
 */
public class SJctrItemSelectListenerSplitPairsForSnapshotSetInfo extends SJctrItemSelectListenerFromTiSnapshotBase {

    /**
     * Checks the Ti pair count limit first. It then indexes all snapshot pairs by ID, keeps those
     * whose ID matches a selected snapshot set, and converts them into pair volume records using
     * the Ti P-VOL info.
     */
    protected List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc) {

        SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");

        //Tiペア数の上限チェック
        SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups ((SJctrLocalReplicationSsGroupTopTableModel)pairsTopTable);

        //TiPvolの状態を取得。
        List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
        // Takes only the first element of the status result, so that query must return at least
        // one element.
        SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();

        //ConnectorからSJmoTiSnapshotPairListのアイテムを取得
        List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
        SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList.get(0);

        //現在TOP画面で選択中のスナップショットセットを取得。
        List<?> selectedSsSetInfoList = pairsTopTable.getSelectedRowData();

        //1.SnapshotIDをキーに全てのSJmoTiSnapshotPairをHashMapにまとめる。
        Map<Integer, SJmoTiSnapshotPair> allSnapshotMap = new HashMap<Integer, SJmoTiSnapshotPair>();
        for (SJmoTiSnapshotPair snapshot : list.getSnapshotPair()) {
            if(null != snapshot){
                // The snapshot ID is cast to int for the key; if two pairs share an ID, the later
                // one replaces the earlier.
                allSnapshotMap.put((int) snapshot.getSnapshotID(), snapshot);
            }
        }

        //選択したSsSetIdに対応するSnapshotPairを取り出す。SnapshotPairがnullの場合は除外する。
        List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();
        for(SJmoSnapshotSetInfo info : (List<SJmoSnapshotSetInfo>)selectedSsSetInfoList){

            // Selected sets with no snapshot pair of the same ID are skipped; the ID is compared
            // again after the lookup before the pair is kept.
            SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
            if(null != pair && info.getISnapshotSetId() == pair.getSnapshotID()){
                targetList.add(pair);
            }
        }

        // If none of the selected sets matched a snapshot pair, the selection is logged and
        // rejected here, before any of the selectChanged checks run.
        if(targetList.isEmpty()){
            dc.getLogUty().putlog("getLocalReplicationPairVolInfo", "targetList is empty.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        //SnapshotPairからペアのボリューム情報を作成する
        List<SJmoLocalReplicationPairVolInfo> selectedPairList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(targetList, list, infos);

        return selectedPairList;
    }

    protected Class<SJctrSplitPairsSubWizardForTi> getSubWizardClass(){
        return SJctrSplitPairsSubWizardForTi.class;
    }

    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        if (event.isSelect()) {

            SJctrDataController dc = event.getSource().getDataController();
            // The result of the RSG check is assigned back to the pair list, so the copy type,
            // status and sort steps below act on the list that check returns.
            List<SJmoLocalReplicationPairVolInfo> selectedPairList = this.getLocalReplicationPairVolInfo(dc);
            List<SJmoLocalReplicationPairVolInfo> selectedTreeList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

            //1.選択ペアが何も無い場合はエラー。
            if (selectedPairList.isEmpty()) {
                SJctrError err = new SJctrError(209, 22, 106534);
                SJcException exp = err.createException();
                throw exp;
            }

            //以下チェック
            //2.選択されたペアが全て同一RSG(もしくはRSGなし)
            //3.コピータイプ
            //4.ペアの状態
            SJctrUserController uc = dc.getOwner();

            //2.選択されたペアが全て同一RSG(もしくはRSGなし)かをチェックする
            selectedPairList = this.checkRSGInfoFromSelectedPairList(dc, uc, selectedPairList);

            //3.コピータイプのチェック
            int copytype = this.checkCopyTypeFromSelectedPairList(uc, selectedPairList);

            //4.ペアの状態チェック
            int[] chkstatus = null;
            // Only snapshot copy types 2 and 3 are accepted here; types 0 and 1, which the base
            // class allows, are rejected.
            if (2 == copytype || 3 == copytype) {
                chkstatus = SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS_SNAPSHOT;

            } else {
                uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }

            boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus(selectedPairList, chkstatus);

            if (false == bstatus) {
                uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
                SJctrError err = new SJctrError(209, 22, 106147);
                SJcException exp = err.createException();
                throw exp;
            }

            //選択ペアを並べ替える。
            Collections.sort(selectedPairList, new SJctrLocalPairInfoComparator());

            //ルートLDEVのツリーを取得する
            List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
            // The status and snapshot pair model data are fetched again here for building the
            // tree.
            SJmoTiPvolInfo[] tiPvolInfos = ((SJmoTiPvolStatus)tiPvolStatus.get(0)).getTiPvolInfo();
            List<?>  tiSnapshotpairListList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
            SJmoTiSnapshotPairList ssPairList = (SJmoTiSnapshotPairList)tiSnapshotpairListList.get(0);

            // Root LDEVs are listed once each, even when several selected pairs share a root;
            // getRootLdevOnce may return null, and those roots are left out.
            List<SJmoLdevIndex> rootLdevIndexList = SJctrTiReplicationUtility.getRootLdevDeduplicationList(selectedPairList, tiPvolInfos);
            List<SJmoTiPvolInfo> rootLdevList = new ArrayList<SJmoTiPvolInfo>();

            for( SJmoLdevIndex rootLdevIndex : rootLdevIndexList ){
                SJmoTiPvolInfo RootLdevInfo = SJctrTiReplicationUtility.getRootLdevOnce(rootLdevIndex , tiPvolInfos);
                if( null != RootLdevInfo){
                    rootLdevList.add(RootLdevInfo);
                }
            }

            // The tree pair list replaces the empty list created at the start of this method.
            selectedTreeList = SJctrTiReplicationUtility.getTiTreePairInfoListFromModelThrough(rootLdevList, dc,  ssPairList);

            //実行ウィザード
            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            paramMap.put("KEY_SELECTED_SVOL", selectedPairList);
            // Unlike the base class, the map also carries the volume tree under
            // KEY_SELECTED_VOLTREE, next to the sorted pairs under KEY_SELECTED_SVOL.
            paramMap.put("KEY_SELECTED_VOLTREE", selectedTreeList);

            param.add(this.getSubWizardClass());
            param.add(paramMap);

            //イベント発行
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }

}
