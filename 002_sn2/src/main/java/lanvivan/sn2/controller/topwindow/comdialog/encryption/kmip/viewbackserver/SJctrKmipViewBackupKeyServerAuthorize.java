/*
 * Decides whether the KMIP backup key server view is allowed by overriding the three checks of
 * SJctrDefaultAuthorize. Away from the local host, the license must pass checkPP for PPID_SN. On
 * the local host, no license check is made. The role check needs authority 26 and also a non-local
 * host, so on the local host it always fails. The resource check always passes.
 */
package lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver;

import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrKmipViewBackupKeyServerAuthorize extends SJctrDefaultAuthorize implements  SJctrAuthorize {

	@Override
	protected boolean isEnablePP() {
		boolean rtn = true;
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = getContainer().getSystemParamContainer();
		//ローカルの場合を見る
		if (sysCtnr.isLocalHost() == false) {
			rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		//その他はtrue
		return rtn;
	}

	@Override
	protected boolean isEnableRole() {
		boolean result = true;
		// Both conditions are ANDed into result, so failing either one denies the role check.
		result &= getContainer().getRoleResourceContainer().checkAuthority(26);
		//表示用もので、ローカルでは変更無し。
		result &= getContainer().getSystemParamContainer().isLocalHost() == false;
		return result;
	}

	@Override
	protected boolean isEnableResource() {
		boolean rtn = true;
		//ロールとライセンスで判断
		return rtn;
	}
	
}
