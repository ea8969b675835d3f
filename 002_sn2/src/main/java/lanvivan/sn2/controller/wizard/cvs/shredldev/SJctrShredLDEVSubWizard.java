/*
 * Defines the LDEV shred sub-wizard: its title guidance, its single data controller class and how
 * the confirm step is built. constructConfirmData reads the confirm data and a task-combination
 * entry from the wizard window's proxy cache. It loads the LDEV and data pattern lists into a
 * shred action, may add a blocked-shred action ahead of it, and registers both against the confirm
 * screen's related display data. When the shred action reports the forcibly flag, the confirm data
 * controller is asked to check its forcibly message.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.forcibly.shredldev.SJctrForciblyShredLDEVSubWizard;

/**
 * タイトル：ＬＤＥＶを消去ウィザード
 * 
 */
public class SJctrShredLDEVSubWizard extends SJctrSubWizard {
	
	/** ＬＤＥＶを消去ウィザードタイトル */
	public static final String TITLE = "SHREDLDEVTITLE";
	
	/** CVS固定表記ID */
	public static final String CVS_ID = "CVS";
	
	/**
	 * 確認画面のクラス
	 */
	private static final Class<?> CONFIRM_DC = SJctrShredLDEVConfirmDC.class;
	
	@Override
	public SJctrError checkInitParam(Object param) {
		// No check is made on param; null is returned for every input.
		return null;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		boolean flg = false;

		// Related display data for SJctrShredLDEVConfirmDC; both actions and the later
		// data-controller lookup use it.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(getConfirmClass());
		
		// ＬＤＥＶ消去
		SJctrShredLDEVAC ac = new SJctrShredLDEVAC(super.getComUtility());
		// Gives the shred action this wizard and the forcibly shred sub-wizard class; its
		// getBForcibly result is read at the end.
		ac.setBForcibly(this, SJctrForciblyShredLDEVSubWizard.class);

		// ＬＤＥＶ消去（閉塞）
		SJctrShredLDEVBlockedAC ac2 = new SJctrShredLDEVBlockedAC(super.getComUtility());

		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc
				.getRelatedDispData(SJctrWizardWindowDC.class);
		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc
				.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(
				SJctrShredLDEVConfirmData.class);
		List<?> blockList = dc.getProxy().getCache("KEY_SHRED_TASKCOMBINATION");
		// With no cached confirm data neither action is added, and the forcibly check is skipped.
		if (confirmDataList == null || confirmDataList.size() == 0) {
			// nothing
		} else {
			SJctrShredLDEVConfirmData confirmData = (SJctrShredLDEVConfirmData) confirmDataList
					.get(0);
			List<SJctrLDEVDetail> LDEVList = confirmData.getLdevDetailList();
			List<SJctrDataPattern> dataList = confirmData.getdataPatternList();
			if (LDEVList != null && dataList != null) {
				// Skipped when either list is null, leaving the action's apply list unset even
				// though the action is still added below.
				ac.setApplyList(LDEVList, dataList);
			}
			// The blocked shred action is added only when the first "KEY_SHRED_TASKCOMBINATION"
			// entry is not null and the LDEV list is present. It uses the same LDEV list.
			if (blockList != null && blockList.size() != 0) {
				Object dispID = blockList.get(0);
				if (dispID != null && LDEVList != null) {
					ac2.setApplyList(LDEVList);
					flg = true;
				}
			}
			// When set, the blocked action is added before the plain shred action under the same
			// related display data.
			if (flg) {
				wizard.addConfirmData(ac2, related);
			}
			wizard.addConfirmData(ac, related);
			
			// 確認画面のデータコントローラーを取得
			SJctrDataController dataCtrl = wizard.getOwner().getDataController(related);

			// 強制実行フラグをチェック
			if (ac.getBForcibly()) {
				((SJctrShredLDEVConfirmDC) dataCtrl).chkForciblyMsg();
			}
		}
	}

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrShredLDEVDC.class };
		return clsList;
	}

	@Override
	public short[] getRequireRoll() {
		return null;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance(CVS_ID, TITLE);
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}
}
