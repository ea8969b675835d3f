/*
 * Allows the suspend HA pairs operation only when the base class's role check passes and the role
 * resource container also confirms authority 114. The two results are combined with a bitwise AND,
 * so either failing denies the operation.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhapairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/** *********************************<br>
 * SJctrSuspendHaPairsAuthorize<br>
 * RC Management of Suspend If Authorize<br>
 * ***********************************<br>
 */
public class SJctrSuspendHaPairsAuthorize
	extends
		SJctrLReplicaAuthorizeBase {
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		result &= roleResource.checkAuthority(114);
		return result;
	}
}
