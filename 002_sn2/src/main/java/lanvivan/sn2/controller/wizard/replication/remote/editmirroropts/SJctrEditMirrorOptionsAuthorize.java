package lanvivan.sn2.controller.wizard.replication.remote.editmirroropts;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * Authorization class that checks whether the user's role allows editing mirror options.
 */
public class SJctrEditMirrorOptionsAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * Editing needs both the base replication role and authority 113; either one missing disables
	 * the operation.
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

		boolean result = super.isEnableRole();

		result &= roleResource.checkAuthority(113);

		return result;
	}
}
