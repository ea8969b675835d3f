/*
 * Builds the confirmation step of the LDEV format wizard. constructConfirmData reads the confirm
 * data cached by the wizard window and wraps its LDEV list in a format action. It then registers
 * that action with the wizard and lets the confirm data controller show its warnings. When the
 * first LDEV is a pool volume, the action runs synchronously and carries the matching pool detail.
 */
package lanvivan.sn2.controller.wizard.cvs.formatldev;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.forcibly.formatldev.SJctrForciblyFormatLDEVSubWizard;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrFormatLDEVSubWizard extends SJctrSubWizard {
	public static final String TITLE = "FORMATTITLE";
	public static final String CVS_ID = "CVS";

	private boolean bLocalHost = false;
	
	private static final Class<?> CONFIRM_DC = SJctrFormatLDEVConfirmDC.class;

	public SJctrError checkInitParam(Object param){
		return null;
	}
	
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		bLocalHost = uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost();
		
		// Get dc object
		SJctrRelatedDispDataObject related = uc
				.getRelatedDispData(SJctrFormatLDEVDC.class);
		related = uc.getRelatedDispData(this.getConfirmClass());

		// Create ac
		SJctrFormatLDEVAC ac = new SJctrFormatLDEVAC(super.getComUtility());
		ac.setBForcibly(this, SJctrForciblyFormatLDEVSubWizard.class);

		// Cleared for pool-volume formats, so the forcibly-format message is not checked for them
		// at the end of the method.
		boolean forciblyMsgflg = true;

		// Get object from wizardWindow dc
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
				.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
				.getDataController(wizardWindowRelateDisp);

		// Get confirm data from wizardWindow
		List<?> confirmDataList = dc.getProxy().getCache(
				SJctrFormatLDEVConfirmData.class);
		// With no cached confirm data, the method returns without adding any action to the wizard.
		if (confirmDataList != null && confirmDataList.size() != 0)
		{
			// Get LDEV list from confirm data
			SJctrFormatLDEVConfirmData confirmData = (SJctrFormatLDEVConfirmData) confirmDataList
					.get(0);
			if (confirmData.getLdevDetailList() != null)
			{
				List<SJctrLDEVDetail> LDEVList = confirmData
						.getLdevDetailList();
				// ac runs synchronously when formatting pool volumes
				if (LDEVList.size() > 0 && LDEVList.get(0).getBFPTVol())
				{
					ac.setAsync(false);
					forciblyMsgflg = false;

					// Look up the detail of the related pool
					List poolDetailList = dc.getProxy().getCache(
							SJctrCVSMacro.KEY_CLASS_GETPOOLDETAIL);
					SJmoPoolIndex pool = new SJmoPoolIndex();
					pool.setPoolId(LDEVList.get(0).getIRelationPoolID());
					// binarySearch needs the cached pool detail list sorted by pool ID. A negative
					// index means no detail matched, and the action then gets no pool detail.
					int poolIndex = Collections.binarySearch(poolDetailList,
							pool);
					if (poolIndex > -1)
					{
						SJmoPoolDetail poolDtl = (SJmoPoolDetail) poolDetailList
								.get(poolIndex);
						ac.setPoolDetail(poolDtl);
					}
				}

				ac.setApplyList(LDEVList);
			}

			// The action is registered even when the confirm data holds no LDEV list, in which
			// case no apply list was set on it.
			wizard.addConfirmData(ac, related);
			SJctrDataController dataCtrl = wizard.getOwner()
					.getDataController(related);
			// The controller for the confirm class is fetched after registration and shows its
			// warning only when it is a SJctrFormatLDEVConfirmDC.
			if (dataCtrl instanceof SJctrFormatLDEVConfirmDC)
			{
				((SJctrFormatLDEVConfirmDC) dataCtrl).showWarningMsg();
			}

			if (ac.getBForcibly() && forciblyMsgflg)
			{
				((SJctrFormatLDEVConfirmDC) dataCtrl).chkForciblyMsg();
			}

			return;
		}
	}

		public Class<?>[] getClassList() {
		Class<?>[] clsList = {SJctrFormatLDEVDC.class};
		return clsList;
	}

	public short[] getRequireRoll() {
		return null;
	}

	public SJctrGuidance getTaskNameGuidance() {
		SJctrGuidance guidance;
		guidance = new SJctrGuidance(CVS_ID, TITLE);
		return guidance;
	}

	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
	/*
	 * SVPの場合、必ずUSER_PASSとする
	 */
	public String getPassId() {
		String rtn = super.getPassId();
		// bLocalHost is assigned only in constructConfirmData, so before that runs the parent's
		// pass ID is returned unchanged.
		if (bLocalHost) {	//SVPの場合
			rtn = "USER_PASS";
		}
		return rtn;
	}
}
