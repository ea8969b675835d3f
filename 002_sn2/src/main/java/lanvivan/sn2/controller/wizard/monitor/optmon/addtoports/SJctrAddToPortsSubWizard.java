/*
 * Builds the confirmation step of the add-to-ports wizard task. constructConfirmData takes the
 * first cached SJctrAddToPortsConfirmData from the wizard window's proxy, wraps it in a new
 * SJctrAddToPortsAC and registers it with the wizard along with the confirm DC's related display
 * data. getClassList and getTaskNameGuidance supply the single input DC class and the task title.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addtoports;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

/**
 * AddToPortsSubWizard
 * 
 */
public class SJctrAddToPortsSubWizard extends SJctrSubWizard {

	//------------------------------------------------------
	// Constants
	//------------------------------------------------------
	/** Title of the Add To Ports task */
	public static final String[] TITLE_ADD_TO_PORTS = SJctrOptionMonitorGuidance.ADD_TO_PORTS;
	
	/** AddToPortsConfirmDC */
	private static final Class<?> CONFIRM_DC = SJctrAddToPortsConfirmDC.class;
	
	//------------------------------------------------------
	// Methods
	//------------------------------------------------------
	/**
	 * Confirm data is set.
	 * 
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrAddToPortsAC ac = new SJctrAddToPortsAC();

		// The wizard window DC whose proxy cache holds the confirm data is looked up again through
		// the user controller rather than taken from the parameter.
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrAddToPortsConfirmData.class);
		// With a null or empty cache, the method returns before addConfirmData, so no AC is
		// registered for this task.
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			return;
		}
		// Only the first cached entry is used, and any further entries are ignored.
		SJctrAddToPortsConfirmData confirmData = (SJctrAddToPortsConfirmData)confirmDataList.get(0);
		ac.setApplyData(confirmData);
		wizard.addConfirmData(ac, related);
	}

	/**
	 * Return class list of DC.
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {SJctrAddToPortsDC.class};

		return clsList;
	}
	
	/**
	 * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// Elements 0 and 1 of the title array become the two guidance arguments, so the array
		// needs at least two entries.
		return new SJctrGuidance(TITLE_ADD_TO_PORTS[0], TITLE_ADD_TO_PORTS[1]);
	}
}
