/*
 * Allows the remove-SSID wizard only for users who pass the base replica role check and also hold
 * authority 113. isEnablePP defers to the base class unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removessids;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * 
 * <pre>
 * Remove SSIDs Authrize.
 * </pre>
 */

public class SJctrRemoveSsidsAuthorize extends SJctrLReplicaAuthorizeBase{

	@Override
	protected boolean isEnableRole(){
		final SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		
		boolean result = super.isEnableRole();
		
    	result &= roleResource.checkAuthority(113);
		return result;
	}
	
	@Override
	protected boolean isEnablePP(){
		boolean result = super.isEnablePP();
		return result;
	}
	
}
