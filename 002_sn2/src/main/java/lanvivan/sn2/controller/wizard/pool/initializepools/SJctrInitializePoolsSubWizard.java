/*
 * Defines the pool initialization wizard. It has no input pages and returns null from
 * checkInitParam for any parameter. On confirm it registers a new SJctrInitializePoolsAC with the
 * display data of SJctrInitializePoolsConfirmDC.
 */
package lanvivan.sn2.controller.wizard.pool.initializepools;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * プールの初期化のウィザードのモデルクラスです。<br>
 * <br>
 *
 */
public class SJctrInitializePoolsSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrInitializePoolsConfirmDC.class;

	@Override
	public SJctrError checkInitParam(Object param) {
		//ctrErrを返す必要はないのでnull
		return null;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

		// The action controller needs no setup because its single command carries no selection
		// data.
		SJctrInitializePoolsAC setAc = new SJctrInitializePoolsAC();

      	wizard.addConfirmData(setAc,related);

	}

	@Override
	public Class<?>[] getClassList() {
		// An empty class list gives this wizard no data controller pages before confirmation.
		Class<?>[] clsList = new Class<?>[0];
		return clsList;
	}


	@Override
	public short[] getRequireRoll() {
		// One-element array whose entry keeps the default value 0.
		short[] sRoll = new short[1];
		return sRoll;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON","INITIALIZE_PL");
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public String getPassId() {
		return "USER_PASS";
	}
}
