package lanvivan.sn2.controller.wizard.replication.remote.assignprocessorblade;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 *
 * Class defining the wizard to assign processor blade.
 * @see SJctrAssignProcessorBladeAC
 * @see SJctrAssignProcessorBladeDC
 * @see SJctrAssignProcessorBladeConfirmDC
 *
 *
 */
public class SJctrAssignProcessorBladeSubWizard extends SJctrSubWizard
{
	/**
	 * Constant variant to indicate GUID ID to show wizard to assign processor blade.
	 */
	public static final String TITLE = "GUID_PROCESSOR_BLADE";



	/**
	 * The confirmation page class is held once so that the related display data lookup and
	 * getConfirmClass always name the same controller.
	 */
	private static final Class<?> CONFIRM_DC = SJctrAssignProcessorBladeConfirmDC.class;

	/**
	 * Construct confirmation data which is shared among wizard pages to assign blade.
	 * @param wizard wizard dialog to assign blade.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrAssignProcessorBladeAC ac = new SJctrAssignProcessorBladeAC();
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrAssignProcessorBladeConfirmData.class);
		// With no cached confirmation data no apply controller is registered, so the wizard ends
		// without any apply step.
		if (null == confirmDataList || 0 == confirmDataList.size()) {
			return;
		}
		// Only the first cached entry is used; further entries are ignored.
		SJctrAssignProcessorBladeConfirmData confirmData = (SJctrAssignProcessorBladeConfirmData) confirmDataList.get(0);
		ac.setApplyData(confirmData);
		// The apply controller is paired with the confirmation page's related display data, so
		// results go back to that page.
		wizard.addConfirmData(ac, related);
	}

	/**
	 * Returns list of class object which implements <code>DataContoller</code>.
	 * @return list of class object which implements <code>DataContoller</code>.
	 */
	@Override
	public Class<?>[] getClassList() {
		// The wizard has a single page; adding a page controller here adds it to the wizard.
		Class<?>[] clsList ={SJctrAssignProcessorBladeDC.class};
		return clsList;
	}

	/**
	 * Returns guidance information for this wizard.
	 * @return guidance information.
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/**
	 * Returns class object of DataContoller for confirmation page which is displayed at the end of wizard for cancel and completion.
	 * @return class object of DataContoller.
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

}
