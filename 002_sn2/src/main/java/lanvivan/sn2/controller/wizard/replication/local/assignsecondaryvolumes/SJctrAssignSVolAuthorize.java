/*
 * Decides whether the assign-secondary-volumes action is allowed, checking role authority and
 * licenses separately.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrAssignSVolAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		boolean enable_Role = false;

		SJctrAuthorizeContainer authCtnr = getContainer();

		SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();

		// Both authority codes must pass; &= still runs the second check when the first has
		// failed.
		enable_Role = roleRscCntr.checkAuthority(32) ;
		enable_Role &= roleRscCntr.checkAuthority(124) ;
		
		return enable_Role;
	}

	@Override
	protected boolean isEnablePP() {
		
		boolean enable_pp=false;
		
		SJctrAuthorizeContainer authCtnr = getContainer();
		SJctrSystemParamContainer systemParam  = authCtnr.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = authCtnr.getLisenceContainer();

		enable_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_DSS);
		// The DSS license is always required; the SN license is checked as well only when the
		// system is not on the local host.
		if ( !systemParam.isLocalHost() )
		{
			enable_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		
		return enable_pp;
	}

}
