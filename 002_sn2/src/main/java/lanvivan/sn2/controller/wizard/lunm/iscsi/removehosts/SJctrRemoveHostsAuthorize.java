package lanvivan.sn2.controller.wizard.lunm.iscsi.removehosts;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * Authority check class
 */
public class SJctrRemoveHostsAuthorize extends SJctrIscsiAuthorizeBase {

	/**
	 * Check the necessary role authority.
	 * @return Error flag(true : Authority normality)
	 */
	protected boolean isEnableRole() {

		// Both the base role check and authority 90 must pass; the AND keeps a false from the base
		// check.
		boolean ret = super.isEnableRole();
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		ret &= roleResource.checkAuthority(90);
		return ret;
	}

	/**
	 * Check the necessary partner partition authority.
	 * @return Error flag(true : Authority normality)
	 */
	protected boolean isEnablePP() {
		// This operation adds no partner partition check beyond the base class.
		boolean ret = super.isEnablePP();

		return ret;
	}
}
