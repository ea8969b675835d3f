/*
 * Allows the Initialize EXCTGs wizard only when the base role check passes and authority 113 is
 * held.
 */
package lanvivan.sn2.controller.wizard.replication.remote.initializeexctgs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * [Initialize EXCTGs] wizard - Authorize checker.
 *
 */
public class SJctrInitializeExctgsAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// &= does not short-circuit, so checkAuthority runs even when the base check has already
		// failed.
		result &= roleResource.checkAuthority(113);

		return result;
	}
}
