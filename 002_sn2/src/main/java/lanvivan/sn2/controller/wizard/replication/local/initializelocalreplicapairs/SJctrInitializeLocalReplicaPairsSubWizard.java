/*
 * Sub-wizard that carries out pair initialization. constructConfirmData looks up the owner's
 * related display data registered for the confirm controller class and adds it to the wizard
 * together with a new initialize action object. getClassList reports no input screens, and the
 * task-name guidance and pass ID identify this task.
 */
package lanvivan.sn2.controller.wizard.replication.local.initializelocalreplicapairs;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ローカルレプリケーションのペアを初期化に遷移させるサブウィザードです。
 * 
 * 
 */
public class SJctrInitializeLocalReplicaPairsSubWizard extends
	SJctrSubWizard {
	
	private static final Class<?> CONFIRM_DC = SJctrInitializeLocalReplicaPairsConfirmDC.class; 
	private static final String TITLE="INITIALIZE_LOCAL_REPLICA_PAIRS";

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();

		// The lookup is keyed by the confirm controller class held in CONFIRM_DC.
		SJctrRelatedDispDataObject related = uc
				.getRelatedDispData(CONFIRM_DC);
		
		SJctrInitializeLocalReplicaPairsAC setAc = new SJctrInitializeLocalReplicaPairsAC();
		wizard.addConfirmData(setAc, related);
	}

	@Override
	public Class<?>[] getClassList() {
		// 入出力情報を構築するキー項目画面はないため、単にZERO項目の配列を返却するだけとする。
		Class<?>[] clsList = new Class<?>[0];
		// Returns an empty array rather than null, so callers that iterate over it simply see no
		// screens.
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// TITLE is paired with the COMMON category to form the task-name guidance.
		return new SJctrGuidance("COMMON", TITLE);
	}
	
	@Override
	 public String getPassId() {
      	// 本サブウィザードを表現するパスを取得する
      	return "USER_PASS";
      }
}
