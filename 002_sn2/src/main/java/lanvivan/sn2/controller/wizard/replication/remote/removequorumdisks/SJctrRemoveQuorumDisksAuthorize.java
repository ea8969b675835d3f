/*
 * Authorizes quorum disk removal. The role check passes only when the inherited role check and
 * authority 50 of the role resource container both hold, and the program-product check is the
 * inherited one unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * [クォーラムディスクの設定] - [クォーラムディスクの解除]<br>
 * クォーラムディスクの解除の認可処理クラス
 *
 *
 */
public class SJctrRemoveQuorumDisksAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole(){
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// クォーラムディスク
		result &= roleResource.checkAuthority(50);
		return result;
	}

	@Override
	protected boolean isEnablePP(){
		boolean result = super.isEnablePP();
		return result;
	}
}
