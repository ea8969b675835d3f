/*
 * Decides whether the SCP time edit is available, adding two authority checks to the role check of
 * SJctrLReplicaAuthorizeBase.
 */
package lanvivan.sn2.controller.wizard.replication.local.editscptime;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrEditSCPTimeAuthorize extends SJctrLReplicaAuthorizeBase {

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase#isEnableRole()
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

		// The base result is ANDed with authorities 101 and 113, and all three must be true; both
		// checkAuthority calls still run when the base returns false, because &= does not
		// short-circuit.
		boolean result = super.isEnableRole();

		// 両方の権限を持つ場合のみ有効
		result &= roleResource.checkAuthority(101);
		result &= roleResource.checkAuthority(113);

		return result;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase#isEnablePP()
	 */
	@Override
	protected boolean isEnablePP() {
        // Adds nothing to the base result.
        boolean result = super.isEnablePP();
        return result;
	}
}
