/*
 * Decides whether the external LDEV tier rank edit is allowed. The role check needs both authority
 * 32 and authority 65. The license check always needs the DP program product, and also needs the
 * SN one when the system parameters report a non-local host. No resource restriction is applied.
 */
package lanvivan.sn2.controller.wizard.pool.editexternalldevtierrank;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**<H1><PRE>
 * Class:      SJctrEditExternalLdevTierRankAuthorize
 * -----------------------------------------------------------------------------------
 *  概要: [編集]ウィザード 外部連携/階層 タブ承認コントローラー
 *</PRE></H1>
 */
public class SJctrEditExternalLdevTierRankAuthorize extends
		SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		boolean bRole = false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
		// The two authorities are combined with AND, so missing either one disables the operation.
		bRole = roleRscCntr.checkAuthority(32);
		bRole &= roleRscCntr.checkAuthority(65);
		return bRole;
	}

	@Override
	protected boolean isEnablePP() {
		boolean bPP = false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
		// The DP license is the base requirement. The SN license is added with AND only in the
		// remote case below.
		bPP = lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_DP);
		
		
		if(!sysCtnr.isLocalHost()){
			//SNモードの場合のみ
			bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		
		return bPP;
	}
	
	@Override
	protected boolean isEnableResource() {
		return true;
	}
}
