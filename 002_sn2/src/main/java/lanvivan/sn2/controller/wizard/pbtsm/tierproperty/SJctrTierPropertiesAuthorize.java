/*
 * Decides access to the tier properties screen by overriding three checks of
 * SJctrDefaultAuthorize. It checks role authority 32, runs a license check only when not on the
 * local host, and has a resource check that always passes.
 */
package lanvivan.sn2.controller.wizard.pbtsm.tierproperty;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

// ***********************************************************************************************
// SJctrTierPropertiesAuthorize		：TierProperties権限クラス
// ***********************************************************************************************
public class SJctrTierPropertiesAuthorize
	extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		boolean	bRole	= false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		
		SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
		bRole = roleRscCntr.checkAuthority(32);
		return bRole;
	}

	@Override
	protected boolean isEnablePP() {
		// Starts true, so on the local host no license check runs and the result stays true;
		// otherwise it becomes the checkPP result for PPID_SN.
		boolean	bPP   = true;
		
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJctrLicenseContainer lcnsCtnr	 = authCtnr.getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
		
		if(! sysCtnr.isLocalHost()){
			bPP		&= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		
		return bPP;
	}

	@Override
	protected boolean isEnableResource(){
		return true;
	}

}
