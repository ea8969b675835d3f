/*
 * Sets up the edit-tiering-policies sub-wizard with one page and its confirm page.
 * constructConfirmData fetches the running edit controller and calls its createConfirmData, which
 * also caches the data for the confirm table. It loads an SJctrEditTieringPoliciesAC with the
 * edited policies and the two check-id sets, and registers it with the wizard together with the
 * confirm page's display data.
 */
package lanvivan.sn2.controller.wizard.pool.edittieringpolicies;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrEditTieringPoliciesSubWizard extends SJctrSubWizard {
    
    public static final String TITLE = "EDIT_TIERING_POLICIES";
    public static final String KEY_EDIT_TIERPOLICYS_CONFIRMDATA = "EDIT_TIERPOLICYS_CONFIRMDATA";

    private static final Class<?> EDITTIERINGPOLICIES_DC = SJctrEditTieringPoliciesDC.class; 
    private static final Class<?> CONFIRM_DC = SJctrEditTieringPoliciesConfirmDC.class;

    /**
     * Marker class with no members, used only as the setBasicData key for the relation-count map
     * in both table models.
     */
    public static class SJctrGetVVolNumMap {
        // use bind key
    }

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        SJctrUserController uc = wizard.getOwner();
        
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(EDITTIERINGPOLICIES_DC);
        SJctrEditTieringPoliciesDC dc = 
                (SJctrEditTieringPoliciesDC) uc.getDataController(related);
        
        // createConfirmData must run here, before addConfirmData, because it fills the cache that
        // the confirm table reads.
        SJctrEditTieringPoliciesConfirmData confirmData = dc.createConfirmData();
        
        SJctrEditTieringPoliciesAC ac = new SJctrEditTieringPoliciesAC();
        ac.setApplyList(confirmData.getTierPolicyInfo(), 
                confirmData.getTieringPolicyCheckPolicyIdSet(), 
                confirmData.getAllocationThresholdCheckPolicyIdSet());
        
        SJctrRelatedDispDataObject confirmRelated = uc.getRelatedDispData(CONFIRM_DC);
        wizard.addConfirmData(ac, confirmRelated);
    }

    @Override
    public Class<?>[] getClassList() {
        Class<?> clsList[] = {
                EDITTIERINGPOLICIES_DC,
        };
        return clsList;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance("COMMON", TITLE);
    }

    @Override
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }
}
