/*
 * Ties the resync flow together: getClassList names SJctrResyncHaCtgsDC as its only screen,
 * getConfirmClass names the confirm controller, and getTaskNameGuidance builds the task name from
 * TITLE. constructConfirmData expects that screen to have cached its confirm data. It finds the
 * wizard window controller, takes the first cached confirm-data object, hands it to a new
 * SJctrResyncHaCtgsAC, and registers that object with the wizard.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * It manages SJctrResyncHaCtgsSubWizard
 */
public class SJctrResyncHaCtgsSubWizard extends SJctrSubWizard {

    public static final  String TITLE = "RESYNC_CTG";
    private static final Class<?> CONFIRM_DC = SJctrResyncHaCtgsConfirmDC.class;

    /**
     * Generation internal data specific to each product
     */
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrResyncHaCtgsAC ac = new SJctrResyncHaCtgsAC();
        SJctrRelatedDispDataObject wizardWindowRelateDisp =
                uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = (List<?>) dc.getProxy().getCache(SJctrResyncHaCtgsConfirmData.class);
        // A missing or empty list adds no confirm data and returns silently; only element 0 is
        // used, which matches the one-element list the data controller caches.
        if(confirmDataList == null || confirmDataList.size() == 0){
            return;
        }
        SJctrResyncHaCtgsConfirmData confirmData = (SJctrResyncHaCtgsConfirmData) confirmDataList.get(0);
        ac.setApplyData(confirmData);
        wizard.addConfirmData(ac, related);
    }

    /**
     * Get "Resync Consistency Group" Information list
     */
    @Override
    public Class<?>[] getClassList() {
        Class<?>[] clsList = {SJctrResyncHaCtgsDC.class};
        return clsList;
    }

    /**
     *     Application name acquisition
     *
     * @return  application name
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }

    /**
     * Class name acquisition of confirm screen
     *
     * @return  Class name of Confirm Controller
     */
    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }
}
