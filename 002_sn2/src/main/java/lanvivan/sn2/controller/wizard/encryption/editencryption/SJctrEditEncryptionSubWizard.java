/*
 * Registers the parity-group encryption edit as a sub-wizard with one input controller and one
 * confirm controller. When the confirm data is built, the first SJctrEditEncryptionData in the
 * wizard window's cache is wrapped in one SJctrEditEncryptionAC and attached to the confirm
 * screen's display data.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * パリティグループの暗号化編集 (Edit Encryption) のサブウィザード.
 * <p>
 * 一覧画面 (Parity Groups / PG の詳細) からキャッシュ {@code KEY_SELECT_PG_INDEX} に
 * 選択 PG ({@code SJmoPgIndex}) を入れて起動される。入力画面 1 枚と確認画面で、
 * 適用は {@link SJctrEditEncryptionAC} 1 つ。
 * </p>
 */
public class SJctrEditEncryptionSubWizard extends SJctrSubWizard {

	/** タスク名 (アクションメニューの "EDITENC" と同じ) */
	public static final String TITLE = "EDITENC";

	@Override
	public Class<?>[] getClassList() {
		// Only one input screen class is listed, so the wizard has a single input step before the
		// confirm step.
		return new Class<?>[] { SJctrEditEncryptionDC.class };
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The cache is read from the wizard window controller that the user controller finds
		// through its related display data, not straight from the wizard argument.
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(SJctrEditEncryptionConfirmDC.class);
		SJctrRelatedDispDataObject windowRelated = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(windowRelated);
		List<?> list = dc.getProxy().getCache(SJctrEditEncryptionData.class);
		// If the input screen left no data in the cache, only a warning is logged and no action is
		// added to the confirm data.
		if (list == null || list.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirm data not found");
			return;
		}
		// Only the first entry is used; any further entries in the cached list are ignored.
		SJctrEditEncryptionData data = (SJctrEditEncryptionData) list.get(0);
		wizard.addConfirmData(new SJctrEditEncryptionAC(data), related);
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrEditEncryptionConfirmDC.class;
	}
}
