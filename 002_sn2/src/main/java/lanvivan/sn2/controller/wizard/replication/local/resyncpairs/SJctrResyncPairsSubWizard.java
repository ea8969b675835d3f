/*
 * Builds the pair-resync task of the wizard. It supplies the only input page class, the task title
 * guidance and the confirmation screen class. After input, constructConfirmData takes the cached
 * SJctrResyncPairsConfirmData from the wizard window's controller proxy, wraps the first entry in
 * a SJctrResyncPairsAC and registers it with the wizard together with the confirmation screen's
 * related display data.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

public class SJctrResyncPairsSubWizard extends SJctrSubWizard {
	public static final String TITLE = "RESYNC_PAIRS";
	private static final Class<?> CONFIRM_DC = SJctrResyncPairsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrResyncPairsDC.class };

		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "RESYNC_PAIRS");
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	/**
	 * ウィザード画面で入力させたデータから、確認画面の表示に必要なデータを作成する.
	 * 
	 * @param wizard
	 *            ウィザードの画面
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrResyncPairsAC ac = new SJctrResyncPairsAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp =
			uc.getRelatedDispData(SJctrWizardWindowDC.class);

		SJctrWizardWindowDC dc =
			(SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		List<?> confirmDataList =
			dc.getProxy().getCache(SJctrResyncPairsConfirmData.class);

		// When the cache holds no confirmation data, the method returns without registering
		// anything, so this task adds no confirmation entry.
		if ((null == confirmDataList) || (0 == confirmDataList.size())) {
			return;
		}

		// Only the first cached entry is used, and any further entries are ignored.
		SJctrResyncPairsConfirmData confirmData =
			(SJctrResyncPairsConfirmData) confirmDataList.get(0);

		ac.setApplyData(confirmData);

		// 確認画面を表示するための確認データを登録
		wizard.addConfirmData(ac, related);

	} // constructConfirmData
}
