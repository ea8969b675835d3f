/*
 * Declares the host edit sub-wizard's single input page and its confirm page, and builds the apply
 * controller from the data the input page cached.
 */
package lanvivan.sn2.controller.wizard.lunm.edithost;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Sub-wizard for editing fibre hosts (HBA WWN and host name): one input page and a confirm page;
 * the confirm data is the SJctrEditHostData the input page caches.
 */
public class SJctrEditHostSubWizard extends SJctrSubWizard {
	/** タイトル名 */
	public static final String TITLE = "EDIT_HOST";

	private static final Class<?> CONFIRM_DC = SJctrEditHostConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditHostDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		// The edit result is read from the wizard window controller's cache, not from the confirm
		// page's controller.
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditHostData.class);
		// 編集結果が無い場合は確認データを作らない
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			return;
		}
		SJctrEditHostData confirmData = (SJctrEditHostData) confirmDataList.get(0);
		// The apply controller receives the before and after lists by reference and compares them
		// when it builds its requests.
		SJctrEditHostAC ac = new SJctrEditHostAC();
		ac.setApplyList(confirmData.getBeforePortHgInfoList(), confirmData.getPortHgInfoList());
		wizard.addConfirmData(ac, related);
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}
}
