/*
 * Grants the CLPR creation wizard from two checks that override the default authorizer. The role
 * check needs two authorities at the same time. The product package check needs a license only
 * when the application is not running on the local host.
 */
package lanvivan.sn2.controller.wizard.vpm.createclpr;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * CLPR作成ウィザード認可の実装クラス
 * <br>
 */
public class SJctrCreateClprAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		// ロール認可
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// The non-short-circuit & calls checkAuthority for both 32 and 38 every time, and the
		// result is true only when both return true.
		return  roleResource.checkAuthority(32)
			&  roleResource.checkAuthority(38);
	}

	@Override
	protected boolean isEnablePP(){
		boolean ret = true;
		// 製品パッケージ認可
		SJctrAuthorizeContainer container = getContainer();
		SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = container.getLisenceContainer();
		// On the local host the license check is skipped and ret keeps its initial true. Otherwise
		// the result is whatever checkPP returns for PPID_SN.
		if (!systemParam.isLocalHost()) {
			ret = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return ret;
	}
}
