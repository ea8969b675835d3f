/*
 * Decides whether TI pair creation is allowed by overriding the role check and the license check
 * of SJctrDefaultAuthorize, both of which read from the authorization container.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 【TIペア作成】権限ロールの判定とPPチェックの定義実装ロールです。<br>
 * 
 */
public class SJctrCreateTIPairsAuthorize 
	extends SJctrDefaultAuthorize{
	
	/**
	 *  コンストラクタ。
	 */
	public SJctrCreateTIPairsAuthorize(){
		super();
	}
	/**
	 * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize.isEnableRole()
	 * @return TIペア作成が可能な場合、trueを返す。
	 */
	@Override
	protected boolean isEnableRole(){
		boolean enable_Role = false;
		SJctrAuthorizeContainer authCtnr = getContainer();
		SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
		// The role passes only when both authority checks succeed; once either fails, &= keeps the
		// result false.
		enable_Role = roleRscCntr.checkAuthority(32);
		enable_Role &= roleRscCntr.checkAuthority(98);
		return enable_Role;
	}
	/**
	 * @see lanvivan.sn2.controller.com.SJctrDefaultAuthorize.isEnablePP()
	 * @return TIペア作成が可能な場合、trueを返す。
	 */
	@Override
	protected boolean isEnablePP(){
		boolean enable_pp = false;
		SJctrAuthorizeContainer authCtnr = getContainer();
	    SJctrSystemParamContainer systemParam = authCtnr.getSystemParamContainer();
	    
	    SJctrLicenseContainer ppcontainer = authCtnr.getLisenceContainer();
	    enable_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_DSS);
	    // The DSS license is always required. The SN license is also required unless the system
	    // parameters report a local host.
	    if(!systemParam.isLocalHost()) {
	    	enable_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
	    }
		return enable_pp;
	}
}
