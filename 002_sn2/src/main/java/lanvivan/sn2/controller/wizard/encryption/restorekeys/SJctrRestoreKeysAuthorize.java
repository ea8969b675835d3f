/*
 * Decides whether the restore-keys wizard may run. Roles pass only if the base check passes, every
 * code in ROLE is authorised, and the session is not on the local host. The PP check needs both
 * the base check and the encryption PP license.
 */
package lanvivan.sn2.controller.wizard.encryption.restorekeys;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

/**暗号化鍵設定復元ウィザード用Authorizeクラス。<br>
 *  
 * 
 *
 */
public class SJctrRestoreKeysAuthorize extends SJctrEncryptionAuthorize {
	/** 実行権限一覧 */
	private static final int[] ROLE = {24};

	/*============================================================================*/
	/* Protect Method																*/
	/*============================================================================*/
	/** 実行権限があるかのチェック
	 * 
	 * @return 正常の場合 true 不正の場合 false
	 */
	@Override
	protected boolean isEnableRole(){

		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

 		boolean result = super.isEnableRole();

 		// The loop stops as soon as result turns false, so later authorities are not queried.
 		for (int i = 0; (result && i < ROLE.length) ; i++) {
 			result &= roleResource.checkAuthority(ROLE[i]);
 		}

 		//ローカルホストかどうか
 		result &= !getContainer().getSystemParamContainer().isLocalHost();

		return result;
	}

	/** PPの所持があるかのチェック
	 * 
	 * @return 正常の場合 true 不正の場合 false
	 */
	@Override
	protected boolean isEnablePP() {
		boolean bResult = true;
		
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		bResult = super.isEnablePP();
		// &= does not short-circuit, so checkPP is called even when the base result is already
		// false.
		bResult &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
		
		return bResult;
	}
}
