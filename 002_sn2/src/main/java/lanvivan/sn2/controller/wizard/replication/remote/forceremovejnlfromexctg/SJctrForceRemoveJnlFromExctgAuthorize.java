package lanvivan.sn2.controller.wizard.replication.remote.forceremovejnlfromexctg;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * Check authority for [FORCE_REMOVE_JOURNALS_FROM_EXCTG].<br>
 * 
 */
public class SJctrForceRemoveJnlFromExctgAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * Check role.<br>
	 * 
	 * @return  returns true if role is enable
	 */
	@Override
	protected boolean isEnableRole(){
		SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// Both the base role check and authority 113 must pass.
		result &= roleResource.checkAuthority(113);
		return result;
	}

}
