/*
 * Registers the add-quorum-disks task with the wizard framework by naming its one step controller,
 * its confirmation controller and its task title. When confirmation is built, it wraps the first
 * cached confirmation object in an apply controller. constructConfirmData reads that object from
 * the wizard window controller's proxy cache, so the step must have cached it beforehand.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrAddQuorumDisksSubWizard extends SJctrSubWizard {

    public static final String TITLE = "ADD_QUORUM_DISKS";

    private static final Class<?> CONFIRM_DC = SJctrAddQuorumDisksConfirmDC.class;

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrAddQuorumDisksAC ac = new SJctrAddQuorumDisksAC();
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
                .getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc =
                (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        List<?> confirmDataList = dc.getProxy()
                .getCache(SJctrAddQuorumDisksConfirmData.class);
        // With nothing cached, the task adds no confirmation entry and no apply controller is
        // registered.
        if ((null == confirmDataList) || (0 == confirmDataList.size())) {
            return;
        }

        // Only the first cached object is used; any further entries are ignored.
        SJctrAddQuorumDisksConfirmData confirmData =
                (SJctrAddQuorumDisksConfirmData) confirmDataList.get(0);
        ac.setApplyData(confirmData);
        // The apply controller is paired with the related display data fetched for CONFIRM_DC at
        // the start.
        wizard.addConfirmData(ac, related);
        return;
    }

    @Override
    public Class<?>[] getClassList() {

        Class<?>[] clsList = new Class<?>[] { SJctrAddQuorumDisksDC.class };
        return clsList;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {

        return new SJctrGuidance("COMMON", "ADD_QUORUM_DISKS");
    }

    @Override
    public Class<?> getConfirmClass() {

        return CONFIRM_DC;
    }
}
