/*
 * Grants access only when the base role check passes and the role container also grants authority
 * 113.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremoteconnopts;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrEditRemoteConnOptsAuthorize extends SJctrLReplicaAuthorizeBase {
@Override
protected boolean isEnableRole() {
		
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// With &= a false result from the base check stays false whatever checkAuthority returns.
		result &= roleResource.checkAuthority(113);
		return result;
	}

}
