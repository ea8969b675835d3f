/*
 * Starts the TI resync sub-wizard from a selection of TI primary volumes rather than pairs. The
 * selected LDEV indexes are resolved to TI primary-volume info and expanded into the pairs of
 * their TI trees, and from then on that pair list replaces the selection. Roots found in more than
 * one hierarchy are reported in a separate error table before the common RSG, copy-type and status
 * checks, and only copy type 3 is accepted. Failures are thrown as SJcException, and the wizard is
 * requested only after every check passes.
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
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrPVolErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
TIプライマリボリュームの選択から再同期ウィザードを起動します。
*/
public class SJctrItemSelectListenerResyncPairsFromTiPvol extends SJctrItemSelectListenerLReplicaBase{
    /**
     * 選択されたTIPvolのペアを検査して再同期ウィザードを起動する。
     *
     * in: TIPvolModel
     * @param event
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        if (event.isSelect()){
            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();

            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            SJctrTableDataModel pairsTopTable =
                    (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            // Rows here are LDEV indexes of TI primary volumes; an empty selection is rejected at
            // once with error 107001, before any model data is read.
            List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

            // TopTableの選択行が空でないかをチェックする
            if (selectedPairsList.isEmpty()){
                uc.getLogUty().putlog("selectChanged", "selectedPairsList is empty.");
                SJctrError err = new SJctrError(209,22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
            // TI系：選択TIPvolの同時ペア数をチェックする
            SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel)pairsTopTable);
            // Only the first element of the TI primary-volume status model and of the snapshot
            // pair list model is used, so both must be loaded and non-empty or get(0) throws.
            List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
            SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();
            List<?> tiSnapshotpairList = dc.getModelData(SJmoGetTiSnapshotPairList.class);
            SJmoTiSnapshotPairList list = ((SJmoTiSnapshotPairList)tiSnapshotpairList.get(0));
            // Resolves the selected LDEV indexes against the primary-volume infos; the result
            // feeds both the tree expansion and the multi-hierarchy root check below.
            List<SJmoTiPvolInfo> tiPvolInfoList = SJctrTiReplicationUtility.checkAndGetExistRootLdevInfo((List<SJmoLdevIndex>)selectedPairsList, infos);
            // From here on selectedPairsList holds the pair infos of each resolved volume's TI
            // tree, not the selected rows.
            selectedPairsList = SJctrTiReplicationUtility.getTiTreePairInfoListFromModelThrough(tiPvolInfoList, dc, list);
            // TI系：選択TIPvolからのペアが一つもない
            if(selectedPairsList.isEmpty()){
                // Reached when the resolved volumes have no pairs in their trees; unlike the other
                // errors in this method, this one is not logged.
                SJctrError err = new SJctrError(209,22,106534);
                SJcException exp = err.createException();
                throw exp;
            }
            //複数階層のルートボリュームがあればエラーテーブルを作成する
            List<?> pairMgrList = dc.getModelData(SJmoGetLocalReplicationPairVolInfoMgr.class);
            SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr)pairMgrList.get(0);
            // Collects the roots that appear in more than one hierarchy, using the pair manager
            // taken from the first element of its model data.
            List<SJmoTiPvolInfo> rootLdevIndexList = SJctrTiReplicationUtility.getRootVolListMultipleHierarchyForLReplicaInfo((List<SJmoLocalReplicationPairVolInfo>)selectedPairsList, tiPvolInfoList, pairMgr);
            // One error 206305 is built per such root, and the roots are shown in a sorted error
            // table. This block itself throws nothing, so once createErrorTable returns, the RSG,
            // copy-type and status checks still run.
            if(rootLdevIndexList.size() >= 1){
                List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(rootLdevIndexList.size());
                for(SJmoTiPvolInfo rootLdev : rootLdevIndexList){
                    SJctrError error = new
                            SJctrError(209,22,206305);
                    SJctrErrorColumnData errorColumnData = new SJctrErrorColumnData(rootLdev, error);
                    errColumnList.add(errorColumnData);
                }
                List<SJmoLdevIndex> errLdevList = new ArrayList<SJmoLdevIndex>(errColumnList.size());
                for(SJctrErrorColumnData errColumn : errColumnList){
                    // The key object is the SJmoTiPvolInfo passed to SJctrErrorColumnData, so this
                    // cast relies on those infos also being SJmoLdevIndex instances; the keys are
                    // then sorted in their natural order.
                    SJmoLdevIndex errLdev = (SJmoLdevIndex)errColumn.getKeyObj();
                    errLdevList.add(errLdev);
                }
                //ソート
                Collections.sort(errLdevList);
                // The error table is prepared in this order: data controller, guidance, direct
                // model, model data split from the proxy map, sorted key LDEVs, and makeDataModel
                // last once the keys are in place.
                SJctrPVolErrorTableModel errTable = new SJctrPVolErrorTableModel();
                errTable.setDataController(dc);
                errTable.initGuidance(dc.getOwner().getComUtility());
                errTable.createModelDirect();
                errTable.divideModelData(dc.getProxy().getModelDataMap());
                errTable.setTableKeyData(errLdevList);
                errTable.makeDataModel();
                SJctrCreateTIPairUtility.createErrorTable(dc,errTable,errColumnList);
            }
            //check RSGで作成されたらエラー、で止める。
            checkRSGInfoFromSelectedPairList(dc, uc, (List<SJmoLocalReplicationPairVolInfo>) selectedPairsList);
            //まず選択されたペアのCopyTypeにより処理を分岐する。
            int copytype = checkCopyTypeFromSelectedPairList(uc,(List)selectedPairsList);
            int[] chkstatus = null;
            //SNAPSHOTペア用処理
            if (3 == copytype) {
                chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_SNAPSHOT;
            } else {
                uc.getLogUty().putlog("selectChanged","Copy Type is invalid.");
                SJctrError err =
                    new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
            boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus((List<SJmoLocalReplicationPairVolInfo>) selectedPairsList, chkstatus);
            if(!bstatus){
                uc.getLogUty().putlog("selectChanged","Selected pair is invalid status.");
                SJctrError err = new SJctrError(209,22,106147);
                SJcException exp = err.createException();
                throw exp;
            }
            //Sort
            Collections.sort(selectedPairsList, new SJctrLocalPairInfoComparator());
            paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
            // Both keys point to the same tree-wide list, whereas the snapshot-group listener
            // stores a narrower selection under KEY_SELECTED_SVOL.
            paramMap.put("KEY_SELECTED_VOLTREE", selectedPairsList);
            param.add(SJctrResyncPairsSubWizardForTI.class);
            param.add(paramMap);
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
