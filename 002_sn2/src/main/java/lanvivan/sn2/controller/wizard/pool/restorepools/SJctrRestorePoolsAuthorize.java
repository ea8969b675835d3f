/*
 * Decides whether restoring pools is allowed. The role check needs authorities 32 and 68, the
 * license check applies only when the manager is not on the local host, and the resource check
 * always passes.
 */
package lanvivan.sn2.controller.wizard.pool.restorepools;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrRestorePoolsAuthorize extends SJctrDefaultAuthorize {
    protected boolean isEnableRole() {
        boolean bRole = false;
        
        SJctrAuthorizeContainer authCtnr = super.getContainer();
		//リソース保持者取得
        SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
        
        //両方の権限を持つ場合のみ有効
        bRole = roleRscCntr.checkAuthority(32);
        
        // The &= keeps the result true only when both checks pass, and both checks are always
        // called.
        bRole &= roleRscCntr.checkAuthority(68);

        return bRole;
    }

    protected boolean isEnablePP() {
        boolean bPP = true;
        
        SJctrAuthorizeContainer authCtnr = super.getContainer();
		//License保持者取得
        SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
       
		//システムパラメータ保持者取得
        SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
		
		//マネージャーIPがローカルホストの場合、ライセンスチェックを行わない
		if(!sysCtnr.isLocalHost()){
	        // The result starts as true, so it equals the PP license check when this runs and
	        // stays true on the local host.
	        bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
		}
        
        return bPP;
    }

    protected boolean isEnableResource() {
    	return true;
    }
}
