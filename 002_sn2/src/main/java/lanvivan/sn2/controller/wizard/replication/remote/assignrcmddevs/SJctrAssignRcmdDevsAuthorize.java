package lanvivan.sn2.controller.wizard.replication.remote.assignrcmddevs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * Class defining access rights for assignment of remote command device.
 *
 */
public class SJctrAssignRcmdDevsAuthorize extends SJctrLReplicaAuthorizeBase
{

	/**
	 * Access needs both the base role check and authority 113; either one failing denies access.
	 */
	@Override
	protected boolean isEnableRole()
	{
		//Requires the base role and authority 113.
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		result &= roleResource.checkAuthority(113);
		return result;
	}


}
