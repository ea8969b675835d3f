/*
 * Sub-wizard that turns a cached confirm-data entry into an apply-condition object and registers
 * it on the wizard's confirm page. constructConfirmData first records whether the session is local
 * host, and getPassId later reads that flag to choose the pass id. getClassList and
 * getConfirmClass supply the data controller classes this step works with.
 */
package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.forcibly.verifyldevs.SJctrForciblyVerifyLDEVSubWizard;

public class SJctrVerifyLDEVsSubWizard extends SJctrSubWizard {

	/**
	 * Stays false until constructConfirmData runs, so getPassId returns the parent's value before
	 * then.
	 */
	private boolean bLocalHost = false;

	@Override
	public void constructConfirmData(final SJctrWizardWindowDC p_wizard) {

		final SJctrUserController uc = p_wizard.getOwner();
		final SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		final SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		// Stored before the cache check, so the flag is kept even when the method returns early
		// below.
		this.bLocalHost = uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost();
		final List<?> confirmDataList = dc.getProxy().getCache(SJctrCVSMacro.KEY_CLASS_VERIFY_LDEVS);

		// An absent or empty cache logs a warning and adds no confirm data; otherwise only the
		// first entry is used.
		if (null == confirmDataList || confirmDataList.size() == 0) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "confirmDataList not found");
			return;
		}

		final SJctrVerifyLDEVsAC ac = new SJctrVerifyLDEVsAC();
		// Given this sub-wizard and the forcible-variant sub-wizard class; the flag it yields is
		// read back through getBForcibly.
		ac.setBForcibly(this, SJctrForciblyVerifyLDEVSubWizard.class);
		final SJctrVerifyLDEVsConfirmData confirmData = (SJctrVerifyLDEVsConfirmData) confirmDataList.get(0);

		if (confirmData.getLdevDetailList() != null) {
			final List<SJctrLDEVDetail> LDEVList = confirmData.getLdevDetailList();
			// Auto-correct mode and error-stop count are taken from the first LDEV only and apply
			// to the whole list. A non-numeric count throws NumberFormatException, and an empty
			// list throws IndexOutOfBoundsException.
			final boolean autoCorrectMode = LDEVList.get(0).getVerifyLDEVsAutoCorrect();
			final int errorStopCount = Integer.parseInt(LDEVList.get(0).getVerifyLDEVsNumberOfErrors());
			ac.setApplyList(LDEVList, autoCorrectMode, errorStopCount);
		}

		// 確認内容担当を確認内容リストへ格納。
		final SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());
		p_wizard.addConfirmData(ac, related);
		// Looked up after addConfirmData so the controller for the just-registered confirm entry
		// is found.
		final SJctrDataController dataCtrl = p_wizard.getOwner().getDataController(related);
		// The cast to the verify confirm controller happens only when the forcible flag is set.
		if (ac.getBForcibly()) {
			((SJctrVerifyLDEVsConfirmDC) dataCtrl).chkForciblyMsg();
		}
	}

	@Override
	public Class<?>[] getClassList() {

		final Class<?>[] clsList =
			{ SJctrCVSMacro.KEY_CLASS_VERIFYLDEVSDC };

		return clsList;
	}

	/**
	 * タスク名用のガイダンス情報を生成し、返します。
	 *
	 * @return タスク名用のガイダンス情報
	 */
	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "VERIFY_LDEV");
	}

	@Override
	public Class<?> getConfirmClass() {
		return SJctrCVSMacro.KEY_CLASS_VERIFYLDEVS_CONFIRMDC;
	}

	@Override
	public String getPassId() {
		String rtn = super.getPassId();
		// On local host the parent's pass id is replaced by the fixed "USER_PASS"; otherwise it is
		// returned unchanged.
		if(this.bLocalHost){
			 rtn="USER_PASS";
		}
		return rtn;
	}
}
