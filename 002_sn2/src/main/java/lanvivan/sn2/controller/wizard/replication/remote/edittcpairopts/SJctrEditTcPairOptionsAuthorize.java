/*
 * Allows the edit-TrueCopy-pair-options operation only when the base role check passes and the
 * role resource container also grants authority 111.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrEditTcPairOptionsAuthorize extends SJctrLReplicaAuthorizeBase {

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase#isEnableRole()
	 */
	@Override
	protected boolean isEnableRole() {

		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();

		// ロール判定
		result &= roleResource.checkAuthority(111);

		return result;
	}

}
