/*
 * Allows the resource group deletion wizard only when the user's role holds both capability 32 and
 * capability 37. When the server is not the local host, the SN product license must also be
 * present.
 */
package lanvivan.sn2.controller.wizard.account.rsg.deletersgs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 資源グループ削除Wizardの権限チェック
 */
public class SJctrDeleteRsgsAuthorize extends SJctrDefaultAuthorize {

	/** 機能定数：ストレージ閲覧 */
	protected static final int CAP_STORAGE_READ   = 32; 
	/** 機能定数：資源グループ 削除  */
	protected static final int CAP_RESRC_GRP_DELETE    = 37;
	
	/** ppID：SN
	 */
	protected static final String PPID_SN       = SJctrLicenseContainer.PPID_SN;
	
	@Override
	protected boolean isEnableRole(){
		
		boolean retult = false;
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// Both capabilities are required; the && stops at the first one missing.
		retult = roleResource.checkAuthority(CAP_STORAGE_READ) && roleResource.checkAuthority(CAP_RESRC_GRP_DELETE);
		
		return retult;
	}
	
	@Override
	protected boolean isEnablePP(){
		
		boolean result = true;
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		
        //ローカルホスト以外の場合
		if(!systemParam.isLocalHost()){
			result &=  license.checkPP(PPID_SN);
		}
		
		return result;
	}

}
