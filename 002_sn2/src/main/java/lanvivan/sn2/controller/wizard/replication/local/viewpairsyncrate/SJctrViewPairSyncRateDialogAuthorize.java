package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * ペア同期率表示 権限チェッククラス <br>
 */
public class SJctrViewPairSyncRateDialogAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * Role権限のチェックを行う<br>
	 * @return 権限があれば true なければ false
	 */
	@Override
	protected boolean isEnableRole() {
		// 親クラスの判定処理(Role 権限)
		boolean result = super.isEnableRole();

		// Only the parent's role decision is returned, with no extra condition.
		return result;
	}

	/**
	 * PP権限のチェックを行う<br>
	 * @return 権限があれば true なければ false
	 */
	@Override
	protected boolean isEnablePP() {
		// 親クラスの判定処理(PP権限)
		boolean result = super.isEnablePP();

		// Only the parent's PP decision is returned, with no extra condition.
		return result;
	}
}
