/*
 * Defines the V-VOL capacity expansion wizard as one input page (SJctrExpandVVOLDC) plus a confirm
 * page, titled by the input page's TITLE guidance. When the confirm page is built, it reads the
 * confirmation data that the input controller cached under KEY_CLASS_EXPANDVVOLCONFIRMDATA from
 * the wizard window controller's proxy. It passes that data's LDEV list to a new SJctrExpandVVOLAC
 * and registers the action with the confirm page's related display data.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.vvol.com.SJctrHDPDef;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.com.SJctrExpandVVOLConfirmData;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.dc.SJctrExpandVVOLAC;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.dc.SJctrExpandVVOLConfirmDC;
import lanvivan.sn2.controller.wizard.vvol.expandvvol.dc.SJctrExpandVVOLDC;

/**
 * V-VOL 容量拡張ウィザード: 入力画面 SJctrExpandVVOLDC と確認画面 SJctrExpandVVOLConfirmDC。
 */
public class SJctrExpandVVOLSubWizard extends SJctrSubWizard implements SJctrHDPDef {

	private static final Class<?> CONFIRM_DC = SJctrExpandVVOLConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrExpandVVOLDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", SJctrExpandVVOLDC.TITLE);
	}

	@Override
	public SJctrError checkInitParam(Object param) {
		return new SJctrError(0, 0, 0);
	}

	@Override
	public short[] getRequireRoll() {
		return new short[0];
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrRelatedDispDataObject windowRelated = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(windowRelated);
		// The cache is read through the wizard window controller found via the owner, not through
		// the wizard passed in.
		List<?> confirmDataList = dc.getProxy().getCache(KEY_CLASS_EXPANDVVOLCONFIRMDATA);
		// With no cached confirmation data, no action is registered for the confirm page.
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			return;
		}
		// Only element 0 is read; checkEndData of SJctrExpandVVOLDC caches a one-element list.
		SJctrExpandVVOLConfirmData confirmData = (SJctrExpandVVOLConfirmData) confirmDataList.get(0);
		SJctrExpandVVOLAC ac = new SJctrExpandVVOLAC();
		// These LDEV details already carry the new LBA size and the pre-expansion maximum LBA set
		// in checkEndData.
		ac.setWizardSetData(confirmData.getLdevDetailList());
		wizard.addConfirmData(ac, related);
	}
}
