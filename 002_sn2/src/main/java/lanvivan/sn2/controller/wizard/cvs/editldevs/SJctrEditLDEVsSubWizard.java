/*
 * Defines the edit-LDEVs sub-wizard: its data controller class, its confirmation controller class
 * and its task-name guidance. constructConfirmData finds the wizard window controller through the
 * user controller and reads the cached confirm data and apply parameters from its proxy. It passes
 * the LDEV list and nine selection flags to SJctrEditLDEVsAC.getApplyList. Each resulting AC is
 * then registered with the wizard under the related display data of the confirmation controller.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;

public class SJctrEditLDEVsSubWizard extends SJctrSubWizard implements SJctrCVSMacro{

	/**
	 * This key is used to look up related display data in constructConfirmData and is also
	 * returned by getConfirmClass.
	 */
	private static	final Class<?>	EDIT_LDEVS_CONFIRM_DC = SJctrEditLDEVsConfirmDC.class;

	/**
	 * The two class constants below act as cache keys for the wizard window proxy.
	 */
	public static final Class<?> EDIT_LDEVS_CONFIRMDATA =
									SJctrEditLDEVsConfirmData.class;
	public static final Class<?> EDIT_LDEVS_APPLYPARAM =
		SJctrEditLDEVsApplyParam.class;
	@Override
	public SJctrError checkInitParam(Object param) {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public	void constructConfirmData(SJctrWizardWindowDC wizard) {

		SJctrUserController uc = wizard.getOwner();
		// Looked up once and passed with every addConfirmData call below.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(EDIT_LDEVS_CONFIRM_DC);

		SJctrEditLDEVsAC	ac = new SJctrEditLDEVsAC();

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
		// The caches are read from the wizard window controller found through the user controller
		// and its related display data.
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);

		List confirmDataList = dc.getProxy().getCache(EDIT_LDEVS_CONFIRMDATA);

		// A null or empty cache logs a warning and returns without registering any confirm data;
		// the apply-parameter check below follows the same rule.
		if(confirmDataList == null || confirmDataList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constractConfirmData", "confirmDataList not found");
			return;
		}

		List applyparamList = dc.getProxy().getCache(EDIT_LDEVS_APPLYPARAM);

		if(applyparamList == null || applyparamList.size() == 0){
			SJctrLogUty.warn(this.getClass().getSimpleName(), "constractConfirmData", "applyparamList not found");
			return;
		}
		//空では無い
        // チェックボックス属性を取得
        SJctrEditLDEVsConfirmData confirmData =
        	(SJctrEditLDEVsConfirmData)confirmDataList.get(0);
        // Only the first element of each cached list is read.
        SJctrEditLDEVsApplyParam applyparam =
        	(SJctrEditLDEVsApplyParam)applyparamList.get(0);
        List LDEVList = confirmData.getLdevDetailList();

        // 選択別にＡＣ作成。→確認画面へ登録
        boolean bLdevNameCheck	=  applyparam.getLdevName();
        // The nine flags are read from the apply parameters and passed to getApplyList in the same
        // order.
        boolean bThresholdCheck	=  applyparam.getThreshold();
        boolean bTierCheck		=  applyparam.getTier();
        boolean bTierLevelCheck	=  applyparam.getTierLevel();
        boolean bNewPageCheck	=  applyparam.getNewPage();
        boolean bRelPrioCheck	=  applyparam.getRelPrio();
        boolean bFaCheck		=  applyparam.getFaAttri();
        boolean bALUAModeCheck	=  applyparam.getALUAMode();
        boolean bDataSavingCheck=  applyparam.getDataSaving();
		//ＡＣ一覧
        ArrayList acList = ac.getApplyList(LDEVList,
	        										bLdevNameCheck,
	        										bThresholdCheck,
	        										bTierCheck,
	        										bTierLevelCheck,
	        										bNewPageCheck,
	        										bRelPrioCheck,
	        										bFaCheck,
	        										bALUAModeCheck,
	        										bDataSavingCheck);
		// ACs are registered in list order, all with the same related object.
		for (int i=0; i < acList.size(); i++){
			SJctrEditLDEVsAC wkAc = (SJctrEditLDEVsAC)acList.get(i);
			wizard.addConfirmData(wkAc, related);
		}
	}

	@Override
	public	Class<?>[] getClassList() {

		// SJctrEditLDEVsDC is the only controller class listed.
		Class<?>[] clsList = {SJctrEditLDEVsDC.class};
		return clsList;
	}

	@Override
	public short[] getRequireRoll() {
		// Returns null, so no role list is supplied.
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// The task name comes from guidance group COMMON, key EDIT_LDEV.
		SJctrGuidance guidance = new SJctrGuidance("COMMON", "EDIT_LDEV");

		return guidance;
	}

	@Override
	public Class<?> getConfirmClass() {
		return EDIT_LDEVS_CONFIRM_DC;
	}

}
