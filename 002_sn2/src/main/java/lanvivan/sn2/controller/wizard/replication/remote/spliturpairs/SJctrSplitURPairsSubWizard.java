/*
 * Ties the split UR pairs page controller to its confirmation step. getClassList lists the single
 * page controller, and getConfirmClass names the confirmation controller. constructConfirmData
 * looks up the wizard window controller, reads element 0 of the confirmation data that
 * checkEndData cached under SJctrSplitURPairsConfirmData, hands it to an apply object and
 * registers that object with the wizard.
 */
package lanvivan.sn2.controller.wizard.replication.remote.spliturpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrSplitURPairsSubWizard extends SJctrSubWizard {

	public	static final	String	TITLE	= "SPLIT_PAIR";
	
	private static final Class<?> CONFIRM_DC = SJctrSplitURPairsConfirmDC.class;
		
	/**
	 * The apply object is created before the cache is checked. If the cache is null or empty it is
	 * discarded and no confirm data is added.
	 */
	@Override public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		
		SJctrSplitURPairsAC ac = new SJctrSplitURPairsAC();
		
		SJctrRelatedDispDataObject wizardWindowRelateDisp=uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc=(SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrSplitURPairsConfirmData.class);
		if(null == confirmDataList){
			return;
		}
		
		if(0 == confirmDataList.size()){
			return;
		}
		
		// Only the first element is used; checkEndData always caches exactly one.
		SJctrSplitURPairsConfirmData confirmData = (SJctrSplitURPairsConfirmData)confirmDataList.get(0);
		ac.setApplyData(confirmData);
		wizard.addConfirmData(ac, related);
	}

	/**
	 * Lists SJctrSplitURPairsDC as the only page of this sub-wizard.
	 */
	@Override public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class<?>[] {
				SJctrSplitURPairsDC.class,
		};
		return clsList;
	}

	@Override public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
	
	@Override
	public Class<?> getConfirmClass(){
		return CONFIRM_DC;
	}
}
