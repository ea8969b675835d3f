/*
 * Narrows the base iSCSI permission checks. Each override takes the parent's result and ANDs in
 * one more check, so access needs both the base conditions and the added one.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.editiscsitargets;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * iSCSI パスのリモート iSCSI ターゲット編集(認証情報の変更)の権限チェッククラス。
 * <p>
 * 同じ画面の iSCSI パス追加・削除と同じく、ロール 60 と外部ストレージ(UVM)の PP を必要とします。
 */
public class SJctrEditIscsiTargetsAuthorize extends SJctrIscsiAuthorizeBase {

	/**
	 * Roleリソース判定
	 * @return Roleリソースが有効か否かの判定結果
	 */
	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// The &= keeps a false base result false even when this check passes.
		ret &= roleResource.checkAuthority(60);
		return ret;
	}

	/**
	 * PP判定
	 * @return PPが有効か否かの判定結果
	 */
	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		ret &= license.checkPP(SJctrLicenseContainer.PPID_UVM);
		return ret;
	}
}
