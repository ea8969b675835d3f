/*
 * Supplies the Function SW (Edit) sub-wizard's title guidance, its single page class and its
 * confirm page class, and builds its confirm data. constructConfirmData looks up the wizard
 * window's data controller through the owning user controller and reads the
 * SJctrEditRemoteFuncSwitchConfirmData cached on that controller's proxy. It hands the first
 * cached entry to a new SJctrEditRemoteFuncSwitchAC and registers that component with the wizard,
 * together with the confirm page's related display data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotefuncswitch;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Function SW(Edit)ウィザードを制御するコントローラークラスです。
 */
public class SJctrEditRemoteFuncSwitchSubWizard extends SJctrSubWizard {

    /** 画面タイトル */
    public final static String TITLE = "EDIT_REMOTE_REPLICA_FCSW";

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The guidance is keyed by the fixed group "COMMON" and TITLE; a new object is created on
        // every call.
        return new SJctrGuidance("COMMON", TITLE);
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
     */
    @Override
    public Class<?>[] getClassList() {
        // The wizard has exactly one input page; a new array is built on each call, so callers
        // never share or alter one list.
        Class<?>[] clsList = {
                SJctrEditRemoteFuncSwitchDC.class
            };
        return clsList;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        // コントローラ、関連データの取得
        SJctrUserController uc = wizard.getOwner();
        // The confirm page's related display data is fetched first because it is needed when the
        // apply component is registered at the end.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        // 確認画面のデータ構築
        SJctrEditRemoteFuncSwitchAC ac = new SJctrEditRemoteFuncSwitchAC();
        // Cacheより参照データの取得
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The cached confirm data is held by the wizard window's data controller, which is reached
        // through that window's related display data.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy().getCache(SJctrEditRemoteFuncSwitchConfirmData.class);
        // With no cached confirm data (null or empty), the method returns before registering
        // anything, so the confirm page gets no entry from this sub-wizard.
        if ((null == confirmDataList) || (0 == confirmDataList.size())) {
            return;
        }
        // Only the first cached entry is used and any further entries are ignored; the cast throws
        // ClassCastException if the cache holds another type.
        SJctrEditRemoteFuncSwitchConfirmData confirmData = (SJctrEditRemoteFuncSwitchConfirmData)confirmDataList.get(0);
        // 設定APにデータセット
        ac.setApplyData(confirmData);
        // 確認画面のデータセット
        wizard.addConfirmData(ac, related);
    }

    /** 確認画面のポイントクラス */
    private final static Class<?> CONFIRM_DC = SJctrEditRemoteFuncSwitchConfirmDC.class;
}
