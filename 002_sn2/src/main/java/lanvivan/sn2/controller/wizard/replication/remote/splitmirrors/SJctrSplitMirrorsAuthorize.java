package lanvivan.sn2.controller.wizard.replication.remote.splitmirrors;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * An authorize class which checks the role required
 * for the Split Mirrors processing.<br> 
 */
public class SJctrSplitMirrorsAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole(){
		// The base role check and authority 114 must both pass.
		SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		result &= roleResource.checkAuthority(114);
		return result;
	}

}
