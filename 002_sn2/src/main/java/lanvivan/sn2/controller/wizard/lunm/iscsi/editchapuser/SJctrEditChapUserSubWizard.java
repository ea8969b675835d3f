/*
 * Builds the activation step of the CHAP user edit sub-wizard. The input screen leaves one confirm
 * data object in the wizard window's proxy cache, and constructConfirmData wraps it in an
 * SJctrEditChapUserAC paired with the confirm screen's related display data. getClassList names
 * the single input screen, getConfirmClass names the confirm screen, and getTaskNameGuidance gives
 * the task title under the COMMON group.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Edit CHAP User サブウィザードです。
 * <p>
 * 入力画面 SJctrEditChapUserDC で作った確定データ(SJctrEditChapUserConfirmData)を
 * SJctrEditChapUserAC に渡し、確認画面 SJctrEditChapUserConfirmDC と組にします。
 */
public class SJctrEditChapUserSubWizard extends SJctrSubWizard {

	/** サブウィザード名 */
	public static final String TITLE = "EDIT_CHAP_USER";

	/** 確認画面コントローラー */
	private static final Class<?> CONFIRM_DC = SJctrEditChapUserConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The cache is read from the controller registered for SJctrWizardWindowDC in the owning
		// user controller, so the input screen must have stored its data there first.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// 確定データがなければ確認データを作らない
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditChapUserConfirmData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			// With no cached data, no activation step is added to the wizard.
			return;
		}
		SJctrEditChapUserAC ac = new SJctrEditChapUserAC();
		// Only the first cached element is applied, and any further ones are ignored.
		ac.setApplyData((SJctrEditChapUserConfirmData) confirmDataList.get(0));
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditChapUserDC.class };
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
