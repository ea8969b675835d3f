/*
 * Decides whether the CLPR edit task is allowed. isEnableRole requires both authority 32 and
 * authority 38. isEnablePP requires the PPID_PRM product pack, and also PPID_SN when the system
 * parameters are not for the local host.
 */
package lanvivan.sn2.controller.wizard.vpm.editclpr;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * EditCLPR Authorize
 *
 *
 */
public class SJctrEditClprAuthorize extends SJctrDefaultAuthorize {

	/**
	 * check role
	 * @see lanvivan.sn2.controller.task.SJctrAuthorize#isEnableRole()
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// The single & evaluates both checks even when the first one fails; the result is the same
		// as with &&.
		return roleResource.checkAuthority(32)
		& roleResource.checkAuthority(38);
	}

	/**
	 * check product pack
	 * @see lanvivan.sn2.controller.task.SJctrAuthorize#isEnablePP()
	 */
	@Override
	protected boolean isEnablePP() {
		boolean ret = true;
		SJctrAuthorizeContainer container = getContainer();
		SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = container.getLisenceContainer();
		// The initial true is overwritten, so the result is the PRM check alone on the local host,
		// and PRM and SN together otherwise.
		ret = ppcontainer.checkPP(SJctrLicenseContainer.PPID_PRM);
		if(! systemParam.isLocalHost()){
			ret &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return ret;
	}

}
