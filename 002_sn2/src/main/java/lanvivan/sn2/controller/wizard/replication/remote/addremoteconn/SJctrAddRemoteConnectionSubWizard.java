/*
 * Registers the add-remote-connection task with the wizard framework, naming its one step
 * controller, its confirmation controller and its title. When confirmation is built, the first
 * SJctrAddRemoteConnectionConfirmData in the wizard window controller's proxy cache is loaded into
 * a new SJctrAddRemoteConnectionAC. That apply controller is registered together with the related
 * display data of the confirmation controller.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrAddRemoteConnectionSubWizard extends SJctrSubWizard {

    public static final String TITLE = "ADD_REMOTE_CONN";

    private static final Class<?> CONFIRM_DC =
            SJctrAddRemoteConnectionConfirmDC.class;

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrAddRemoteConnectionAC ac = new SJctrAddRemoteConnectionAC();
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
                .getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc =
                (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy()
                .getCache(SJctrAddRemoteConnectionConfirmData.class);
        // With nothing cached, no apply controller is registered for this task and the method
        // returns quietly.
        if ((null == confirmDataList) || (0 == confirmDataList.size())) {
            return;
        }

        SJctrAddRemoteConnectionConfirmData confirmData =
                (SJctrAddRemoteConnectionConfirmData) confirmDataList.get(0);
        // setApplyData reads the first target path, so the cached object must carry at least one.
        ac.setApplyData(confirmData);
        wizard.addConfirmData(ac, related);
        return;
    }

    @Override
    public Class<?>[] getClassList() {

        // The array holds exactly one step controller class.
        Class<?>[] clsList = new Class<?>[] { SJctrAddRemoteConnectionDC.class };
        return clsList;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {

        return new SJctrGuidance("COMMON",
                "ADD_REMOTE_CONN");
    }

    @Override
    public Class<?> getConfirmClass() {

        return CONFIRM_DC;
    }

}
