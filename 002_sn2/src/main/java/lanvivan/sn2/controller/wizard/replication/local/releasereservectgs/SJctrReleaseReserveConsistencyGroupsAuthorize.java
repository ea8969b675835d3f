/*
 * Decides whether the release-reserved-groups task may be enabled, by adding an extra authority
 * check to the base authorization checks.
 */
package lanvivan.sn2.controller.wizard.replication.local.releasereservectgs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

public class SJctrReleaseReserveConsistencyGroupsAuthorize extends SJctrLReplicaAuthorizeBase {
	
    public SJctrReleaseReserveConsistencyGroupsAuthorize() {	
        super();
    }
    
    @SuppressWarnings("deprecation")
    @Override
    protected boolean isEnableRole() {
    	SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// The non-short-circuit &= still calls checkAuthority when the base check has already
		// failed; the result is true only if both checks pass.
		result &= roleResource.checkAuthority(108);
		return result;
    }
    
    @Override
    protected boolean isEnablePP() {
        boolean result = super.isEnablePP();
        return result;
    }

}
