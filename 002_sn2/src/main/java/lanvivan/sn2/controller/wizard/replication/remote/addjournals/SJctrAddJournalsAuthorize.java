/*
 * Allows the add-journals wizard only when the inherited role check passes and the role resource
 * container also reports authority for the code checked here; both results must be true.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addjournals;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * EXCTGジャーナル追加ウィザード実行権限確認クラス。
 * <br/>
 */
public class SJctrAddJournalsAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = this.getContainer()
				.getRoleResourceContainer();

		boolean result = super.isEnableRole();
		result &= roleResource
				.checkAuthority(113);

		return result;
	}
}
