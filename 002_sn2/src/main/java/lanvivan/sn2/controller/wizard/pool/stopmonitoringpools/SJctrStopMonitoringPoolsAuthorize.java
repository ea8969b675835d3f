/*
 * Decides whether the stop monitoring pools wizard may run by overriding three checks of the
 * default authorizer, each reading a container supplied by the base class through getContainer.
 */
package lanvivan.sn2.controller.wizard.pool.stopmonitoringpools;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Stop Monitoring Pools Authorize.
 */
public class SJctrStopMonitoringPoolsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		boolean bRole = false;
		
        SJctrAuthorizeContainer authCtnr = super.getContainer();
        SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
        
        // The role must hold both authority 32 and authority 67; because of the &=, lacking either
        // one gives false.
        bRole = roleRscCntr.checkAuthority(32);
        bRole &= roleRscCntr.checkAuthority(67);
		return bRole;
	}

	@Override
	protected boolean isEnablePP() {
        boolean bPP = true;
        
        SJctrAuthorizeContainer authCtnr = super.getContainer();
        SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
        SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
        
        // The license check runs only when not on the local host; on the local host the result
        // stays true.
        if(false == sysCtnr.isLocalHost()){
            bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
        }
		return bPP;
	}

	@SuppressWarnings("deprecation")
    @Override
	protected boolean isEnableResource() {
        
		// Resources are not checked here, so this check always passes.
		return true;
	}
}
