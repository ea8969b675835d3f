/*
 * Gates the service-processor blade edit screen on two checks, overriding the default authorizer.
 * The logged-in role must hold both function authorities 32 and 41. Unless the program runs on the
 * local host, the SN program-product license must also be present.
 */
package lanvivan.sn2.controller.wizard.ownership.editmpblades;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * プロセッサブレード編集(サービスプロセッサ）の承認クラスです
 */
public class SJctrAuthorizeEditMPBlades extends SJctrDefaultAuthorize {

	/**
	 * 現在のロールに、権限があるかチェックします。<br>
	 *
	 * <pre>
	 * （処理概要）
	 * 画面情報「現在ログイン中のロール」を参照し、下記がTrueであるかどうかチェックします。
	 *    1.機能権限(32)
	 *    2.機能権限(41)
	 * Trueの場合、trueを返します。
	 * Falseの場合、falseを返します。
	 * </pre>
	 *
	 * @return true：権限あり、false：権限なし
	 */
	@Override
	protected boolean isEnableRole() {
		SJctrAuthorizeContainer container = getContainer();
		SJcRoleResourceContainer roleResource = container.getRoleResourceContainer();
		// Either missing authority denies access, and 41 is checked only when 32 passes.
		if(!roleResource.checkAuthority(32)){
			return false;
		}
		if(!roleResource.checkAuthority(41)){
			return false;
		}
		return true;
	}

	/**
	 * ＰＰのライセンスがあるかチェックします。<br>
	 * <pre>
	 * （処理概要）
	 * ＰＰのライセンスがあるかチェックします。
	 * </pre>
	 * @return true：有効　false：無効
	 */
	@Override
	protected boolean isEnablePP() {
		boolean result = true;
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		// ローカルホスト以外の場合にのみ判定を行う
		if(!systemParam.isLocalHost()){
			// On the local host the license check is skipped and result stays true. Otherwise,
			// because result starts true, the &= makes it exactly the checkPP outcome.
			result &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		return result;
	}

}
