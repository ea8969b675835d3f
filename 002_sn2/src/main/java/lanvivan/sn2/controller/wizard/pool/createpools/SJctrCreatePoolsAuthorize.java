/*
 * Decides whether pool creation is enabled by combining a role check and a licence check from the
 * authorize container, while the resource check always passes.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrCreatePoolsAuthorize extends SJctrDefaultAuthorize {


	/**
	 * Authority codes 32 and 65 must both pass; because of the &=, one false result makes the role
	 * check fail.
	 */
	@Override
	protected boolean isEnableRole() {
		boolean bRole = false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();		//SJctrAuthorizeContainerを取得
		SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
		bRole = roleRscCntr.checkAuthority(32);
		bRole &= roleRscCntr.checkAuthority(65);
		return bRole;
	}

	/**
	 * The PPID_DP licence is always required, and the PPID_SN licence is required as well only
	 * when the system parameters report a host that is not local.
	 */
	@Override
	protected boolean isEnablePP() {
		boolean bPP = false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();		//SJctrAuthorizeContainerを取得
		SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
		bPP = lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_DP);
		SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
		if(!sysCtnr.isLocalHost()) {
			bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return bPP;
	}

	@Override
	protected boolean isEnableResource() {
		return true;
	}

}
