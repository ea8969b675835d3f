/*
 * Permission check for the CEK rekey wizard that redefines the parent's product-policy and role
 * checks. Both methods combine their conditions with &=, so any single failing condition makes the
 * result false.
 */
package lanvivan.sn2.controller.wizard.encryption.rekeycek;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

/* CEKリキー権限チェック
 * 
 */

public class SJctrRekeyCekAuthorize extends SJctrEncryptionAuthorize{
	
	/**************************************************************************
	 * プロダクトポリシー許諾チェック
	 * ローカルホストの場合，親条件の「本体に接続されている（挿入されている）こと」は
	 * チェックしない
	 * @return boolean
	 */
	@Override
	protected boolean isEnablePP() {
		boolean rtn = true;
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = getContainer().getSystemParamContainer();
		// On the local host the SN product policy is skipped; the encryption product policy is
		// required in every case.
		if(!sysCtnr.isLocalHost()){
			rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		rtn &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
		return rtn;
	}

	/**************************************************************************
	 * 判定ロールチェック
	 * ローカルホストの場合は不可
	 * return boolean true:判定可能
	 */
	@Override
	protected boolean isEnableRole() {
		boolean result = getContainer().getRoleResourceContainer().checkAuthority( 21 );
		// Even with authority 21, a local-host session is refused.
		result &= !getContainer().getSystemParamContainer().isLocalHost();
		return result;
	}
}
