/*
 * Decides whether the monitoring WWN screen may be used, based on the user's capabilities, the
 * installed product licenses and the system parameters.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonwwns;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 監視対象ポートWWNの設定画面の権限クラス。
 *
 */
public class SJctrAuthorizeEditMonitoringWWNs extends SJctrDefaultAuthorize {

	/** 情報参照権限 */
	protected static final int CAP_STORAGE_READ = 32;

	/** 監視ポート設定権限 */
	protected static final int CAP_MON_SET = 95;

	/** プロダクトIDのSN */
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;

	/** プロダクトIDのMonitor */
	protected static final String PPID_MONITOR = SJctrLicenseContainer.PPID_MONITOR;

	public SJctrAuthorizeEditMonitoringWWNs() {
	}

	@Override
	protected boolean isEnableRole(){
		boolean retult = false;

		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// Both capabilities are required; lacking either one denies access.
		retult = roleResource.checkAuthority(CAP_STORAGE_READ) && roleResource.checkAuthority(CAP_MON_SET);

		return retult;
	}

	@Override
	protected boolean isEnablePP(){
		boolean result = true;

		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		// ローカルホストのログイン時は、SNのPP確認はなし
		if (!systemParam.isLocalHost()) {
			// Each license check is ANDed into the result, so a single failed check makes it
			// false.
			result &= license.checkPP(PPID_SN);
		}

		// The monitor license is required whether or not the login is local.
		result &= license.checkPP(PPID_MONITOR);

		return result;
	}

	@Override
	public boolean chkResource() {
		boolean result = true;

		SJctrSystemParamContainer systemParam = this.getContainer().getSystemParamContainer();

		// Without system parameters the resource check fails; otherwise it returns true.
		if (systemParam == null) {
			return false;
		}

		if (systemParam.isHM()) {}

		return result;
	}

}
