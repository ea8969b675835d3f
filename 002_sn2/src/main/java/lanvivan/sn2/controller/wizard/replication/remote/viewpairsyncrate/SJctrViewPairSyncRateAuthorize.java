package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * リモートペア同期率表示 権限チェッククラス <br>
 * Viewing the sync rate of remote pairs needs only the base replica role and license checks.
 */
public class SJctrViewPairSyncRateAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * Both overrides only delegate to the base class, so the checks here are exactly the base
	 * replica role and license checks.
	 */
	@Override
	protected boolean isEnableRole() {
		return super.isEnableRole();
	}

	@Override
	protected boolean isEnablePP() {
		return super.isEnablePP();
	}
}
