/*
 * Decides whether the WWN edit wizard may be used, through three overridden checks that each read
 * a container from getContainer(). isEnableRole needs the role to hold both authority codes.
 * isEnablePP always needs the monitor right, and needs the SN right as well only when the system
 * is not on the local host. chkResource fails only when the system parameter container is null.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editwwn;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 認証情報を提供するクラスです。
 */
public class SJctrAuthorizeEditWWN extends SJctrDefaultAuthorize {
	/** ストレージを読み取る権利です。 */
	static protected final int CAP_STORAGE_READ = 0x00000020;
	/** モニター設定を行う権利です。 */
	static protected final int CAP_MON_SET = 0x0000005F;
	/** SNの利用権をチェックします。 */
	static protected final String PPID_SN = SJctrLicenseContainer.PPID_SN;
	/** モニターの利用権をチェックします。 */
	static protected final String PPID_MONITOR = SJctrLicenseContainer.PPID_MONITOR;


	/**
	 * ロールが利用可能かを判断します。<br>
	 * ロールのstorage権限とmonitor権限の両方を所有する場合、true(利用可能)を返します。<br>
	 * @return ロールが利用可能の場合、true<br>
	 */
	@Override
	protected boolean isEnableRole() {
		boolean retult = false;
		SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
		// 条件1[権限] STORAGE_READとMON_SETの両方の権限が含まれる
		retult = roleResource.checkAuthority(CAP_STORAGE_READ)
				&& roleResource.checkAuthority(CAP_MON_SET);

		return retult;
	}

	/**
	 * 認証レベルが利用可能かを判断します。<br>
	 * リモート環境では<a href="#PPID_SN">SN</a>の利用権、常に
	 * <a href="#PPID_MONITOR">MONITOR</a>の利用権を所有している場合、true(利用可能)を返します。<br>
	 * @return 認証レベルが利用可能の場合、true<br>
	 */
	@Override
	protected boolean isEnablePP() {
		// Starts true and is ANDed with each required right, so any missing right gives false; for
		// example, a remote host with SN but no monitor right gives true & true & false = false.
		boolean result = true;

		// コンテナ取得
		SJctrSystemParamContainer systemParam = this.getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = this.getContainer().getLisenceContainer();

		// On the local host the SN right is skipped and only the monitor right decides.
		if ( !systemParam.isLocalHost() ) {
			// 条件3
			// リモート環境ならば、SNの権利を持っていなければならない。
			result &= license.checkPP(PPID_SN);
		}

		// 条件4 モニターの権利を持っていなければならない
		result &= license.checkPP(PPID_MONITOR);

		return result;
	}

	/**
	 * リソースが利用可能かを判断します。<br>
	 * @return システムパラメータが取得できればtrue、取得できなければfalseを返す。<br>
	 */
	@Override
	public boolean chkResource() {
		boolean result = true;

		// コンテナ取得
		SJctrSystemParamContainer systemParam = this.getContainer().getSystemParamContainer();
		// Only a null container sets false; any non-null container leaves the result true.
		if ( systemParam != null ) {
			if ( systemParam.isHM() ) {
			}
		} else {
			result = false;
		}

		return result;
	}
}
