/*
 * Defines the add-monitored-WWNs sub-wizard: its single screen controller, its task title from the
 * shared guidance array, and the step that turns cached confirm data into an apply action.
 * constructConfirmData finds the wizard window controller through the owner and reads the list
 * cached under SJctrAddNewMonWWNsConfirmData.class. It gives that list's first element to a new
 * SJctrAddNewMonWWNsAC and registers the action with the confirm screen's related display info.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addnewmonwwns;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

/**
 * 監視対象WWNの追加のサブウィザード
 *
 */
public class SJctrAddNewMonWWNsSubWizard extends SJctrSubWizard {
	/** タスク名＆ガイダンス */
	public static final String[] TITLE_ADD_NEW_MON_WWNS = SJctrOptionMonitorGuidance.ADD_NEW_MON_WWN;
	/** 確認画面のDataControllerクラス */
	private static final Class<?> CONFIRM_DC = SJctrAddNewMonWWNsConfirmDC.class;

	/**
	 * Confirm画面用のデータを作成します。
	 * @param wizard ウィザードのDataController
	 */
	@Override
	public void constructConfirmData( SJctrWizardWindowDC wizard ) {
		// ウィザードのコントローラを取得
		SJctrUserController uc = wizard.getOwner();
		// ConfirmDCの関連画面情報を取得
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		// ACの作成、設定
		SJctrAddNewMonWWNsAC ac = new SJctrAddNewMonWWNsAC();
		// Wizardを構築しているDataControllerを取得
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData( SJctrWizardWindowDC.class );
		// The cache is read through the wizard window controller that the user controller
		// resolves, not through the wizard argument.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(
				SJctrAddNewMonWWNsConfirmData.class );
		// 確認データがない場合は処理しない
		if ((confirmDataList == null) || (confirmDataList.size() == 0)) {
			// With a null or empty cached list, no confirm entry is added for this sub-wizard.
			return;
		}
		
		// Only element 0 is used, which matches the one-element list that checkEndData caches.
		SJctrAddNewMonWWNsConfirmData confirmData = (SJctrAddNewMonWWNsConfirmData) confirmDataList.get( 0 );
		ac.setApplyData( confirmData );
		// wizardにConfirmリストを設定
		wizard.addConfirmData(ac,related);
	}

	/**
	 * ウィザードに含まれるDataControllerクラス配列を取得します。
	 * @return 含まれるDataControllerクラス配列
	 */
	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class<?>[] {
				SJctrAddNewMonWWNsDC.class
		};
		return clsList;
	}

	/**
	 * Sub窓のタイトル名のガイダンスを返します。
	 * @return Sub窓のタイトル
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// Elements 0 and 1 of the guidance array are both read, so the array must hold at least
		// two entries.
		return new SJctrGuidance(
				TITLE_ADD_NEW_MON_WWNS[0],
				TITLE_ADD_NEW_MON_WWNS[1]
			);
	}

}
