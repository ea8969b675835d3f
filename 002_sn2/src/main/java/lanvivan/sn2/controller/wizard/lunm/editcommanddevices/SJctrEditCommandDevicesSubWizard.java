/*
 * Defines a one-step wizard for editing command devices. getClassList names its single input
 * screen and getConfirmClass its confirmation screen. constructConfirmData builds the apply
 * controller from the detail list cached by the wizard window.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * コマンドデバイス編集のサブウィザードです。
 *
 */
public class SJctrEditCommandDevicesSubWizard extends SJctrSubWizard {

	/** コマンドデバイス編集ウィザードのタイトル名キー */
	public static final String TITLE          = "EDIT_CMDDEV";

	/** 確認画面のダイアログクラス */
	private static final Class<?> CONFIRM_DC =
		SJctrEditCommandDevicesConfirmDC.class;

	@Override
	public SJctrError checkInitParam(Object param) {
		// No error object is produced for any parameter, so this check never stops the wizard from
		// starting.
		return null;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		// 確認画面
		SJctrRelatedDispDataObject related =
			uc.getRelatedDispData(CONFIRM_DC);

		// ActionController作成
		SJctrEditCommandDevicesAC ac =
			new SJctrEditCommandDevicesAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp =
			 uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The detail list is read from the cache of the wizard window's data controller, found
		// through the owning user controller, not from the confirmation screen.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);
		List ldevDetailList =
			dc.getProxy().getCache(
					SJctrEditCommandDeviceLdevDetail.class);

		// With no cached details, nothing is registered: the wizard gets neither an apply
		// controller nor confirmation data for this step.
		if(ldevDetailList == null || ldevDetailList.size() == 0) {
			return;
		}

		ac.setApplyList(ldevDetailList);
		wizard.addConfirmData(ac, related);
	}

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = {
			SJctrEditCommandDevicesDC.class,
		};

		return clsList;
	}

	@Override
	public short[] getRequireRoll() {
		// チェックするロールは無し
		return null;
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
