/*
 * Allows the pair-deletion wizard only when the inherited replica role check passes and the role
 * resource container also reports authority 112.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrDeletePairsAuthorize extends SJctrLReplicaAuthorizeBase{

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// ペア削除の権限
		result &= roleResource.checkAuthority(112);
		return result;
	}
}
