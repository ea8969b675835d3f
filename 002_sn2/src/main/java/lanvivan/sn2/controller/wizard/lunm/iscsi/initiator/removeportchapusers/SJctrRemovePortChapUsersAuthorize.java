/*
 * Decides whether the CHAP user removal action is enabled for the current account, adding a role
 * authority check to the shared iSCSI base rules.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.removeportchapusers;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * CHAPユーザ削除権限。<br>
 * <br>
 * 
 */
public class SJctrRemovePortChapUsersAuthorize extends SJctrIscsiAuthorizeBase {

	/**
	 * ロール権限チェック
	 * @return true:enable  false:disable
	 */
	@Override
	protected boolean isEnableRole () {
		boolean ret = super.isEnableRole();
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// Both checks must pass: the base role result is AND-ed with authority 81.
		ret &= roleResource.checkAuthority(81);
		return ret;
	}
	
	/**
	 * PP権限チェック
	 * @return true:enable  false:disable
	 */
	@Override
	protected boolean isEnablePP () {
		boolean ret = super.isEnablePP();
		return ret;
	}

}
