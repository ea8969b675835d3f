/*
 * Wires the host-group creation wizard. There is one input screen, SJctrCreateHostGroupDC, and a
 * confirm screen, SJctrCreateHostGroupConfirmDC. constructConfirmData reads the host groups that
 * the input screen cached and has that screen build the confirm data. It then hands the create
 * list to a new SJctrCreateHostGroupAC that is registered with the confirm screen.
 */
package lanvivan.sn2.controller.wizard.lunm.createhgs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;

/**
 * ホストグループ作成ウィザード: 入力画面 SJctrCreateHostGroupDC と確認画面。
 * 確認データは入力画面の createConfirmData で作り、AC にはその作成対象ホストグループを渡す。
 */
public class SJctrCreateHostGroupsSubWizard extends SJctrSubWizard {

	/** タスク名ガイダンスキー */
	public static final String TITLE = "CREATE_HG";

	private static final Class<?> CONFIRM_DC = SJctrCreateHostGroupConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrCreateHostGroupDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		// Any init parameter is accepted; the returned error has all-zero codes.
		return new SJctrError(0, 0, 0);
	}

	@Override
	public short[] getRequireRoll() {
		// An empty array, so no role is required to run this wizard.
		return new short[0];
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		// The input screen's controller is found through the owning user controller, using the
		// related display data registered for SJctrCreateHostGroupDC.
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject relatedDc = uc.getRelatedDispData(SJctrCreateHostGroupDC.class);
		SJctrCreateHostGroupDC dc = (SJctrCreateHostGroupDC) uc.getDataController(relatedDc);
		List<SJctrPortHostGroupTableKey> targetList =
				(List<SJctrPortHostGroupTableKey>) dc.getProxy().getCache(SJctrCreateHostGroupDC.KEY_CLASS_CREATEPORTHG);
		// 作成対象が無い場合は確認データを作らない
		if (targetList == null || targetList.isEmpty()) {
			// With nothing to create, no apply controller is added and the wizard gets no confirm
			// data.
			return;
		}
		SJctrCreateHostGroupData confirmData = dc.createConfirmData(targetList);
		SJctrCreateHostGroupAC ac = new SJctrCreateHostGroupAC();
		// Only the create list goes to the apply controller; the other lists in confirmData are
		// not passed to it.
		ac.setWizardSetData(confirmData.getCreateHostGroup());
		wizard.addConfirmData(ac, uc.getRelatedDispData(CONFIRM_DC));
	}
}
