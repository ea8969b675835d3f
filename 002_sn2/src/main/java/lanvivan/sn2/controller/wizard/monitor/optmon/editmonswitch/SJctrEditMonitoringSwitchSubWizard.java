/*
 * Describes the monitoring on/off wizard to the wizard framework: the one DC class it shows, the
 * task title, and the apply step built for the confirm screen. constructConfirmData finds the
 * wizard window DC through the user controller, reads the edited settings from its cache and hands
 * them to a new apply controller. That controller is then registered against the confirm screen's
 * related data.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

public class SJctrEditMonitoringSwitchSubWizard extends SJctrSubWizard {

	/** タイトル情報(ガイダンス,ヒント) */
	public static final String[] TITLE_EDIT_MON_SWITCH = SJctrOptionMonitorGuidance.EDIT_MON_SWITCH;

	// Confirm画面のDCクラス情報
	private static final Class<?> CONFIRM_DC = SJctrEditMonitoringSwitchConfirmDC.class;

	public SJctrEditMonitoringSwitchSubWizard() {
		super();
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		SJctrUserController uc = wizard.getOwner();
		// Looked up first, but used only when confirm data exists.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		// Applyコントローラ生成
		SJctrEditMonitoringSwitchAC ac = new SJctrEditMonitoringSwitchAC();

		// WizardWindowDCの取得.
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// 編集内容を格納したConfirmデータを取得する.
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditMonitoringSwitchConfirmData.class);
		// With no cached confirm data nothing is registered, so the confirm screen gets no apply
		// controller.
		if (null == confirmDataList) {
			return;
		}
		if (0 == confirmDataList.size()) {
			return;
		}

		// Only the first cached entry is used, and the cast assumes it is of this type.
		SJctrEditMonitoringSwitchConfirmData confirmData =
				(SJctrEditMonitoringSwitchConfirmData)confirmDataList.get(0);

		// Applyコントローラにデータを設定する.
		ac.setApplyData(confirmData);

		// Confirm画面に対応するデータを登録.
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		// Wizardの各代行クラス(DC)一覧を返す。
		Class<?>[] clsList = {SJctrEditMonitoringSwitchDC.class};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// Element 0 is the guidance text and element 1 is the hint.
		return new SJctrGuidance(TITLE_EDIT_MON_SWITCH[0], TITLE_EDIT_MON_SWITCH[1]);
	}

}
