/*
 * Groups the tier-policy combo and the new-page-assignment combo under the keys COM_TIER_LEVEL and
 * COM_TIER_NEWPAGE, which the constructor registers once. Refresh, read and check calls are
 * forwarded to both sub-models, tier combo first.
 */
package lanvivan.sn2.controller.wizard.cvs.com.model;

import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

public class SJctrTierLevelDataModel extends
		lanvivan.sn2.controller.com.model.SJctrSimpleDataModel implements
		SJctrCVSMacro {

	public SJctrTierLevelDataModel() {
		/** データモデルの初期化 */
		initDataModel();
	}

	/**
	 * データモデル初期化処理
	 */
	public void initDataModel() {
		addDataModel("COM_TIER_LEVEL", new SJctrTierLevelCombDataModel());
		addDataModel("COM_TIER_NEWPAGE", new SJctrNewPageAssignCombDataModel());
	}

	public void refData() {
		getTierComb().refData();
		getNewPageAssignComb().refData();
	}

	public void refDat(List<SJctrLDEVDetail> ldevList) {
		getTierComb().refDat(ldevList);
		getNewPageAssignComb().refDat(ldevList);
	}

	public short getSTierLevel() {
		return getTierComb().getSTierLevel();
	}

	public short getSNewPageAssignment() {
		return getNewPageAssignComb().getSNewPageAssgin();
	}

	public boolean chkData() {
		boolean rtn = true;

		// The new-page check runs only after the tier check passes, so each call reports at most
		// one error.
		rtn = getTierComb().chkData();

		if (rtn != false) {
			rtn = getNewPageAssignComb().chkData();
		}
		return rtn;
	}

	public SJctrTierLevelCombDataModel getTierComb() {
		return (SJctrTierLevelCombDataModel) getDataModel("COM_TIER_LEVEL");
	}

	public SJctrNewPageAssignCombDataModel getNewPageAssignComb() {
		return (SJctrNewPageAssignCombDataModel) getDataModel("COM_TIER_NEWPAGE");
	}

}
