package lanvivan.sn2.controller.wizard.replication.local.editlocalreplicaopt;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * Authorization for the edit-options wizard, adding one extra authority check on top of the base
 * role rule.
 */
public class SJctrEditLocalReplicaOptAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// get role disable flag. When role is disabled, this flag is turned to false.
		boolean result = super.isEnableRole();
		// Both the base role flag and authority 101 must hold; either false disables the role.
		result &= roleResource.checkAuthority(101);
		return result;
	}


	@Override
	protected boolean isEnablePP() {
		boolean result = super.isEnablePP();
		return result;
	}

}
