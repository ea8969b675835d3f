/*
 * Sub-wizard for interrupting a format task. constructConfirmData resolves the confirm data
 * controller, runs its precheck, and only then registers the apply controller. The task is titled
 * by a CVS guidance entry.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptformattask;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrInterruptFormatTaskSubWizard  extends SJctrSubWizard{
	public static final String TITLE = "INTERRUPTFORMATTASKTITLE";
	public static final String CVS_ID = "CVS";
	private static final Class<?> CONFIRM_DC = SJctrInterruptFormatTaskConfirmDC.class;

	
	/**
	 * A precheck failure stops the build before any apply controller is added.
	 */
	public void constructConfirmData(SJctrWizardWindowDC wizard){
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrInterruptFormatTaskConfirmDC confirm = (SJctrInterruptFormatTaskConfirmDC)uc.getDataController(related);

		try {
			confirm.checkPreStartData();
		} catch (SJcException e) {
			// The related display data is unregistered before rethrowing, so the confirm
			// controller for this attempt does not stay registered.
			uc.removeRelatedDispData(confirm.getuId());
			throw e; 
		}

		SJctrInterruptFormatTaskAC setAc = new SJctrInterruptFormatTaskAC();
		// The apply controller shares the same related object as the confirm controller.
		wizard.addConfirmData(setAc, related);
	}

	
	public Class<?>[] getClassList(){
		// No extra classes are required.
		Class<?>[] clsList = new Class<?>[0];
		return clsList;
	}

	
	public SJctrGuidance getTaskNameGuidance(){
		// The guidance is built from the CVS id and the title key.
		return new SJctrGuidance(CVS_ID, TITLE);
	}
	

	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
