/*
 * Base permission check for iSCSI operations. The role check is the parent's. The program product
 * check passes only when the parent check passes and the license container's PPID_LUNM check
 * passes.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * iSCSI 関連の操作(iSCSI ターゲット、ホスト、CHAP ユーザ、iSCSI パス)の権限チェックのベース。<br>
 * iSCSI の操作は LUN Manager のプログラムプロダクトが有効なときだけ行えます。ロールは
 * 操作ごとにサブクラスで判定します。
 */
public abstract class SJctrIscsiAuthorizeBase extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		return super.isEnableRole();
	}

	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		// With &=, a false result from the parent stays false whatever the license returns.
		ret &= license.checkPP(SJctrLicenseContainer.PPID_LUNM);
		return ret;
	}
}
