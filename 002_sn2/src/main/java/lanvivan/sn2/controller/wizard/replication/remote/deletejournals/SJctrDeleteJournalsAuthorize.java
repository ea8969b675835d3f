/*
 * Allows the delete-journals operation only when the base replication role check passes and the
 * role resource also grants authority 113.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletejournals;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrDeleteJournalsAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// Because &= does not short-circuit, checkAuthority is still called when the base check
		// has already failed.
		result &= roleResource.checkAuthority(113);
		return result;
	}
	
}
