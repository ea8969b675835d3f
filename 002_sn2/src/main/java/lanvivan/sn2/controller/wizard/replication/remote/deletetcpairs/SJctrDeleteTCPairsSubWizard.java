/*
 * Ties the delete-pair step into the wizard. It names SJctrDeleteTCPairsDC as its single step,
 * SJctrDeleteTCPairsConfirmDC as its confirm class, and "DELETE_PAIR" as its task title.
 * constructConfirmData fetches the cached confirm data list through the wizard window controller's
 * proxy and hands its first element to a new SJctrDeleteTCPairsAC. It then registers that
 * controller with the confirm display data. When the list is null or empty, no confirm data is
 * added.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrDeleteTCPairsSubWizard extends SJctrSubWizard {
    public static final String TITLE = "DELETE_PAIR";
    private static final Class<?> CONFIRM_DC = SJctrDeleteTCPairsConfirmDC.class;

    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard){
        SJctrUserController uc = wizard.getOwner();
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
        SJctrDeleteTCPairsAC ac = new SJctrDeleteTCPairsAC();

        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
        // Expects the one-element list that SJctrDeleteTCPairsDC.checkEndData caches under the
        // SJctrDeleteTCPairsConfirmData class key; only element 0 is used.
        List<?> confirmDataList = (List<?>)(dc.getProxy().getCache(SJctrDeleteTCPairsConfirmData.class));
        if(null != confirmDataList && 0 != confirmDataList.size()){
            SJctrDeleteTCPairsConfirmData confirmData = (SJctrDeleteTCPairsConfirmData)confirmDataList.get(0);
            ac.setApplyData(confirmData);
            wizard.addConfirmData(ac, related);
            return;
        }    
    }
    @Override
    public Class<?>[] getClassList() {
        Class<?>[] clsList = { SJctrDeleteTCPairsDC.class };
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
