/*
 * Registers the edit-tier-rank page as the sub-wizard's single page, names its confirm page class
 * and task guidance, and builds the confirm data. constructConfirmData reads the list that
 * SJctrEditExternalLdevTierRankDC.checkEndData cached under EDIT_EXTERNAL_LDEV_TIER_RANK_DATA from
 * the wizard window's proxy. It takes the first element and passes that element's pool LDEV detail
 * list to a new SJctrEditExternalLdevTierRankAC, which is added as confirm data.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * <p>SJctrEditExternalLdevTierRankSubWizard<BR>
 *
 * Sub wizard for editing the tier rank of external LDEVs.
 * </p>
 *
 */
public class SJctrEditExternalLdevTierRankSubWizard  extends SJctrSubWizard {

	/** ConfirmDataControllerのクラス */
	private static final Class<?> CONFIRM_DC = SJctrEditExternalLdevTierRankConfirmDC.class;

	@Override
    public Class<?>[] getClassList() {
		Class<?>[] classList = {
				SJctrEditExternalLdevTierRankDC.class};
		return classList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON","EDITTIERRANK");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
	    SJctrUserController uc = wizard.getOwner();

	    SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        /* Set Confirm Data */
        SJctrEditExternalLdevTierRankAC ac = new SJctrEditExternalLdevTierRankAC();

        /* Get ConfirmData from caches */
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

        List<?> confirmDataList = (List<?>)dc.getProxy()
        		.getCache(SJctrEditExternalLdevTierRankConfirmData.EDIT_EXTERNAL_LDEV_TIER_RANK_DATA);
        // Element 0 is the only confirm object that checkEndData stores in that list; its pool
        // name and LDEV nickname lists are not passed to the apply controller here.
        SJctrEditExternalLdevTierRankConfirmData confirmData = (SJctrEditExternalLdevTierRankConfirmData)confirmDataList.get(0);

        List<SJctrPoolLdevDetail> poolLdevDetailList = confirmData.getPoolLdevDetailList();
        ac.setApplyList(poolLdevDetailList);
	    wizard.addConfirmData(ac,related);

	}
}
