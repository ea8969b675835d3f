package lanvivan.sn2.controller.wizard.replication.remote.addssids;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * Authorization for the add-SSIDs wizard: the base role check must pass and authority 113 must
 * also be granted.
 */
public class SJctrAddSsidsAuthorize extends SJctrLReplicaAuthorizeBase {

    /**
     * Check whether the Role authority is enabled.<br/>
     * 
     * @return true : Enable
     * false : Disable
     */
    @Override
    protected boolean isEnableRole() {
        // RoleResourceContainer
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        
        boolean result = super.isEnableRole();
        // Both checks must hold; failing either disables the role.
        result &= roleResource.checkAuthority(113);
        return result;
    }
    
    /**
     * Determine whether to available Port Placement.<br/>
     * <br/>
     * @return true : possible
     * 		    false : impossibility
     */
    @Override
    protected boolean isEnablePP() {
        boolean result = super.isEnablePP();
        return result;
    }
}
