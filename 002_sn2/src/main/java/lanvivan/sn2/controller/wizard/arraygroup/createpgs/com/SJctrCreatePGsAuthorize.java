package lanvivan.sn2.controller.wizard.arraygroup.createpgs.com;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * パリティグループ作成 認可制御クラス.
 */
public class SJctrCreatePGsAuthorize extends SJctrDefaultAuthorize {

	/**
	 * This wizard's role check passes only when the PG creation authority is held.
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// Creating PGs needs authority 109 (PG creation/edit; deleting PGs is 110).
		return roleResource.checkAuthority(109);
	}
}
