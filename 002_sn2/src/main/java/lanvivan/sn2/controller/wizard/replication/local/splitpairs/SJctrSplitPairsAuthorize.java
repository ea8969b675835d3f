/*
 * Decides whether the split operation is enabled. The role check needs both the base role result
 * and authority 102. The license check needs the base license result and at least one of four
 * product licenses.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * コピー-スプリット実行認可管理クラス
 * 
 *
 */
public class SJctrSplitPairsAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * メニュー|権限制御関係
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();

		// Both the inherited role check and authority 102 must hold for the result to be true.
		result &= roleResource.checkAuthority(102);
		return result;
	}

	/**
	 * メニュー|PP制御関係
	 */
	@Override
	protected boolean isEnablePP() {
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		boolean result = super.isEnablePP();
		
		// いずれかの製品が有効であれば操作可能とする
		boolean resultohterpp = false;
		// The non-short-circuit |= runs all four license checks even after one succeeds.
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HOMRCF);
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HMRCF);
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_QS);
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_DSS);
		// If none of the four licenses is present, the result is false whatever the base check
		// returned.
		result &= resultohterpp;
		return result;
	}

}
