/*
 * Decides whether the pool initialization wizard may be used, using role, license and resource
 * checks. Each check reads from the container inherited from SJctrDefaultAuthorize.
 */
package lanvivan.sn2.controller.wizard.pool.initializepools;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * プールの初期化ウィザードの権限定義クラスです。<br>
 * <br>
 *
 */
public class SJctrInitializePoolsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		boolean bRole = false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJcRoleResourceContainer  roleRscCntr = authCtnr.getRoleResourceContainer();

		// Authorities 32, 65 and 66 must all pass; the &= chain turns the result false as soon as
		// any one fails.
		bRole = roleRscCntr.checkAuthority(32);
		bRole &= roleRscCntr.checkAuthority(65);
		bRole &= roleRscCntr.checkAuthority(66);

		return bRole;
	}

	@Override
	protected boolean isEnablePP() {
		boolean bPP = true;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
	    SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
	    SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();

	    //SN有効/無効チェック
	    if(!sysCtnr.isLocalHost()){
	    	// Off the local host the SN license decides the result; on the local host bPP stays
	    	// true.
	    	bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
	    }

		return bPP;
	}

	@Override
	protected boolean isEnableResource() {
		boolean bRsc = false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();

		// The resource check passes only on the local host, so elsewhere the wizard is unavailable
		// whatever the role or license.
		bRsc = sysCtnr.isLocalHost();

		return bRsc;

	}
}
