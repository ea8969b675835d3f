/*
 * Narrows the parent's encryption authorization for key creation. Both checks start from the
 * parent's result and can only change it from true to false.
 */
package lanvivan.sn2.controller.wizard.encryption.createkeys;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

/**
 * 暗号化鍵作成 Wizard の権限チェック.
 * <p>
 * 暗号化参照の権限 (親クラス) に加えて鍵作成の権限 (20) が要る。ローカルホストでは使えない。
 * ライセンスは親クラスの判定に加えて暗号化 (Encryption) が要る。
 * </p>
 */
public class SJctrCreateKeysAuthorize extends SJctrEncryptionAuthorize {

	/** すべて必要なロール: 暗号化鍵の作成 */
	private static final int[] ROLE = { 20 };

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// The loop stops as soon as result is false, so roles after a failing one are not queried.
		// If the parent returned false, no role is checked at all.
		for (int i = 0; result && i < ROLE.length; i++) {
			result &= roleResource.checkAuthority(ROLE[i]);
		}
		// This check comes after the roles, so even a user who holds every role is refused on a
		// local-host session.
		result &= !getContainer().getSystemParamContainer().isLocalHost();
		return result;
	}

	@Override
	protected boolean isEnablePP() {
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		boolean result = super.isEnablePP();
		result &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
		return result;
	}
}
