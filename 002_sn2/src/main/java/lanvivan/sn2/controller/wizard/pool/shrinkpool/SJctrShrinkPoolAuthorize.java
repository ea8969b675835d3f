/*
 * Decides whether pool shrink may be offered to the current user. The role check needs both
 * authority 32 and authority 65. The package license is checked only when not running on the local
 * host, and the resource check always passes.
 */
package lanvivan.sn2.controller.wizard.pool.shrinkpool;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * プール縮小：権限認可クラス。
 */
public class SJctrShrinkPoolAuthorize extends SJctrDefaultAuthorize {

	/**
	 * プール縮小権限、ロール判断。
	 * @return 操作可能なロールかどうか。(true:有効)
	 */
	
	protected boolean isEnableRole() {

		boolean bRole = false;

		SJctrAuthorizeContainer authCtnr = this.getContainer();
		SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();

		// プール縮小機能の権限を持っていれば、操作可能ロールとする。
		bRole = roleRscCntr.checkAuthority(32);

		// LDEV縮小機能の権限を持たなければ、操作不可ロールとする
		bRole &= roleRscCntr.checkAuthority(65);

		return bRole;
	}

	/**
	 * プール縮小権限、パッケージライセンス判断。
	 * @return パッケージライセンスが有効かどうか。(true:有効)
	 */
	
	protected boolean isEnablePP() {

		// Starts true, so on the local host no license check is made.
		boolean bPP = true;
		SJctrAuthorizeContainer authCtnr = this.getContainer();
		SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();

		// ローカルでなければ
		if (sysCtnr.isLocalHost() == false) {

			// PPチェック
			bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		return bPP;
	}

	/**
	 * HIC資源状態判断キー。
	 * @return HIC資源状態が有効かどうか。(true:有効)
	 */
	
	protected boolean isEnableResource() {

		// Resource state never blocks this operation.
		boolean bEnable = true;

		return bEnable;
	}
}
