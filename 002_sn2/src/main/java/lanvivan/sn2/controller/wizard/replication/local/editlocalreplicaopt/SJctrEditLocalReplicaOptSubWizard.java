/*
 * A sub-wizard whose only page is SJctrEditLocalReplicaOptDC. After the page runs,
 * constructConfirmData takes the cached confirm data, wraps it in an SJctrEditLocalReplicaOptAC
 * and attaches it to the wizard's confirm display.
 */
package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * Edit-Local-Replica-Option Wizard .
 *
 *
 */
public class SJctrEditLocalReplicaOptSubWizard extends SJctrSubWizard {

	/** Title of  Edit-Local-Replica-Option@GUID*/
	public static final String TITLE = "EDIT_LOCAL_REPLICA_OPTIONS";

	/** Confirm Dispaly */
	private static final Class<?> CONFIRM_DC = SJctrEditLocalReplicaOptConfirmDC.class;

	/**
	 * Finds the wizard window controller through the owner user controller and reads the cached
	 * confirm list from its proxy. Element 0 becomes the apply data, added together with the
	 * related data for CONFIRM_DC.
	 */
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		SJctrEditLocalReplicaOptAC ac = new SJctrEditLocalReplicaOptAC();

		//SubWizard に渡ってきたデータModel取り出し
		SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);

		SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
		List<?> confirmDataList = dc.getProxy().getCache(SJctrEditLocalReplicaOptConfirmData.class);

		// A null or empty list adds no confirm data.
		if (null == confirmDataList || 0 == confirmDataList.size() ) {
			//データがない場合は何もしない
		} else {
			SJctrEditLocalReplicaOptConfirmData confirmData = (SJctrEditLocalReplicaOptConfirmData) confirmDataList.get(0);
			ac.setApplyData(confirmData);
			wizard.addConfirmData(ac, related);
		}
	}

	@Override
	public Class<?>[] getClassList() {
		//処理リスト
		Class<?> clsList[] = { SJctrEditLocalReplicaOptDC.class };
		// The only page is SJctrEditLocalReplicaOptDC, whose checkEndData fills the cache read
		// above.
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		// Guidance for the task name, from the COMMON group.
		return new SJctrGuidance("COMMON","EDIT_LOCAL_REPLICA_OPTIONS");
	}

}
