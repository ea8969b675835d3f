/*
 * Allows the operation when the container's role resources pass authority check 109 or 110; both
 * checks always run, and the result is true if either one passes.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.com;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

public class SJctrEditCBMAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		boolean rtn = false;
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		if (roleResource.checkAuthority(109)) {
			rtn = true;
		}
		if (roleResource.checkAuthority(110)) {
			rtn = true;
		}
		return rtn;
	}

}
