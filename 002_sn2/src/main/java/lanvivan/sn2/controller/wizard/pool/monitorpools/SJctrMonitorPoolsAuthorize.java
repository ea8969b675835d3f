/*
 * Decides whether the pool monitoring wizard may be used. Roles need authorities 32 and 67. The
 * license check passes if either the DP path or the DPFM path is licensed, and off the local host
 * each path also needs the SN license. The resource check always passes.
 */
package lanvivan.sn2.controller.wizard.pool.monitorpools;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * プールの監視ウィザードの権限定義クラスです。<br>
 * <br>
 * 
 * 
 */
public class SJctrMonitorPoolsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		boolean bRole = false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJcRoleResourceContainer  roleRscCntr = authCtnr.getRoleResourceContainer();

		// Both authority 32 and authority 67 must pass.
		bRole = roleRscCntr.checkAuthority(32);
		bRole &= roleRscCntr.checkAuthority(67);

		return bRole;
	}
	
	@Override
	protected boolean isEnablePP() {
		boolean bPP = true;
		boolean bPPforMF = true;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();

		//SN有効/無効チェック
		if(!sysCtnr.isLocalHost()){
			bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
			// Both paths get the same SN check, so without SN off the local host the method
			// returns false.
			bPPforMF &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
			
		}
		
		// DPのライセンスチェック
		bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_DP);
		// The second path checks PPID_DPFM in place of PPID_DP.
		bPPforMF &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_DPFM);
								
		// Non-short-circuit OR: true when at least one path holds all its licenses; for example,
		// on the local host with only DPFM licensed, bPP is false, bPPforMF is true and the result
		// is true.
		return (bPP | bPPforMF);
	}

	@Override
	protected boolean isEnableResource() {
		// 常にtrue
		return true;
	}
}
