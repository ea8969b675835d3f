/*
 * Handles a row selection in the local pair table by validating the selected pairs and then asking
 * the event source to open the resync sub-wizard. The checks run in a fixed order. First come the
 * RSG and copy-type checks from the base listener, then an optional SIMF subtype lookup, then an
 * abnormal-suspend check for subtype 4, and last a status check against a set chosen by copy type.
 * Each failure raises an SJcException; the status failures and an invalid copy type are logged
 * through the user controller first. The wizard message is fired only after all checks pass, with
 * the sorted pair list carried in a map under KEY_SELECTED_SVOL.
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
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 *再同期ウィザードを起動します。
 */
public class SJctrItemSelectListenerResyncPairs extends SJctrItemSelectListenerLReplicaBase{
    /**
     * 選択されたペアを検査して再同期ウィザードを起動する。
     *
     * @param event
     */
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {
        // Deselection events are ignored; everything below runs only when a row becomes selected.
        if (event.isSelect()){
            SJctrDataController dc = event.getSource().getDataController();
            SJctrUserController uc = dc.getOwner();

            ArrayList<Object> param = new ArrayList<Object>();
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            SJctrTableDataModel pairsTopTable =
                    (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
            // The selected rows are used directly as pair infos, so the casts below assume every
            // row is an SJmoLocalReplicationPairVolInfo. This same list object is later sorted in
            // place and handed to the wizard.
            List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
            //check RSGで作成されたらエラー、で止める。
            checkRSGInfoFromSelectedPairList(dc, uc, (List<SJmoLocalReplicationPairVolInfo>) selectedPairsList);

            //まず選択されたペアのCopyTypeにより処理を分岐する。その後SIMFペアなら細分化のSimfPairTypeを取得する。
            int copytype = checkCopyTypeFromSelectedPairList(uc,(List)selectedPairsList);
            //SI/SIMF処理
            int simfPairType = -1;
            // The SIMF subtype is looked up only for copy type 0; for any other copy type it stays
            // -1, so the abnormal-suspend check and the FICONDM status set are skipped, e.g. copy
            // type 1 always gets the SI/SIMF set.
            if(0 == copytype){
                simfPairType = checkFiconVolFromSelectedPairList(dc, uc, (List)selectedPairsList);
            }

            //Ficonペアで、かつ異常サスペンド状態のとき再同期不可
            //LDEV詳細情報を取得する
            dc.getModelData(SJmoGetLdevDetail.class);
            if(4 == simfPairType){
                boolean suspendStatus = SJctrReplicationUtility.isUnusualSuspendStatusOfFiconPairList((List)selectedPairsList);
                if(suspendStatus){
                    //Ficonペアのとき一つでも異常サスペンド状態（PDUB)の時エラー終了
                    uc.getLogUty().putlog("selectChanged","Selected pair is invalid status.");
                    SJctrError err = new SJctrError(209,22,106147);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }

            //CopyTypeに応じて許可するステータスを選ぶ
            int[] chkstatus = null;
            if ((0 == copytype) || (1 == copytype)) {
                //SI/SIMFペア用処理
                if (4 == simfPairType) {
                    chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_FICONDM;
                } else {
                    chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_SI_SIMF;
                }
            } else if ((2 == copytype) || (3 == copytype)) {
                //SNAPSHOTペア用処理
                chkstatus = SJctrReplicationDataMacro.RESYNC_PAIR_STATUS_PASS_SNAPSHOT;
            } else {
                uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
                SJctrError err =
                    new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }
            // Passes only if the selected pairs' status fits chkstatus; a failure raises the same
            // error as the abnormal-suspend case.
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
            param.add(SJctrResyncPairsSubWizard.class);
            param.add(paramMap);
            // The wizard request carries a two-element list, with the sub-wizard class first and
            // the parameter map second.
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }
}
