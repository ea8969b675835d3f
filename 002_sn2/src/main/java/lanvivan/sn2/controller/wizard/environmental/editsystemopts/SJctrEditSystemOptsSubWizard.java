/*
 * Wires the system options edit page into a wizard and builds its apply step. When the wizard
 * confirms, it reads the first cached confirm data entry, passes it to a new apply controller and
 * registers that controller with the wizard alongside the confirmation page's related display
 * data. A missing or empty cache, or any SJcException thrown on the way, ends in an SJcException
 * with code 107002.
 */
package lanvivan.sn2.controller.wizard.environmental.editsystemopts;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.environmental.com.SJctrEnvironmentalDataMacro;

public class SJctrEditSystemOptsSubWizard extends SJctrSubWizard{
	/** 
	 * Wizard title
	 */
	public static final String TITLE = "EDIT_SOMS";
	/**
	 * DataController Class for Confirmation
	 */
	private static final Class<?> CONFIRM_DC = SJctrEditSystemOptsConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
			// Related display data of the confirmation controller, passed with the apply
			// controller so the wizard links the two.
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
			SJctrEditSystemOptsAC ac = new SJctrEditSystemOptsAC();
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			SJctrWizardWindowDC dc = ((SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp));
			// The confirm data is read through the wizard window controller's proxy, not from a
			// page controller.
			List<?> confirmDataList = dc.getProxy().getCache(SJctrEditSystemOptsConfirmData.class);
			if(null == confirmDataList){
				SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE,SJctrEnvironmentalDataMacro.iMODULE_CODE,107002 );
				SJcException exp = err.createException();
				throw exp;
			}else if(0 == confirmDataList.size()){
				SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE,SJctrEnvironmentalDataMacro.iMODULE_CODE,107002);
				SJcException exp = err.createException();
				throw exp;
			}
			// Only the first confirm data entry is applied.
			SJctrEditSystemOptsConfirmData confirmData = (SJctrEditSystemOptsConfirmData)confirmDataList.get(0);
			ac.setApplyData(confirmData);
			wizard.addConfirmData(ac,related);
		}catch(SJcException exp){
			SJctrError err = new SJctrError(SJctrEnvironmentalDataMacro.iFUNCTION_CODE,SJctrEnvironmentalDataMacro.iMODULE_CODE,107002);
			SJcException convertedExp = err.createException();
			throw convertedExp;
		}
	}

	@Override
	public Class<?>[] getClassList() {
		// The wizard has a single page, the edit controller.
		Class<?>[] clsList = new Class<?>[]{SJctrEditSystemOptsDC.class};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// Same key as TITLE, looked up in the COMMON group.
		return new SJctrGuidance("COMMON","EDIT_SOMS");
	}
	
}
