/*
 * Defines the shared handling of a selection that starts the pair split wizard. Subclasses supply
 * the selected pairs and the wizard class. selectChanged runs its checks in a fixed order, each
 * throwing an exception on failure: a non-empty selection, a common RSG, the copy type (with a
 * FICON volume check for type 0), and the pair status allowed for that copy type. It then sorts
 * the pairs and fires MAKE_WIZARD with the wizard class and the pair list.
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
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * 選択ペアをチェックし、ペア分割ウィザードの作成を要求するリスナーの基底クラス
 */
public abstract class SJctrItemSelectListenerSplitPairsBase<T extends SJctrSubWizard>
        extends SJctrItemSelectListenerLReplicaBase {
//--------------------------------------------------------
// methods
//--------------------------------------------------------
    @Override
    public void selectChanged(SJctrItemSelectEvent<?> event) {

        // Deselection events are ignored; only a selection triggers the checks and the wizard
        // request.
        if (event.isSelect()) {

            SJctrDataController dc = event.getSource().getDataController();
            // The subclass must return a non-null list here, because isEmpty is called on it
            // directly.
            List<SJmoLocalReplicationPairVolInfo> selectedPairList = this.getLocalReplicationPairVolInfo(dc);

            //1.選択ペアが何も無い場合はエラー。
            if (selectedPairList.isEmpty()) {
                SJctrError err = new SJctrError(209, 22, 106534);
                SJcException exp = err.createException();
                throw exp;
            }

            //以下チェック
            //2.選択されたペアが全て同一RSG(もしくはRSGなし)
            //3.選択されたペアのコピータイプ
            //4.ペアの状態
            SJctrUserController uc = dc.getOwner();

            //2.選択されたペアが全て同一RSG(もしくはRSGなし)かをチェックする
            this.checkRSGInfoFromSelectedPairList(dc, uc, selectedPairList);

            //3.コピータイプのチェック
            int copytype = this.checkCopyTypeFromSelectedPairList(uc, selectedPairList);
            //コピータイプ0の場合のFICONボリュームチェック
            if (0 == copytype) {
                // The FICON volume check runs only for copy type 0.
                this.checkFiconVolFromSelectedPairList(dc, uc, selectedPairList);
            }

            //4.ペアの状態チェック
            int[] chkstatus = null;
            // Copy types 0 and 1 are checked against the SI status set, and 2 and 3 against the
            // snapshot status set. Any other value is logged and rejected before the status check.
            if (0 == copytype || 1 == copytype) {
                chkstatus = SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS_SI_SIMF;

            } else if (2 == copytype || 3 == copytype) {
                chkstatus = SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS_SNAPSHOT;

            } else {
                uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
                SJctrError err = new SJctrError(209, 22, 107001);
                SJcException exp = err.createException();
                throw exp;
            }

            // A false result means at least one selected pair is not in an allowed status for
            // splitting, and the selection is rejected.
            boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus(selectedPairList, chkstatus);

            if (false == bstatus) {
                uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
                SJctrError err = new SJctrError(209, 22, 106147);
                SJcException exp = err.createException();
                throw exp;
            }

            //選択ペアを並べ替える。
            Collections.sort(selectedPairList, new SJctrLocalPairInfoComparator());

            //実行ウィザード
            ArrayList<Object> param = new ArrayList<Object>();
            // The wizard receives a two-element list: first the wizard class, then this map, whose
            // KEY_SELECTED_SVOL entry holds the sorted pairs.
            Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
            paramMap.put("KEY_SELECTED_SVOL", selectedPairList);

            param.add(this.getSubWizardClass());
            param.add(paramMap);

            //イベント発行
            event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
        }
    }

//--------------------------------------------------------
// abstract methods
//--------------------------------------------------------
    protected abstract Class<T> getSubWizardClass();
    /**
     * Called before getSubWizardClass within selectChanged, so an implementation may set state
     * here that getSubWizardClass then reads.
     */
    protected abstract List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc);
}
