/*
 * Wires the delete-HA-pairs wizard together: one data step, SJctrDeleteHaPairsDC, followed by the
 * confirm screen held in CONFIRM_DC. constructConfirmData takes the confirm data that the step
 * cached, wraps it in an SJctrDeleteHaPairsAC and registers it with the wizard for the confirm
 * screen.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletehapairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrDeleteHaPairsSubWizard extends SJctrSubWizard {

    /** ウィザードのタイトル */
    public static final String TITLE = "DELETE_PAIR";

    /** 確認画面のデータコントローラ */
    private static final Class<?> CONFIRM_DC;
    static {
        CONFIRM_DC = SJctrDeleteHaPairsConfirmDC.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(
                wizardWindowRelateDisp);

        // Read through the wizard window controller's proxy under the confirm-data class key; when
        // the list is null or empty no action is registered.
        List<?> confirmDataList = (List<?>) dc.getProxy().getCache(SJctrDeleteHaPairsConfirmData.class);
        if (null == confirmDataList || 0 == confirmDataList.size()) {
            // コンファームデータがない場合は何もしない。
            return;
        }
        // Only the first element is used, matching the one-element list that checkEndData stores.
        SJctrDeleteHaPairsConfirmData confirmData = (SJctrDeleteHaPairsConfirmData) confirmDataList.get(0);
        SJctrDeleteHaPairsAC ac = new SJctrDeleteHaPairsAC();
        ac.setApplyData(confirmData);

        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        // The action is registered against the related display data of CONFIRM_DC, not of the
        // wizard window.
        wizard.addConfirmData(ac, related);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<?>[] getClassList() {
        Class<?>[] clsList = { SJctrDeleteHaPairsDC.class };
        return clsList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "DELETE_PAIR");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

}
