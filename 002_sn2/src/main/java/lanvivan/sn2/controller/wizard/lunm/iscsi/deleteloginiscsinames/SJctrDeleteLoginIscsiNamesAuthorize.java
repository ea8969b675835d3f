/*
 * Decides whether the delete login iSCSI names operation is available. The role check adds
 * authority 90 to the base iSCSI role check, while the program-product check returns the base
 * result unchanged.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.deleteloginiscsinames;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

public class SJctrDeleteLoginIscsiNamesAuthorize extends SJctrIscsiAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();
		SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
		ret &= roleResource.checkAuthority(90);

		return ret;
	}

	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();
		
		return ret;
	}

}
