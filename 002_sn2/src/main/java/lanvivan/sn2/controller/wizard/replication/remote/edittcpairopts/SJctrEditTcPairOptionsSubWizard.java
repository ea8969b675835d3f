/*
 * Registers the pair-options edit controller as the sub-wizard's only step and names the task with
 * the EDIT_PAIR_OPTION guidance. When confirmation is built, it reads the confirm data that
 * checkEndData cached on the wizard window controller. It wraps that data in an apply controller
 * and adds it to the wizard together with the confirm screen's related data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrEditTcPairOptionsSubWizard extends SJctrSubWizard {

	public static final String TITLE = "EDIT_PAIR_OPTION";

	/** 確認画面コントローラ */
	private static final Class<?> CONFIRM_DC = SJctrEditTcPairOptionsConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		/* 適用用コントローラ */
		SJctrEditTcPairOptionsAC ac = new SJctrEditTcPairOptionsAC();
		// 確認データを設定
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditTcPairOptionsConfirmData.class);
		// If no confirm data was cached, the method returns without adding anything to the wizard.
		if(null == confirmDataList || 0 == confirmDataList.size()) {
			return;
		}
		// Only the first cached entry is used, and checkEndData caches exactly one.
		SJctrEditTcPairOptionsConfirmData confirmData = (SJctrEditTcPairOptionsConfirmData) confirmDataList.get(0);
		ac.setApplyData(confirmData);

		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		// The edit controller is the only class listed.
		Class<?>[] clsList ={
				SJctrEditTcPairOptionsDC.class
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
