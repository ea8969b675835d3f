/*
 * Decides whether a menu dialog may be used. The role check asks the role resource container for
 * authority 32, and the license check passes on the local host but elsewhere needs the PPID_SN
 * license.
 */
package lanvivan.sn2.controller.wizard.ownership.tempmonitor;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 温度監視ウィザード権限制御AC
 */
public class SJctrAuthorizeTempMonitor extends SJctrDefaultAuthorize {

	/**
	 * メニューダイアログの使用可否判定（ロール権限）
	 */
	@Override
	protected boolean isEnableRole() {

		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = roleResource.checkAuthority(32);

		return result;
	}

	/**
	 * メニューダイアログの使用可否判定（PPライセンス、ローカルホスト以外のみ）
	 */
	@Override
	protected boolean isEnablePP() {

		// Starts true so a local-host session passes without any license check.
		boolean result = true;

		SJctrSystemParamContainer systemParam = getContainer()
				.getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		if (!systemParam.isLocalHost()) {
			result &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		return result;
	}

}
