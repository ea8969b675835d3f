/*
 * Defines the verification-interrupt wizard, keyed by the confirm controller class held in
 * SJctrCVSMacro. constructConfirmData fetches that controller through the wizard owner and runs
 * checkPreStartData. If the check fails, it removes the related display data before rethrowing.
 * Only after a passing check is a new SJctrInterruptVerificationTaskAC added as confirm data.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptverificationtask;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

/**
 * <PRE>
 *  wizard実装クラス
 * </PRE>
 * 
 */
public class SJctrInterruptVerificationTaskSubWizard extends SJctrSubWizard {

	public SJctrInterruptVerificationTaskSubWizard() {
		super();
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc
				.getRelatedDispData(SJctrCVSMacro.KEY_CLASS_INTERRUPT_VERIFICATION_TASK_CONFIRMDC);
		SJctrInterruptVerificationTaskConfirmDC confirm = (SJctrInterruptVerificationTaskConfirmDC) uc
				.getDataController(related);

		try {
			// インタラストチェック
			confirm.checkPreStartData();
		} catch (SJcException e) {
			// インタラストチェックで例外が発生したらConfirmDCを削除
			uc.removeRelatedDispData(confirm.getuId());
			// Rethrown after cleanup so the caller still sees the failure and no AC is added.
			throw e;
		}

		// 確認データにACを加える
		SJctrInterruptVerificationTaskAC setAc = new SJctrInterruptVerificationTaskAC();
		wizard.addConfirmData(setAc, related);

	}

	@Override
	public Class<?>[] getClassList() {
		// The class list is empty: the wizard goes straight to confirmation with no input screens.
		Class<?>[] clsList = new Class<?>[0];
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrCVSMacro.KEY_CLASS_INTERRUPT_VERIFICATION_TASK_CONFIRMDC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The task title comes from the COMMON category and the INTERRUPT_VERIFY_TASK key.
		return new SJctrGuidance("COMMON",
				"INTERRUPT_VERIFY_TASK");
	}
}
