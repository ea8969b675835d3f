/*
 * Runs the edit-target sub wizard as one input page followed by a confirm page.
 * constructConfirmData finds the wizard window controller through the owning user controller. It
 * then reads the confirm data list the input page cached under the confirm data class. The first
 * element goes to a new activation controller, which is added with the confirm page's related
 * display data. If that list is null or empty, nothing is added.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * iSCSI ターゲット編集(iSCSI パスのリモートターゲット認証情報)サブウィザード。
 */
public class SJctrEditIscsiTargetsSubWizard extends SJctrSubWizard {

	/** サブウィザード名(メニューと同じ) */
	public static final String TITLE = "EDIT_ISCSI_TARGETS";

	/** 確認画面コントローラー */
	private static final Class<?> CONFIRM_DC = SJctrEditIscsiTargetsConfirmDC.class;

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// 確定データがなければ確認データを作らない
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditIscsiTargetsConfirmData.class);
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			return;
		}
		SJctrEditIscsiTargetsAC ac = new SJctrEditIscsiTargetsAC();
		// Only the first element is used, and the input page always stores a single element.
		ac.setApplyData((SJctrEditIscsiTargetsConfirmData) confirmDataList.get(0));
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		// SJctrEditIscsiTargetsDC is the only input page before the confirm page.
		return new Class<?>[] { SJctrEditIscsiTargetsDC.class };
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
