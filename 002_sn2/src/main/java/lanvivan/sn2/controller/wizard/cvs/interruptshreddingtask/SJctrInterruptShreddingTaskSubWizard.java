/*
 * Defines the shred-interrupt wizard, which has no input pages. constructConfirmData gets the
 * confirm controller for CONFIRM_DC through the wizard's owning user controller and runs its
 * precondition check. Only after the check passes does it attach a new
 * SJctrInterruptShreddingTaskAC as confirm data. If the check throws, the related display data is
 * removed before the exception is rethrown, so a failed open leaves no confirm controller
 * registered.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * シュレッドタスク中断のwizard実装クラス
 */
public class SJctrInterruptShreddingTaskSubWizard
		extends SJctrSubWizard{

	public static final String TITLE = "INTERRUPTSHREDTASKTITLE";
	public static final String CVS_ID = "CVS";

	private static final Class<?> CONFIRM_DC = SJctrInterruptShreddingTaskConfirmDC.class;

	public SJctrInterruptShreddingTaskSubWizard(){
		super();
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrInterruptShreddingTaskConfirmDC confirm = (SJctrInterruptShreddingTaskConfirmDC) uc.getDataController(related);

		try{
			// インタラストチェック
			confirm.checkPreStartData();
		}catch(SJcException e){
			// インタラストチェックで例外が発生したらConfirmDCを削除
			uc.removeRelatedDispData(confirm.getuId());
			// Rethrown so the caller still sees the failure; the AC is never added on this path.
			throw e;
		}

		SJctrInterruptShreddingTaskAC setAc = new SJctrInterruptShreddingTaskAC();
		wizard.addConfirmData(setAc, related);
	}

	@Override
	public Class<?>[] getClassList(){
		// The class list is empty: the wizard goes straight to confirmation with no input screens.
		Class<?>[] clsList = new Class<?>[0];
		return clsList;
	}

	@Override
	public Class<?> getConfirmClass(){
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance(){
		return new SJctrGuidance(CVS_ID, TITLE);
	}

}
