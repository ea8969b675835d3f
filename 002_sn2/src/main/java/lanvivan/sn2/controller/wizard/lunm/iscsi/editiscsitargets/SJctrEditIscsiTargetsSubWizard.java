/*
 * Sub-wizard for editing iSCSI targets. It names its dedicated confirmation DC, returns a
 * one-element class list holding SJctrEditIscsiTargetsDC, and gives the task name guidance.
 * constructConfirmData takes cached confirmation data, wraps it in an action object and hands that
 * to the wizard.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * iSCSIターゲットを編集サブウィザードクラス
 */
public class SJctrEditIscsiTargetsSubWizard extends SJctrSubWizard {
    /** サブウィザードの名前 */
    public static final String TITLE = "EDIT_ISCSI_TARGETS";

    /** 専用確認DCのクラスオブジェクト */
    private static final Class<?> CONFIRM_DC = SJctrEditIscsiTargetsConfirmDC.class;

    /**
     * 専用確認DCのクラスオブジェクトの取得
     */
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /**
     * サブウィザードの確認情報を作成
     */
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // UC取得
        SJctrUserController uc = wizard.getOwner();

        // The related display data for the confirmation DC is looked up before the cache check,
        // but it is used only if confirmation data is found below.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrEditIscsiTargetsAC ac = null;
        ac = new SJctrEditIscsiTargetsAC();

        // ウィザードDCの取得
        SJctrRelatedDispDataObject relDispDataObj = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // Confirmation data is read from the wizard DC found through the user controller, not from
        // the wizard argument itself.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(relDispDataObj);
        List<?> confirmDataList = dc.getProxy().getCache(SJctrEditIscsiTargetsConfirmData.class);
        // With no cached confirmation data, the method returns without calling addConfirmData, so
        // the wizard gets no entry for this sub-wizard.
        if (confirmDataList == null || confirmDataList.size() == 0) {
            return;
        }
        // Only the first cached entry is used, and any further entries are ignored.
        SJctrEditIscsiTargetsConfirmData confirmData = (SJctrEditIscsiTargetsConfirmData)confirmDataList.get(0);
        // 確認情報の生成
        ac.setApplyData(confirmData);
        // ACをセットし、addConfirmData()を実行する。
        wizard.addConfirmData(ac, related);
    }

    public Class<?>[] getClassList() {
        Class<?>[] clsList =
        {
            SJctrEditIscsiTargetsDC.class,
        };
        
        return clsList;
    }

    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "EDIT_ISCSI_TARGETS");
    }
}
