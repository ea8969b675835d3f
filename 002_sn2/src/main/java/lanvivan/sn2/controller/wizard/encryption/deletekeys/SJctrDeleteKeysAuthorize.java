/*
 * Decides whether the key-deletion wizard may start. It requires the base role check, role 22, a
 * non-local-host connection and the encryption license.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

/**
 * <p>
 * このクラスは認証を取るためのモデルです。.
 * <ul>
 * <li>職務
 * - 各ユーザロールがこのコントローラを起動する対しているかチェック
 * </li>
 * </ul>
 * </p>
 */
public class SJctrDeleteKeysAuthorize extends SJctrEncryptionAuthorize {

	/**
	 * Every role listed here must be granted to the user; one missing role disables the action.
	 */
	private static final int[] ROLE = { 22, };

	@Override
	protected boolean isEnableRole() {

		SJcRoleResourceContainer roleResource = getContainer()
				.getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// The loop stops as soon as result becomes false.
		for (int i = 0; result && i < ROLE.length; i++) {
			result &= roleResource.checkAuthority(ROLE[i]);
		}

		// A local-host session disables deletion even when every role is granted.
		result &= !getContainer().getSystemParamContainer().isLocalHost();
		return result;
	}

	@Override
	protected boolean isEnablePP() {

		boolean bResult = true;
		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		bResult = super.isEnablePP();
		// The encryption license is required in addition to the base license check.
		bResult &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);

		return bResult;
	}
}
