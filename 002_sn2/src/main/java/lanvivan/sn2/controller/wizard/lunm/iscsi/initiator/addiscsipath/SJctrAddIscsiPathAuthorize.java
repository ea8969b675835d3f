/*
 * Authorizes the add-iSCSI-path wizard by tightening the base checks. Each override keeps the
 * parent's result and ANDs in one more condition, so access needs both.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * iSCSIパス追加の認可ロジッククラス
 *
 */
public class SJctrAddIscsiPathAuthorize extends SJctrIscsiAuthorizeBase {

	/**
	 * <pre>
	 * role認証の判定
	 * </pre>
	 *
	 * @return role認証ができた場合true
	 */
	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();

		SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
		// The &= does not short-circuit: the authority check still runs when the parent already
		// returned false, and a false result stays false.
		ret &= roleResource.checkAuthority(60);

		return ret;
	}

	/**
	 * <pre>
	 * PPの判定
	 * </pre>
	 *
	 * @return PP認証ができた場合true
	 */
	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();

		SJctrLicenseContainer license = this.getContainer().getLisenceContainer();
		ret &= license.checkPP(SJctrLicenseContainer.PPID_UVM);

		return ret;
	}
}
