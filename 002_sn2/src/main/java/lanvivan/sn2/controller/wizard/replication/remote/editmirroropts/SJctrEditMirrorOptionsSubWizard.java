/*
 * Describes the edit mirror options sub-wizard: its page controller class, its task name guidance
 * and its confirmation controller class. constructConfirmData takes the first
 * SJctrEditMirrorOptionsConfirmData from the wizard window controller's cache and hands it to a
 * new SJctrEditMirrorOptionsAC. It then registers that action with the wizard together with the
 * confirmation screen's related display data. When no confirmation data is cached, it adds
 * nothing.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrEditMirrorOptionsSubWizard extends SJctrSubWizard {

    /**
     * Wizard title of SubWizard.
     */
    public static final String TITLE = "EDIT_MIRROR_OPTION";

    /** Confirmation data controller class */
    private static final Class<?> CONFIRM_DC = SJctrEditMirrorOptionsConfirmDC.class;

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        final SJctrUserController uc = wizard.getOwner();
        final SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        final SJctrEditMirrorOptionsAC ac = new SJctrEditMirrorOptionsAC();

        final SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The confirmation data is read from the wizard window controller's proxy cache, not from
        // the confirmation controller itself.
        final SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        final List<?> confirmDataList = dc.getProxy().getCache(SJctrEditMirrorOptionsConfirmData.class);
        if ((null == confirmDataList) || (0 == confirmDataList.size())) {
            return;
        }

        final SJctrEditMirrorOptionsConfirmData confirmData = (SJctrEditMirrorOptionsConfirmData) confirmDataList.get(0);
        ac.setApplyData(confirmData);

        wizard.addConfirmData(ac, related);
    }

    @Override
    public Class<?>[] getClassList() {
        // The sub-wizard has a single page, controlled by SJctrEditMirrorOptionsDC.
        final Class<?>[] clsList = {SJctrEditMirrorOptionsDC.class};
        return clsList;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", "EDIT_MIRROR_OPTION");
    }

    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

}
