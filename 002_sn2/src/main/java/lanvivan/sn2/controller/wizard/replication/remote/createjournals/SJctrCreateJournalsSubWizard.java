/*
 * Describes the create-journals sub-wizard: its one data controller class, its task title and its
 * confirmation controller. constructConfirmData takes the confirmation data cached by the wizard
 * window's controller, places it in a job action, and attaches that action to the confirmation
 * screen's display data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createjournals;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrCreateJournalsSubWizard extends SJctrSubWizard {
	public static final String TITLE = "CREATE_JOURNAL";
	private static final Class<?> CONFIRM_DC = SJctrCreateJournalsConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		// Display data of the confirmation screen that the action is attached to.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		//JOB Execution Action Part
		SJctrCreateJournalsAC ac = new SJctrCreateJournalsAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp =
				uc.getRelatedDispData(SJctrWizardWindowDC.class);

		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrCreateJournalsConfirmData.class);
		// With no cached confirmation data, the method returns without adding any confirm data to
		// the wizard.
		if( null == confirmDataList || 0 == confirmDataList.size() ) {
			return;
		}

		SJctrCreateJournalsConfirmData confirmData =
				(SJctrCreateJournalsConfirmData)confirmDataList.get(0);
		// Only the first cached entry is applied.
		ac.setApplyData(confirmData);
		wizard.addConfirmData(ac,related);
	}

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {
				SJctrCreateJournalsDC.class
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
