/*
 * Supplies a sub-wizard with its data controller class list, a task title and its confirmation
 * data. constructConfirmData finds the wizard window's data controller through the user controller
 * and reads cached confirmation data from its proxy. When an entry exists, it wraps that entry in
 * a new action object and registers it with the wizard under the confirm data controller's related
 * display data; otherwise it only writes a log line.
 */
package lanvivan.sn2.controller.wizard.ownership.editmpblades;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipGuidance;

/**
 * 
 * プロセッサーブレード増減設ConfirmWizard
 *
 */
public class SJctrEditMPBladesSubWizard extends SJctrSubWizard {
	
	private static final String[] TITLE_EDIT_MP_BLADES = SJctrOwnerShipGuidance.EDIT_PROCESSOR_BLADES;
	
	private static final Class<?>	CONFIRM_DC				= SJctrEditMPBladesConfirmDC.class;

	public SJctrEditMPBladesSubWizard() {
		super();
	}

	/**
	 * 確認Dataの構築
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrEditMPBladesAC ac = new SJctrEditMPBladesAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		// A null or empty cache adds no confirmation data, and only the first cached entry is
		// used.
		List confirmDataList = dc.getProxy().getCache(SJctrEditMPBladesConfirmData.class);
		if (confirmDataList != null && confirmDataList.size() != 0) {
			SJctrEditMPBladesConfirmData	confirmData = (SJctrEditMPBladesConfirmData)confirmDataList.get(0);
			ac.setApplyData(confirmData);
			wizard.addConfirmData(ac, related);
		}
		else {
			uc.getLogUty().putlog("constructConfirmData", "There is no Confirm data.",null, 40000);
		}
	}
	
	@Override
	public Class<?>[] getClassList() {
		Class<?>[]	clsList = {SJctrEditMPBladesDC.class};
		return clsList;
	}


	@Override
	 public SJctrGuidance getTaskNameGuidance() {
		// The title guidance array must hold at least two entries.
		return new SJctrGuidance(TITLE_EDIT_MP_BLADES[0], TITLE_EDIT_MP_BLADES[1]);
	}

	
}
