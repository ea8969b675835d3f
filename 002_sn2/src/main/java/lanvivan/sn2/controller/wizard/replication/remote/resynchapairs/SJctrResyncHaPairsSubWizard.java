/*
 * Ties the resync HA pairs page into the wizard framework: it lists the one page controller, names
 * the confirm controller and supplies the task title. When confirmation is built, it reads the
 * confirm data cached by that page and passes the first entry to a new action controller.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchapairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Sub wizard for resyncing HA pairs.
 */
public class SJctrResyncHaPairsSubWizard extends SJctrSubWizard {

	/** title guidance key */
	public static final String TITLE = "RESYNC_PAIRS";

	/** confirm data controller class */
	private static final Class<?> CONFIRM_DC = SJctrResyncHaPairsConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrResyncHaPairsAC ac = new SJctrResyncHaPairsAC();

		// The cache is read through the wizard window controller's proxy, where the page put it.
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		@SuppressWarnings("unchecked")
		List<SJctrResyncHaPairsConfirmData> confirmDataList =  (List<SJctrResyncHaPairsConfirmData>)dc.getProxy().getCache(SJctrResyncHaPairsConfirmData.class);
		// Without cached confirm data, no confirm entry is added.
		if(confirmDataList == null || confirmDataList.size() == 0){
			return;
		}
		SJctrResyncHaPairsConfirmData confirmData = confirmDataList.get(0);
		
		ac.setApplyData(confirmData);


		wizard.addConfirmData(ac, related);
	}

	/**
	 * Only one page makes up this wizard.
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {
			SJctrResyncHaPairsDC.class,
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
