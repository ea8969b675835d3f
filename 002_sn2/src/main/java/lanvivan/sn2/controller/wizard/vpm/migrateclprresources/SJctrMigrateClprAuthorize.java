package lanvivan.sn2.controller.wizard.vpm.migrateclprresources;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * <<<JA>>> 資源マイグレーションウィザード認可の実装クラス
 * <<<EN>>> Authorization for the CLPR resource migration wizard
 * <br>
 * The migration sets the CLPRs' resources, so it needs the CLPR setting authority (38) that
 * creating and editing CLPRs need, besides storage view (32).
 */
public class SJctrMigrateClprAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		// ロール認可
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// Non-short-circuit &, so both checks always run. Access is granted only when both
		// authorities are held.
		return roleResource.checkAuthority(32)
			& roleResource.checkAuthority(38);
	}

	@Override
	protected boolean isEnablePP() {
		// Stays true unless the license check below runs and fails.
		boolean ret = true;
		// 製品パッケージ認可
		SJctrAuthorizeContainer container = getContainer();
		SJctrSystemParamContainer systemParam = container.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = container.getLisenceContainer();
		// License is checked only for non-local hosts; a local host is always allowed.
		if (!systemParam.isLocalHost()) {
			ret = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return ret;
	}
}
