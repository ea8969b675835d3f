package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * ペアプロパティ表示 権限チェッククラス <br>
 * ローカルレプリケーションの表示と同じロール、PPの条件で許可します。
 */
public class SJctrViewPairPropertiesAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * Role権限のチェックを行う<br>
	 * @return 権限があれば true なければ false
	 */
	@Override
	protected boolean isEnableRole() {
		// Delegates unchanged, so this dialog uses the same role rule as the local replication
		// view.
		return super.isEnableRole();
	}

	/**
	 * PP権限のチェックを行う<br>
	 * @return 権限があれば true なければ false
	 */
	@Override
	protected boolean isEnablePP() {
		// Delegates unchanged, so this dialog uses the same program product rule as the local
		// replication view.
		return super.isEnablePP();
	}
}
