/*
 * Allows the suspend-pairs screen only when two conditions hold. The base role check must pass and
 * authority 102 must be held, and the base license check must pass with at least one of the HOMRCF
 * or HMRCF program products licensed.
 */
package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * 中断ペア画面の権限判別処理クラスです。
 * 画面表示に必要なロールおよびPPが保持されているか確認します。<br>
 *
 */
public class SJctrSuspendPairsAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole() {

		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

		boolean result = super.isEnableRole();

		result &= roleResource.checkAuthority(102);

		return result;

	}
	
	@Override
	protected boolean isEnablePP() {
		
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		
		boolean result = super.isEnablePP();

		// Starts false and is ORed with both license checks, so holding either product of the two
		// is enough. Both checkPP calls always run.
		boolean resultohterpp = false;
		
		// HOMRCFになっているか？
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HOMRCF);
        // HMRCFになっているか？
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HMRCF);

		result &= resultohterpp;
		
		return result;
		
	}

}
