/*
 * Adds one authority check to the role check inherited for this replication operation.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editurpairopts;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * 「LUPs/UR/TC」-「遠隔コピーペア」-「ペアのオプション変更」の権限判定処理です。<br>
 * <br>
 */
public class SJctrEditUrPairOptionsAuthorize extends SJctrLReplicaAuthorizeBase {

	/**
	 * ロール権限チェック処理を実施します。
	 * @return ロール権限の判定
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = this.getContainer()
				.getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// The non-short-circuit &= still calls checkAuthority(111) when the base check fails; both
		// must pass for the result to be true.
		result &= roleResource.checkAuthority(111);
		return result;
	}

}
