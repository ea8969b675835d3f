/*
 * Permission check for the add quorum disks action. The product check is left to the base class.
 * The role check passes only when both the base role check and checkAuthority(50) on the
 * container's role resources pass.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrAddQuorumDisksAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * Check pp enable.
	 * @return <code>true</code> is enable.
	 */
	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();
		return ret;
	}

	/**
	 * Check role enable.
	 * @return <code>true</code> is enable.
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// Because &= is used, a false result from the base check stays false even when
		// checkAuthority succeeds.
		result &= roleResource.checkAuthority(50);
		return result;
	}


}
