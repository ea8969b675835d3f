/*
 * Builds the confirmation step of the remote connection options edit wizard and tells the wizard
 * framework which controllers it uses. constructConfirmData reads the confirm data list that an
 * earlier step cached on the wizard window data controller's proxy. It hands the first entry to a
 * new apply controller and registers that controller with the confirm screen's related display
 * data. getClassList names the input data controller, getConfirmClass the confirm data controller,
 * and getTaskNameGuidance the title key under the COMMON group.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * リモート接続オプション編集用サブウィザードコントローラークラスです。<br>
 *
 */
public class SJctrEditRemoteConnOptsSubWizard extends SJctrSubWizard {

    /**
     * タイトルです。<br>
     */
    public static final String TITLE = "EDIT_REMOTE_CONN_OPTS";

    /** 確認データコントローラクラスです。 */
    private static final Class<?> CONFIRM_DC = SJctrEditRemoteConnOptsConfirmDC.class;

    /**
     * {@inheritDoc}
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrEditRemoteConnOptsAC ac = new SJctrEditRemoteConnOptsAC();
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The cache is read from the wizard window data controller that the user controller
        // resolves through its related display data, not from the wizard argument.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
        @SuppressWarnings("unchecked")
        List<SJctrEditRemoteConnOptsConfirmData> confirmDataList = (List<SJctrEditRemoteConnOptsConfirmData>)
                dc.getProxy().getCache(SJctrEditRemoteConnOptsConfirmData.class);
        // When the cache is null or empty, no apply controller is added for this step; otherwise
        // only the first cached entry is applied, and any later entries are ignored.
        if ((null != confirmDataList) && (0 != confirmDataList.size())) {
            SJctrEditRemoteConnOptsConfirmData confirmData = confirmDataList.get(0);
            ac.setApplyData(confirmData);
            wizard.addConfirmData(ac, related);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<?>[] getClassList() {
        Class<?>[] clsList = { SJctrEditRemoteConnOptsDC.class };
        return clsList;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

}
