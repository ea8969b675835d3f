/*
 * Defines the Edit Pair Options sub-wizard, with SJctrEditUrPairOptionsDC as its only page and a
 * task name taken from guidance. To build the confirmation, it finds the wizard window's data
 * controller through the user controller. It then reads the confirm data that checkEndData cached
 * under the confirm data class, gives element 0 to a new SJctrEditUrPairOptionsAC and registers
 * that with the related data of the confirm controller.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editurpairopts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Remote Replication Function - Edit Pair Options SubWizard class.<br>
 *
 */
public class SJctrEditUrPairOptionsSubWizard extends SJctrSubWizard {

    /** Guidance key of Task Name */
    public static final String TITLE = "EDIT_PAIR_OPTION";

    /** Class of Confirm DataController */
    private static final Class<?> CONFIRM_DC = SJctrEditUrPairOptionsConfirmDC.class;
    
    /**
     * Constructs confirmation for generate Wizard Window.<br>
     * {@inheritDoc}
     *
     */
    @Override
    public void constructConfirmData (SJctrWizardWindowDC wizard) {
        // Initialize
        SJctrUserController uc = wizard.getOwner();
        // related describes SJctrEditUrPairOptionsConfirmDC, the same class getConfirmClass
        // returns, and it is passed to addConfirmData together with the AC.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrEditUrPairOptionsAC ac = new SJctrEditUrPairOptionsAC();

        // Get ConfirmData from User Controller
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        // The confirm data is read from the wizard window's controller proxy, which is where
        // checkEndData's putCache stored it.
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy().getCache(SJctrEditUrPairOptionsConfirmData.class);
        // With no cached confirm data the method returns without adding anything to the wizard.
        if ((null == confirmDataList) || (0 == confirmDataList.size())) {
            return;
        }
        // Only the first element is used, matching the one-element list that checkEndData caches.
        SJctrEditUrPairOptionsConfirmData confirmData = (SJctrEditUrPairOptionsConfirmData) confirmDataList.get(0);

        ac.setApplyData(confirmData);
        wizard.addConfirmData(ac, related);
    }
    /**
     * {@inheritDoc}
     *
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
     */
    @Override
    public Class<?>[] getClassList () {
        // The array holds one class, so the sub-wizard has a single page.
        Class<?> clsList[] = { SJctrEditUrPairOptionsDC.class };
        return clsList;
    }

    /**
     * {@inheritDoc}
     *
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
     */
    @Override
    public SJctrGuidance getTaskNameGuidance () {
        return new SJctrGuidance("COMMON", TITLE);
    }

    /**
     * {@inheritDoc}
     *
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
     */
    @Override
    public Class<?> getConfirmClass () {
        return CONFIRM_DC;
    }
}
