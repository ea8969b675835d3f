/*
 * Decides whether the delete-pairs operation is allowed, adding one authority check to the base
 * role check and leaving the other check to the base class.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrDeletePairsAuthorize extends SJctrLReplicaAuthorizeBase{
	@Override
	protected boolean isEnableRole(){
		/* get role resource container */
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// Both the base role check and authority 99 must pass; the &= keeps a false base result
		// false.
		result &= roleResource.checkAuthority(99);
		return result;
	}
	@Override
	protected boolean isEnablePP(){
		boolean result;
		result = super.isEnablePP();
		return result;
	}
}
