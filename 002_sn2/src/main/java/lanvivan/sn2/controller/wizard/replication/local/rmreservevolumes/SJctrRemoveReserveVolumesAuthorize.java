/*
 * Decides whether removing reserve volumes is permitted. The role check passes only when both the
 * base class role check and checkAuthority(100) on the role resource container pass, and the
 * program-product check returns the base result unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.local.rmreservevolumes;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * ボリューム削除の権限制御用クラス.
 */
public class SJctrRemoveReserveVolumesAuthorize extends
	SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer()
			.getRoleResourceContainer();
		boolean result = super.isEnableRole();

		result &= roleResource
			.checkAuthority(100);

		return result;
	}

	@Override
	protected boolean isEnablePP() {
		boolean result = super.isEnablePP();

		return result;
	}
}
