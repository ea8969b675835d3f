/*
 * Defines the add-iSCSI-path sub-wizard: its page controller class, its task title and its
 * confirmation controller. At confirmation, constructConfirmData finds the wizard window
 * controller through the owning user controller and reads the cached confirm data from it. It then
 * registers a new apply controller built from that data, together with the confirmation screen's
 * related display data.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * iSCSIパス追加のSubWizard
 *
 */
public class SJctrAddIscsiPathSubWizard extends SJctrSubWizard {

	/** Subwizard名  */
	public static final String TITLE = "ADD_ISCSI_PATHS";
	
	/** 確認画面コントローラー */
	private static final Class<?> CONFIRM_DC = SJctrAddIscsiPathConfirmDC.class;

	/**
	 * 確認データの構築
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrAddIscsiPathAC ac = new SJctrAddIscsiPathAC();

		// ウィザードウィンドウのDCを取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// キャッシュから確認データを取得
		List<?> confirmDataList = dc.getProxy().getCache(SJctrAddIscsiPathConfirmData.class);
		// With no cached confirm data nothing is registered, and the apply controller made above
		// is dropped.
		if (null != confirmDataList && 0 != confirmDataList.size()) {
			SJctrAddIscsiPathConfirmData confirmData = (SJctrAddIscsiPathConfirmData) confirmDataList.get(0);

			// Applyパラメータクラスの構築
			ac.setApplyData(confirmData);

			// The apply controller is paired with the confirm screen's related data fetched at the
			// start of the method.
			wizard.addConfirmData(ac, related);
		}
	}

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrAddIscsiPathDC.class };

		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guide = new SJctrGuidance("COMMON", TITLE);
		return guide;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
