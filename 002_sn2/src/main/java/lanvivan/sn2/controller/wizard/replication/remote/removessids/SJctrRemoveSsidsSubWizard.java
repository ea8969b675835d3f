/*
 * Wraps the SSID-removal screen as a sub-wizard with one data controller and a confirm screen.
 * constructConfirmData reads the SJctrRemoveSsidsConfirmData that SJctrRemoveSsidsDC cached and
 * hands it to a new SJctrRemoveSsidsAC. It then registers that action with the confirm screen's
 * related display data on the wizard.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removessids;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * SSID削除のサブウィザード処理を行うクラス.<br>
 * 
 */
public class SJctrRemoveSsidsSubWizard extends SJctrSubWizard {

	/** タイトル. */
	public static final String TITLE = "REMOVE_SSIDS";

	/** 確認画面のコントローラクラス. */
	static private final Class<?> CONFIRM_DC = SJctrRemoveSsidsConfirmDC.class;

	/**
	 * {@inheritDoc}
	 * 基底クラスの説明参照.<br>
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		SJctrRemoveSsidsAC ac = new SJctrRemoveSsidsAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp
		= uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc
		= (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		// The confirm data is read from the wizard window controller's proxy cache. If the list is
		// null or empty the method returns without adding confirm data; otherwise only the first
		// element is used.
		List<?> confirmDataList = (List<?>) dc.getProxy().getCache(SJctrRemoveSsidsConfirmData.class);
		if (null == confirmDataList || 0 == confirmDataList.size()) {
			return;
		}
		SJctrRemoveSsidsConfirmData confirmData = (SJctrRemoveSsidsConfirmData) confirmDataList.get(0);
		ac.setApplyData(confirmData);

		wizard.addConfirmData(ac, related);
	}

	/**
	 * {@inheritDoc}
	 * 基底クラスの説明参照.<br>
	 * 
	 * @return コントローラクラスリスト
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class<?>[] {
				SJctrRemoveSsidsDC.class
		};
		return clsList;
	}

	/**
	 * {@inheritDoc}
	 * 基底クラスの説明参照.<br>
	 * 
	 * @return 画面タイトル
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/**
	 * {@inheritDoc}
	 * 基底クラスの説明参照.<br>
	 * 
	 * @return 確認画面のコントローラクラス
	 */
	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}



}
