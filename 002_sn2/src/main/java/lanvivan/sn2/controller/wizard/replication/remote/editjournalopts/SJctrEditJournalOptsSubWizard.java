/*
 * Defines the edit journal options sub-wizard: one input screen controller class, the confirm
 * screen controller and the task title. At confirm time it passes the confirm data already cached
 * on the wizard controller to a new apply controller and registers that controller with the
 * wizard.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrEditJournalOptsSubWizard extends SJctrSubWizard {

	public static final String TITLE = "EDIT_JNL_OPTIONS";
	private static final Class<?> CONFIRM_DC = SJctrEditJournalOptsConfirmDC.class;

	
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		
		//get User Disp Controller
		SJctrUserController uc = wizard.getOwner();

		//get related display data of the confirm screen
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		//get Apply Data Controller Instance
		SJctrEditJournalOptionsAC ac = new SJctrEditJournalOptionsAC();
		
		//get Wizard Controller  (parent controller)
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		
		// This method only reads the confirm data and never creates it; a missing or empty list
		// makes it return without registering anything or raising an error.
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditJournalOptionsConfirmData.class);
		if ( confirmDataList == null || confirmDataList.size() == 0 ) {
			return;
		}
		// Only the first element is used.
		SJctrEditJournalOptionsConfirmData confirmData = (SJctrEditJournalOptionsConfirmData)confirmDataList.get(0);
		
		//Set Apply Data
		ac.setApplyData(confirmData);
		
		//Register confirm data with the wizard
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {

		Class<?>[] clsList = { SJctrEditJournalOptionsDC.class };
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
        return new SJctrGuidance( "COMMON" , SJctrEditJournalOptsSubWizard.TITLE);
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}


}
