/*
 * Describes the monitoring WWN wizard to the wizard framework: its single DC class, the task
 * title, and the apply step for the confirm screen. constructConfirmData gets the wizard window DC
 * through the user controller and reads the first cached SJctrEditMonitoringWWNsConfirmData. It
 * passes that entry to a new SJctrEditMonitoringWWNsAC, which is then registered with the confirm
 * screen's related data.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonwwns;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

public class SJctrEditMonitoringWWNsSubWizard extends SJctrSubWizard {

	/** タイトル情報(ガイダンス,ヒント) */
	public static final String[] TITLE_EDIT_MON_WWNS = SJctrOptionMonitorGuidance.EDIT_MON_WWN;

	// Confirm画面のDCクラス情報
	private static final Class<?> CONFIRM_DC = SJctrEditMonitoringWWNsConfirmDC.class;

	public SJctrEditMonitoringWWNsSubWizard() {
		super();
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {

		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		// Applyコントローラ生成
		SJctrEditMonitoringWWNsAC ac = new SJctrEditMonitoringWWNsAC();

		// WizardWindowDCの取得.
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

		// 編集内容を格納したConfirmデータを取得する.
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditMonitoringWWNsConfirmData.class);
		// If nothing was cached, returns before registering, which leaves the confirm screen
		// without an apply controller.
		if (null == confirmDataList) {
			return;
		}
		if (0 == confirmDataList.size()) {
			return;
		}

		// Only the first entry is used, and the cast assumes it is of this type.
		SJctrEditMonitoringWWNsConfirmData confirmData =
				(SJctrEditMonitoringWWNsConfirmData)confirmDataList.get(0);

		// Applyコントローラにデータを設定する.
		ac.setApplyData(confirmData);

		// Confirm画面に対応するデータを登録.
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		// Wizardの各代行クラス(DC)一覧を返す。
		Class<?>[] clsList = {SJctrEditMonitoringWWNsDC.class};
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// Index 0 is the guidance text and index 1 is the hint.
		return new SJctrGuidance(TITLE_EDIT_MON_WWNS[0], TITLE_EDIT_MON_WWNS[1]);
	}

}
