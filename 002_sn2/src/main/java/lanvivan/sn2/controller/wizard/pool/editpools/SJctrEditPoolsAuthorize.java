/*
 * Supplies the role, license and resource checks for the edit-pools dialog. The role needs two
 * authorities, the license is checked only when not running on the local host, and the resource
 * check always passes.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Editプールダイアログのデフォルトアクセス権クラスです。
 *
 */
public class SJctrEditPoolsAuthorize extends SJctrDefaultAuthorize{
	@Override
	protected boolean isEnableRole() {
		boolean bRole = false;
		
    	SJctrAuthorizeContainer authCtnr = super.getContainer();
    	SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
    	// Both authorities 32 and 67 are required; the &= makes the result false if either check
    	// fails.
    	bRole  = roleRscCntr.checkAuthority(32);
    	bRole &= roleRscCntr.checkAuthority(67);
    	
		return bRole;
	}

	@Override
	protected boolean isEnablePP() {
		boolean bPP = true;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
		// On the local host the license check is skipped and the result stays true.
		if(!sysCtnr.isLocalHost()){
			bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return bPP;
	}

	@Override
	protected boolean isEnableResource() {
		return true;
	}

}
