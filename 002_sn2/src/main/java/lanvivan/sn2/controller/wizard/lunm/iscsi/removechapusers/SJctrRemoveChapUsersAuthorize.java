/*
 * Adds role authority 81 to the base iSCSI role check and leaves the base PP check unchanged.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.removechapusers;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * 認証ユーザー（ポートに紐づく）削除AUthorize
 */
public class SJctrRemoveChapUsersAuthorize extends SJctrIscsiAuthorizeBase {

	/** {@inheritDoc} */
	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();

		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// Both the base role check and authority 81 must pass.
		ret &= roleResource.checkAuthority(81);

		return ret;
	}

	/** {@inheritDoc} */
	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();
		return ret;
	}
}
