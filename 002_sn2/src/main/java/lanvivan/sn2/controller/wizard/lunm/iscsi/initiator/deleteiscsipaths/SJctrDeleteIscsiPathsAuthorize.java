/*
 * Controls access to iSCSI path deletion. The role check passes only when both the base check and
 * authority 60 on the role resource container pass, and the PP check keeps the base result
 * unchanged.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.deleteiscsipaths;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * iSCSIパス削除のアクセス権限チェッククラス。
 *
 */
public class SJctrDeleteIscsiPathsAuthorize extends SJctrIscsiAuthorizeBase {

	/**
	 * Roleリソース判定
	 * @return Roleリソースが有効か否かの判定結果
	 */
	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();
		// Role判定処理
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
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
		// 特に判定処理はない。
		return ret;
	}

}
