package lanvivan.sn2.controller.wizard.replication.remote.addjournals;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Controller SubWizard for Add Journals
 */
public class SJctrAddJournalsSubWizard extends SJctrSubWizard {

	/** task name title */
	public static final String TITLE = "ADD_JOURNALS";

	/** confirm data controller class defined */
	private static final Class<?> CONFIRM_DC = SJctrAddJournalsConfirmDC.class;

	/**
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#constructConfirmData(lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC)
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// Get UserController
		SJctrUserController uc = wizard.getOwner();

		// Get Confirm Data Controller Data
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		// Construct Apply Data from Confirm Data.
		SJctrAddJournalsAC ac = new SJctrAddJournalsAC();
		// Get DataControlle
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The window controller is looked up through the user controller rather than taken from
		// the argument, so the cache read below comes from the registered wizard window data
		// controller.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		// Get ConfirmData from Cache
		List<?> confirmDataList = dc.getProxy().getCache(SJctrAddJournalsConfirmData.class);
		 // With no cached confirm data nothing is added to the wizard, and the method returns
		 // quietly instead of failing.
		 if (null == confirmDataList || 0 == confirmDataList.size()) {
			 return;
		}
		// Only the first cached confirm data object is applied; any further entries are ignored.
		SJctrAddJournalsConfirmData confirmData = (SJctrAddJournalsConfirmData)confirmDataList.get(0);
		ac.setApplyData(confirmData);

		// add the new ACM to the wizard
		wizard.addConfirmData(ac, related);
	}

	/**
	 * Returns DataController class list in the Sub Wizard.
	 * @return DataController class array
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
	 */
	@Override
	public Class<?>[] getClassList() {
		// Only the Add Journals data controller is listed, so the sub wizard has a single page
		// before confirmation.
		Class<?>[] clsList =
 			new Class<?>[] {SJctrAddJournalsDC.class
			};
		return clsList;
	}

	/**
	 * Override and return a task name.
	 * @return task name guidance
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/**
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getConfirmClass()
	 */
	@Override
	public Class<?> getConfirmClass() {
		// Must stay the same class that constructConfirmData uses to look up the related display
		// data.
		return CONFIRM_DC;
	}

}
