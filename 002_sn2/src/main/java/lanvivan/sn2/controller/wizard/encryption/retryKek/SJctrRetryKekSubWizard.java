/*
 * Describes the retry-KEK sub wizard. It has no input pages, it names its confirm DC and its task
 * title, and it asks the model for encryption key info, the same kind the confirm DC looks up in
 * the wizard cache. constructConfirmData links the parts in a fixed order. It first gets the
 * confirm DC and runs its pre-checks, which cache the confirm data. It then reads that cache
 * through the wizard window DC's proxy. Last, it builds a SJctrRetryKekAC with the first cached
 * entry and registers it with the wizard, using the confirm DC's related display data.
 */
package lanvivan.sn2.controller.wizard.encryption.retryKek;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;

/**
 * 
 * クラス概要：再取得キーウィザード
 * 
 */
public class SJctrRetryKekSubWizard extends SJctrSubWizard implements
        SJctrEncryptionKeyDef {

    @Override
    public Class<?>[] getClassList() {
        // クラスリストの生成
        Class<?>[] clsList = {};
        // An empty class list means the wizard shows no input pages; it goes straight to
        // confirmation.
        return clsList;
    }

    @Override
    public Class<?> getConfirmClass() {
        return KEY_CLASS_RETRYKEK_CONFIRM_DC;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        SJctrGuidance guidance = new SJctrGuidance("COMMON",
                "RETRY_KEK_ACQUISITION");
        return guidance;
    }

    @Override
    public SJctrError checkInitParam(Object param) {
        // The parameter is not inspected. Every call returns a new error whose three codes are all
        // 0.
        SJctrError error = new SJctrError(0, 0, 0);
        return error;
    }

    @Override
    public short[] getRequireRoll() {
        // No roles are listed here. Permission is decided by the separate authorizer's checks.
        return new short[] {};
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        // 前処理の実行
        {
            // This related-data object selects the confirm DC. It is also the key passed to
            // addConfirmData below.
            SJctrRelatedDispDataObject related = uc.getRelatedDispData(KEY_CLASS_RETRYKEK_CONFIRM_DC);
            SJctrRetryKekConfirmDC confirm = (SJctrRetryKekConfirmDC)uc.getDataController(related);
            // This call caches the confirm data, so it must come before the cache read below. It
            // currently always returns true.
            boolean PreCheck1 = confirm.checkPreConstructData();
            if (PreCheck1) {
                // ConfirmDCクラス情報と関連付けたSJctrRelatedDispDataObjectオ
                // ブジェクトを取得
                SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
                .getRelatedDispData(SJctrWizardWindowDC.class);

                // SJctrRelatedDispDataObjectオブジェクトを元にDCと既存のConfirmを
                // 取得
                SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
                .getDataController(wizardWindowRelateDisp);

                // confirm DCからConfirmDataを取り出して、WzardDCに設定
                List confirmDataList = (List) dc.getProxy().getCache(KEY_CLASS_RETRYKEKCONFIRMDATA);
                // If nothing was cached, the method returns without registering an apply
                // controller for the task.
                if(confirmDataList == null || confirmDataList.size() == 0) return;
                // タスクコントローラの生成ライン
                SJctrRetryKekAC ac = new SJctrRetryKekAC();
                // The cast relies on the confirm DC always putting exactly one
                // SJctrRetryKekConfirmData in the list.
                SJctrRetryKekConfirmData confirmData = (SJctrRetryKekConfirmData) confirmDataList.get(0);
                ac.setWizardSetData(confirmData);

                wizard.addConfirmData(ac, related);
            } 
        }

    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        // Exactly one model request is made, for encryption key info with no range and no filters.
        set.add(createModelDirect(new SJmoGetEncryptionKeyInfoMgr()));

        return set;
    }

    /**
     * 
     * メソッド概要：モデルDirect向けのParamを生成し、返却する
     * 
     * @param kind
     *            取得データ種別
     * @return モデルDirect のParam
     */
    private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
        // 新Modelは、Rangeが省略可能
        SJmoGetRange_IF range = null;
        // 検索条件（指定なし）
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

        // パラメータの設定
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        // Directを設定する
        SJctrGetDirectWrapper retDirect = new SJctrGetDirectWrapper(direct);
        // The range stays null and the filter list stays empty, so the request carries no search
        // terms.
        return retDirect;
    }

}
