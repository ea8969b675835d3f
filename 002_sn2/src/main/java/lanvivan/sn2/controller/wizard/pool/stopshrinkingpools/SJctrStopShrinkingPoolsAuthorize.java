/*
 * Decides whether the stop-shrinking-pools wizard may be used by overriding the role, license and
 * resource checks of SJctrDefaultAuthorize. Each check reads the authorization container held by
 * the base class.
 */
package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authorization for the stop-shrinking-pools wizard.
 */
public class SJctrStopShrinkingPoolsAuthorize extends SJctrDefaultAuthorize {

    @Override
    protected boolean isEnableRole() {

        boolean bRole=false;
        
        SJctrAuthorizeContainer authCtnr = super.getContainer() ;
        SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
        	// Both authorities must be granted, and because &= does not short-circuit, the second
        	// checkAuthority still runs when the first one fails.
        	bRole = roleRscCntr.checkAuthority(
        			32 ) ;
        	bRole &= roleRscCntr.checkAuthority(
			67);
        		
        return bRole;
    }

    @Override
    protected boolean isEnablePP() {
        boolean bPP=true;
        SJctrAuthorizeContainer authCtnr = super.getContainer() ;
        SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer() ;
        SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer() ;
        
        // On the local host the license check is skipped and bPP stays true.
        if (!sysCtnr.isLocalHost()) {
            bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
        }
            
        return bPP;
    }

    @Override
    protected boolean isEnableResource() {
        // No resource condition applies, so this check always passes.
        return true;
    }

}
