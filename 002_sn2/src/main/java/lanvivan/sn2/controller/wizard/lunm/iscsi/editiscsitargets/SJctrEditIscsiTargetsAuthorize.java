/*
 * Decides whether the iSCSI target edit may run. It narrows the base class role result with two
 * authority checks, and narrows the base license result with the PPID_LUNM license check when the
 * connection is not the local host.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editiscsitargets;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * SJctrEditIscsiTargetsAuthorize.<br>
 * 
 */
public class SJctrEditIscsiTargetsAuthorize extends SJctrIscsiAuthorizeBase {
	/**
	 * ロールに対する実行有無を判定する
	 */
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();
		// The non-short-circuit & runs both authority checks even after one fails; the result is
		// true only if the base result and both checks hold.
		SJcRoleResourceContainer roleResource = getContainer()
				.getRoleResourceContainer();
		// 必要な権限を全て持っているか判定する
		ret = ret & roleResource.checkAuthority(84);
		ret = ret
				& roleResource
						.checkAuthority(81);
		return ret;
	}

	/**
	 * PPに対する実行有無を判定する
	 */
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		SJctrSystemParamContainer systemParam = getContainer()
				.getSystemParamContainer();
		// On the local host the license check is skipped and the base result stands.
		if (!systemParam.isLocalHost()) {
			ret = ret & license.checkPP(SJctrLicenseContainer.PPID_LUNM);
		}
		return ret;
	}

}
