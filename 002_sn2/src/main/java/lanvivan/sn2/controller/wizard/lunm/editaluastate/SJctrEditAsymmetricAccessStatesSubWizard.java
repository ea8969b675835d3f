/*
 * Builds the confirmation data for the edit-access-state wizard. It reads the confirm-data list
 * that the access-state selection dialog controller left in its proxy cache and takes the first
 * entry. That entry's LU path keys and the count of its port host-group keys go into a new apply
 * controller. The apply controller is registered with the wizard under the confirm dialog's
 * related display data. getClassList names the single input dialog and getConfirmClass names the
 * confirm dialog that this step feeds.
 */
package lanvivan.sn2.controller.wizard.lunm.editaluastate;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;

public class SJctrEditAsymmetricAccessStatesSubWizard extends SJctrSubWizard  {
	// 確認画面
	private static final Class<?> CONFIRM_DC = SJctrEditALUAStateConfirmDC.class;

	public static final String TITLE = "EDIT_ASY_ACC_ST";

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = new Class<?>[]{
				SJctrEditALUAStateDC.class, // 設定後アクセス状態選択 ダイアログコントローラ
		};
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_ASY_ACC_ST");
	}

	/**
     * ConfirmDataを構築する.
     */
	@Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
		
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject relatedDc = uc.getRelatedDispData(SJctrEditALUAStateDC.class);
		// The controller is found through the related display data registered for the dialog
		// class, so the dialog must already be open in this user controller.
		SJctrEditALUAStateDC dc = (SJctrEditALUAStateDC) uc.getDataController(relatedDc);

		@SuppressWarnings("unchecked")
		List<SJctrEditALUAStateConfirmData> confirmDataList = (List<SJctrEditALUAStateConfirmData>) dc.getProxy().getCache(SJctrEditALUAStateDC.KEY_CLASS_CONFIRM_DATA);
		
		// With no cached confirm data, no apply controller is registered, so the wizard gets no
		// confirm entry from this step.
		if(confirmDataList == null || confirmDataList.isEmpty()) {
			return;
		}
		
		// Only the first entry is read; any further entries in the cached list are ignored.
		SJctrEditALUAStateConfirmData confirmData = confirmDataList.get(0);

		// 選択したLUパスの一覧を設定
		List<SJctrPortLunTableKey> luPathList = confirmData.getPortLunTableKey();

		SJctrEditAsymmetricAccessStatesAC ac = new SJctrEditAsymmetricAccessStatesAC();
		ac.setWizardSetData(luPathList);
		// Only the number of host-group keys is passed on, not the keys themselves; for example,
		// three selected host groups give 3.
		ac.setHgNum(confirmData.getPortHGTableKey().size());

		// ACを登録する
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		wizard.addConfirmData(ac, related);
	}
}
