/*
 * Decides whether the Edit CHAP User menu is enabled. Each override starts from the base class
 * result and ANDs one more condition onto it: isEnableRole requires role authority 81 and
 * isEnablePP requires the LUNM PP license. The menu is therefore disabled whenever the base check
 * or the added check fails.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * Edit CHAP Userウィザード権限判定処理用コントローラクラスです。
 */
public class SJctrEditChapUserAuthorize extends SJctrIscsiAuthorizeBase{

	/**
	 * 動的メニューの有効化判定を行います。
	 * <p>
	 * 基底クラスの判定に加え、ロール権限の判定を行います。
	 *
	 * @return 有効:true,無効:false
	 */
	@Override
	protected boolean isEnableRole(){
		// The non-short-circuit &= can only turn a true result into false, never the reverse, and
		// it still evaluates checkAuthority when the base returned false.
		boolean ret = super.isEnableRole();
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

		/// ロールチェック
		// iSCSIターゲット変更(リモートユーザー含む)
		ret &= roleResource.checkAuthority(81);

		return ret;
	}

	/**
	 * 動的メニューの有効化判定を行います。
	 * <p>
	 * LUNMのPP判定を行います。
	 * <p>
	 * 以下の条件をすべて満たす場合に、trueを返します。<br>
	 * 　・LUNMのPPが設定されている
	 *
	 * @return 有効:true,無効:false
	 */
	@Override
	protected boolean isEnablePP() {
		// Same pattern as the role check: a false base result stays false whatever the license
		// check returns.
		boolean ret = super.isEnablePP();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		/// PPライセンスチェック
		ret &= license.checkPP(SJctrLicenseContainer.PPID_LUNM);

		return ret;
	}

}
