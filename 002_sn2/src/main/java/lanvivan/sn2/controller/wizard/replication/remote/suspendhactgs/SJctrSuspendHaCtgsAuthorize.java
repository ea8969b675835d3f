/*
 * Allows the HA consistency group suspend wizard only when the base role check passes and the role
 * resource container also grants authority 114.
 */
package lanvivan.sn2.controller.wizard.replication.remote.suspendhactgs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * HAペアグループをサスペンドで使用する権限クラスです。
 */
public class SJctrSuspendHaCtgsAuthorize extends SJctrLReplicaAuthorizeBase {

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase#isEnableRole()
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// The non-short-circuit &= still calls checkAuthority when the base result is false, but a
		// false base result stays false.
		result &= roleResource.checkAuthority(114);
		return result;
	}

}
