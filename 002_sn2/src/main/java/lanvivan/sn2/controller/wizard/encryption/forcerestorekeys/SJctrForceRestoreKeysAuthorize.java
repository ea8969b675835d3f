/*
 * Decides whether forced key restore may run by narrowing the parent encryption checks. The role
 * check needs the vendor maintenance role and a session that is not on the local host, while the
 * license check adds the encryption program product to the parent's result.
 */
package lanvivan.sn2.controller.wizard.encryption.forcerestorekeys;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

/**
 * 暗号鍵の強制復元(ファイル・鍵管理サーバ)の実行可否を判定します。<br>
 * 強制復元は保守作業のため、保守員のロールが必要です。ローカルホストでは実行できません。
 * 暗号化のライセンス(プログラムプロダクト)が必要です。
 */
public class SJctrForceRestoreKeysAuthorize extends SJctrEncryptionAuthorize {

	/** 暗号鍵の復元のロール */
	private static final int[] RESTORE_KEYS_ROLE = { 24 };

	/**
	 * 強制復元の実行権限(保守員のロール、ローカルホスト以外)があるか判定します。
	 */
	@Override
	protected boolean isEnableRole() {
		// The parent role check is not called here, so only the maintenance role and the host
		// decide this result.
		boolean result = hasVenderMainteRole();
		result &= !getContainer().getSystemParamContainer().isLocalHost();
		return result;
	}

	/**
	 * 通常の暗号鍵復元の実行権限(暗号化の参照権限と復元のロール、ローカルホスト以外)があるか判定します。
	 *
	 * @return 権限がある場合 true
	 */
	protected boolean isCheckedRestoreKeysRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// The loop stops at the first role that fails, because it runs only while result is still
		// true.
		for (int i = 0; result && i < RESTORE_KEYS_ROLE.length; i++) {
			result &= roleResource.checkAuthority(RESTORE_KEYS_ROLE[i]);
		}
		result &= !getContainer().getSystemParamContainer().isLocalHost();
		return result;
	}

	/**
	 * 暗号化のライセンスがあるか判定します。
	 */
	@Override
	protected boolean isEnablePP() {
		// Both the parent license check and the encryption license must pass.
		boolean result = super.isEnablePP();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		result &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
		return result;
	}
}
