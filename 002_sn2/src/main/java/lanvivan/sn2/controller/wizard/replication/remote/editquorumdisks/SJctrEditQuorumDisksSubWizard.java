/*
 * Defines a sub-wizard that has SJctrEditQuorumDisksDC as its only input step and
 * SJctrEditQuorumDisksConfirmDC as its confirm screen. constructConfirmData takes the confirm data
 * cached by the input step, hands it to an SJctrEditQuorumDisksAC and adds the action to the
 * wizard with the confirm screen's related display data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editquorumdisks;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * 機 能 概 要：クォーラムディスク編集のサブウィザードを表すクラス
 * <p>
 * One input step (SJctrEditQuorumDisksDC), then the confirm screen (SJctrEditQuorumDisksConfirmDC)
 * built from the confirm data the input step caches.
 * </p>
 */
public class SJctrEditQuorumDisksSubWizard extends SJctrSubWizard {

	/** タイトル */
	public static final String TITLE = "EDIT_QUORUM_DISKS";

	/** DCクラス：確認画面 */
	private static final Class<?> CONFIRM_DC = SJctrEditQuorumDisksConfirmDC.class;

	/**
	 * 確認画面の情報を構築します。
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		/* 構築結果が格納されるDC */
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		/* 情報の適用を行うAC */
		SJctrEditQuorumDisksAC ac = new SJctrEditQuorumDisksAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The cache is read through the data controller registered for the SJctrWizardWindowDC
		// class, not through the wizard argument.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditQuorumDisksConfirmData.class);
		// 確認データがなければ何も追加しない
		if ((null == confirmDataList) || (0 == confirmDataList.size())) {
			return;
		}

		// Only the first entry is used; the input step caches a one-element list.
		SJctrEditQuorumDisksConfirmData confirmData = (SJctrEditQuorumDisksConfirmData) confirmDataList.get(0);
		/* 適用する情報を設定する */
		ac.setApplyData(confirmData);
		/* 確認画面を追加する */
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditQuorumDisksDC.class };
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
