/*
 * Defines the sub-wizard that completes Sim progress. constructConfirmData creates the apply
 * controller and builds a one-element confirm data list. It caches that list under the confirm
 * data class through the wizard window controller's proxy, then registers the apply controller
 * with the confirm screen's related display data. The confirm data controller later reads this
 * cache, so the cache must be filled before the confirm screen builds its model. SJcException is
 * converted through the replication utility and thrown.
 */
package lanvivan.sn2.controller.wizard.replication.remote.completesimsur;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;

/**
 * ペア分割■Sim進捗状況の完了ウィザードクラス
 */
public class SJctrCompleteSimsUrSubWizard extends SJctrSubWizard {
	/** サブウィザード名定義 */
	public static final String TITLE = "COMPLETE_SIMS_UR";
	
	/** 対応するConfirmDataControllerクラス */ 
	private final static Class<?> CONFIRM_DC =  SJctrCompleteSimsUrConfirmDC.class;
	
	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		try {
			SJctrUserController uc = wizard.getOwner();
			
			// 確認画面の関連表示データを取得
			SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

			// 確認画面の適用コントローラーを生成
			SJctrCompleteSimsUrAC applyCtrl = new SJctrCompleteSimsUrAC();
			
			// Universal Replicator ペア分割■SIM進捗状況の完了画面の関連表示データを取得
			SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
			
			// Universal Replicator ペア分割■SIM進捗状況の完了画面のデータコントローラーを取得
			SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
			
			// 確認データをキャッシュに持つ
			SJctrCompleteSimsUrConfirmData confirmData = new SJctrCompleteSimsUrConfirmData();
			List<SJctrCompleteSimsUrConfirmData> confirmDataList = new ArrayList<SJctrCompleteSimsUrConfirmData>();

			// Passes the wizard window controller so the confirm data can take what it needs from
			// it before the data is cached.
			confirmData.setNeedData(dc);
			confirmDataList.add(confirmData);
			
			// キャッシュデータを登録
			dc.getProxy().putCache(SJctrCompleteSimsUrConfirmData.class
							, confirmDataList);
			
			// Pairs the apply controller with the confirm screen's display data, after the cache
			// has been filled.
			wizard.addConfirmData(applyCtrl, related);
			
		} catch (SJcException exp) {
			// Wraps the failure with code 107002 and throws the converted error, so callers never
			// see the checked exception.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(exp,
							107002);
		}
	}

	@Override
	public Class<?>[] getClassList() {
		// Returns an empty array, so this sub-wizard declares no extra classes.
		Class<?>[] clsList = new Class[0];
		
		return clsList;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON",
						"COMPLETE_SIMS_UR");
	}
}
