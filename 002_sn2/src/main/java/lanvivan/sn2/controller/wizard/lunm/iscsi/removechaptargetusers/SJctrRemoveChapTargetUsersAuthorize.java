/*
 * Decides whether CHAP target user removal is allowed: the role check passes only if the base role
 * check passes and the role resources grant authority 81, while the state check defers to the base
 * class.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechaptargetusers;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

public class SJctrRemoveChapTargetUsersAuthorize extends SJctrIscsiAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();

		// Check the authority required for this operation
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		ret &= roleResource.checkAuthority(81);

		return ret;
	}

	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();

		// Check State
		// Processing not required

		return ret;
	}

}
