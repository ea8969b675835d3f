package lanvivan.sn2.controller.wizard.arraygroup.assignSDs.com;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * スペアドライブ割り当て 認可制御クラス.
 */
public class SJctrAssignSDsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		// Enabled when the user holds either authority; false only when both are missing.
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// Like editing a PG's copy-back mode, either PG authority (109 or 110) is enough.
		return roleResource.checkAuthority(109) || roleResource.checkAuthority(110);
	}
}
