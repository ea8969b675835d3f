/*
 * Sub-wizard for assigning spare drives. It shows SJctrAssignSDsDC, and on confirmation builds an
 * SJctrAssignSDsAC from the drive lists that screen cached. getConfirmClass delegates to
 * getConfirmDcClass, so a subclass changes the confirm screen by overriding that method alone.
 * constructConfirmData registers the apply controller with the wizard before fetching the confirm
 * screen's data controller, and calls chkForciblyMsg on it only when the apply controller's
 * forcible flag is set.
 */
package lanvivan.sn2.controller.wizard.arraygroup.assignSDs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.cntl.SJctrAssignSDsAC;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.cntl.SJctrAssignSDsConfirmDC;
import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.cntl.SJctrAssignSDsDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.forcibly.assignSpareDrives.SJctrForciblyAssignSpareDrivesSubWizard;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * スペアドライブ割り当てウィザードのサブウィザード。<br>
 * 入力画面(SJctrAssignSDsDC)で決めた割り当て/解除ドライブから適用(SJctrAssignSDsAC)を作る。
 */
public class SJctrAssignSDsSubWizard extends SJctrSubWizard {

	/** タスク名のガイダンスキー */
	public static final String TITLE = "ASSIGN_SDS";

	@Override
	public SJctrError checkInitParam(Object param) {
		// Returning null accepts any initial parameter, including null.
		return null;
	}

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrAssignSDsDC.class };
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	/**
	 * 確認画面のデータコントローラ(強制実行版はこれを差し替える)。
	 */
	public Class<?> getConfirmDcClass() {
		return SJctrAssignSDsConfirmDC.class;
	}

	@Override
	public Class<?> getConfirmClass() {
		return getConfirmDcClass();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		// Uses the related display of whatever class getConfirmClass returns, so an override of
		// getConfirmDcClass carries through to this lookup.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());
		List<SJmoPdevDetail> assigned = (List<SJmoPdevDetail>) wizard.getProxy().getCache(SJctrAssignSDsDC.KEY_NEW_SPARE_DRIVE);
		List<SJmoPdevDetail> released = (List<SJmoPdevDetail>) wizard.getProxy().getCache(SJctrAssignSDsDC.KEY_REMOVAL_SPARE_DRIVE);
		// The step is skipped with a warning only when both lists are missing; a single missing
		// list is replaced by an empty one below. For example, two assigned drives and a null
		// released list give two assignments and zero releases.
		if (assigned == null && released == null) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "spare drive lists not found");
			return;
		}
		SJctrAssignSDsAC ac = new SJctrAssignSDsAC(
				assigned != null ? assigned : new ArrayList<SJmoPdevDetail>(),
				released != null ? released : new ArrayList<SJmoPdevDetail>());
		// Passes this sub-wizard and the forcible sub-wizard class so the apply controller can set
		// the forcible flag that getBForcibly reads back below.
		ac.setBForcibly(this, SJctrForciblyAssignSpareDrivesSubWizard.class);
		wizard.addConfirmData(ac, related);

		SJctrDataController dataCtrl = uc.getDataController(related);
		// The cast expects the confirm data controller to be an SJctrAssignSDsConfirmDC; it is
		// reached only when the forcible flag is set.
		if (ac.getBForcibly()) {
			((SJctrAssignSDsConfirmDC) dataCtrl).chkForciblyMsg();
		}
	}
}
