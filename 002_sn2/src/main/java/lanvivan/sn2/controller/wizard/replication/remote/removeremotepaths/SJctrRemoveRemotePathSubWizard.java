/*
 * Defines the sub-wizard for removing remote path connections. It supplies the title guidance,
 * names SJctrRemoveRemotePathConfirmDC as its confirmation page and SJctrRemoveRemotePathDC as its
 * only page. It also turns the cached confirmation data into an apply controller that it adds to
 * the wizard's confirm data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 
 * <pre>
 * Remove Remote Path Connection SubWizard.
 * </pre>
 */
public class SJctrRemoveRemotePathSubWizard extends SJctrSubWizard {

	public static final String TITLE = "REMOVE_REMOTE_PATHS";

    private static final Class<?> CONFIRM_DC = SJctrRemoveRemotePathConfirmDC.class;

    /**
     * Get title guidance.
     * 
     * @return title guidance.
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public Class<?> getConfirmClass() {
        return CONFIRM_DC;
	}

    @Override 
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrRemoveRemotePathAC ac = new SJctrRemoveRemotePathAC();
        
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
        
        // Only the first cached confirmation entry is used. A null or empty cache returns early,
        // so no apply controller is added and the wizard receives no confirm data from this call.
        List<?> confirmDataList = dc.getProxy().getCache(SJctrRemoveRemotePathConfirmData.class);
        if (null != confirmDataList && 0 != confirmDataList.size()) {
            SJctrRemoveRemotePathConfirmData confirmData = (SJctrRemoveRemotePathConfirmData) confirmDataList.get(0);
            ac.setApplyData(confirmData);
        } else {
            return;
        }
        
        wizard.addConfirmData(ac, related);
	}

    @Override
    public Class<?>[] getClassList() {
        // Single-entry list: the removal wizard has only the SJctrRemoveRemotePathDC page.
        final Class<?>[] clsList = {
            SJctrRemoveRemotePathDC.class
        };
        return clsList;
    }
}
