/*
 * Allows the remove-remote-connection operation only when the base role check passes and the role
 * resource grants authority 113; the protection-point result comes from the base class unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremoteconn;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 *
 * 機 能 概 要：権限クラス
 *
 **/
public class SJctrRemoveRemoteConnectionAuthorize extends SJctrLReplicaAuthorizeBase{

	/**
	 * ロールのチェック。
	 */
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		result &= roleResource.checkAuthority(113);
		return result;
	}

	/**
	 * プロテクションポイントのチェック。
	 */
	protected boolean isEnablePP() {
		boolean result = super.isEnablePP();
		return result;
	}
}
