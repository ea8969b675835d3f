/*
 * Links the split-mirror page to the wizard framework. getClassList names SJctrSplitMirrorsDC as
 * its only page. constructConfirmData takes the confirm data that page cached and hands it to a
 * new SJctrSplitMirrorsAC for the confirmation screen.
 */
package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrSplitMirrorsSubWizard extends SJctrSubWizard {
	public static final String TITLE = "SPLIT_MIRROR";
	
	
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		
		SJctrSplitMirrorsAC ac = new SJctrSplitMirrorsAC();
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The cache is read from the wizard window controller's proxy, which is found through its
		// related display data.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		
		List<?> confirmDataList = dc.getProxy().getCache(SJctrSplitMirrorsConfirmData.class);
		
		// If nothing is cached, for example because checkEndData has not stored anything, no
		// confirm data is added.
		if(null == confirmDataList || 0 == confirmDataList.size()) {
			return;
		}
		
		// Only the first element is used, which matches the one-element list that checkEndData
		// stores.
		SJctrSplitMirrorsConfirmData confirmData = (SJctrSplitMirrorsConfirmData) confirmDataList.get(0);
		ac.setApplyData(confirmData);
				
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {SJctrSplitMirrorsDC.class};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON",TITLE);
	}
	
	/**
	 * Serves both as the key for the confirm screen's related display data and as the value of
	 * getConfirmClass.
	 */
	private static final Class<?> CONFIRM_DC = SJctrSplitMirrorsConfirmDC.class;
	
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
