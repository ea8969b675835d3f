/*
 * Defines the remote replica option edit wizard as one settings screen plus the confirmation
 * screen, and builds the apply action from the confirm data. constructConfirmData reads the first
 * cached SJctrEditRemoteReplicaOptsConfirmData through the wizard's proxy. It wraps that object in
 * a new SJctrEditRemoteReplicaOptsAC and registers the action with the related display data of the
 * confirm screen.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * リモートレプリカオプション編集ウィザードを制御するクラスです。<br>
 * 設定画面({@link SJctrEditRemoteReplicaOptsDC})が作った確認データを反映処理に渡します。
 */
public class SJctrEditRemoteReplicaOptsSubWizard extends SJctrSubWizard {

	/** 画面タイトル */
	public static final String TITLE = "EDIT_REMOTE_REPLICA_OPTIONS";

	/** 確認画面のクラス */
	private static final Class<?> CONFIRM_DC = SJctrEditRemoteReplicaOptsConfirmDC.class;

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public Class<?>[] getClassList() {
		// The wizard has a single input screen.
		Class<?>[] clsList = {
			SJctrEditRemoteReplicaOptsDC.class
		};
		return clsList;
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		List<?> confirmDataList = wizard.getProxy().getCache(SJctrEditRemoteReplicaOptsConfirmData.class);
		// With no cached confirm data the method returns without adding any action, so nothing is
		// handed to the apply step.
		if ((null == confirmDataList) || (0 == confirmDataList.size())) {
			return;
		}
		SJctrEditRemoteReplicaOptsConfirmData confirmData = (SJctrEditRemoteReplicaOptsConfirmData) confirmDataList.get(0);
		SJctrEditRemoteReplicaOptsAC ac = new SJctrEditRemoteReplicaOptsAC();
		ac.setApplyData(confirmData);
		wizard.addConfirmData(ac, related);
	}
}
