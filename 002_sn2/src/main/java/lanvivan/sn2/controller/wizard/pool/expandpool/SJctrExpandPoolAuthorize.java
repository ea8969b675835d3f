/*
 * Decides whether the current user may expand a pool. isEnableRole requires authorities 32 and 65.
 * isEnablePP requires the DP program product, and the SN product as well when the host is not
 * local. isEnableResource always allows it. All three read from the container supplied by the
 * superclass.
 */
package lanvivan.sn2.controller.wizard.pool.expandpool;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * プールエクスパンド権限クラス
 *
 */
public class SJctrExpandPoolAuthorize extends SJctrDefaultAuthorize {

	/**
	 * プールエクスパンドロール権限
	 *
	 * @return true：有効、false：無効
	 */
	protected boolean isEnableRole() {
		boolean bRole = false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		// ﾛｰﾙﾘｿｰｽｺﾝﾃﾅｵﾌﾞｼﾞｪｸﾄ取得
        SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
        // 必要な権限をすべて持っているか判定
        bRole = roleRscCntr.checkAuthority(32);
        // Both authority checks always run, because &= does not short-circuit; the role is granted
        // only if both pass.
        bRole &= roleRscCntr.checkAuthority(65);
		return bRole ;
	}

	/**
	 * プールエクスパンドＰＰトークン権限有効判定。<br>
	 * ・DPのPPが有効<br>
	 * ・ローカルホストでない場合は、SNのPPも有効<br>
	 *
	 * @return true：有効、false：無効
	 */
	protected boolean isEnablePP() {
		boolean bPP = false;
		// The license and system-parameter containers both come from this one authorization
		// container.
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		// ﾄｰｸﾝｺﾝﾃﾅｵﾌﾞｼﾞｪｸﾄ取得
        SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
        // DP有効判定
        bPP = lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_DP);

        // システムパラメタコンテナ取得
        SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
        // ローカルホストでない場合、SNが有効か確認する
        if (!sysCtnr.isLocalHost()) {
        	// SN有効判定
        	bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
        }
		// On a local host only DP is required; otherwise DP and SN must both be enabled.
		return bPP ;
	}


	/**
	 * プールエクスパンドリソース権限有効判定。<br>
	 *
	 * @return true：有効
	 */
	protected boolean isEnableResource() {
		// No resource-level check is made for pool expansion.
		return true;
	}
}
