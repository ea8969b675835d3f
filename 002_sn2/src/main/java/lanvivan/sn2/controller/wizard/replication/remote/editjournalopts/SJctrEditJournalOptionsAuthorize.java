/*
 * Grants the edit journal options task only when the base role check passes and the role resources
 * also hold authority 113.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrEditJournalOptionsAuthorize extends SJctrLReplicaAuthorizeBase {
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		
		boolean result = super.isEnableRole();
		result &= roleResource.checkAuthority(113);
		
		return result;
	}
}
