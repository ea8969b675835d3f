/*
 * Enables the delete-PG action only when the role resource container passes authority check 110.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs.com;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

public class SJctrDeletePGsAuthorize extends SJctrDefaultAuthorize{
	
	
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = 
				getContainer().getRoleResourceContainer();
		return roleResource.checkAuthority(110);
	}
	
}
