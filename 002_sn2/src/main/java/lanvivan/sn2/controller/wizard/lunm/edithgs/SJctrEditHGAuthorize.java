/*
 * Holds the license and role check results for the host-group edit menu item. setContainer
 * computes them once per container instance, and the chk methods read them back. result_resource
 * and reason are never reassigned here, so chkResource returns true and getLastReason returns
 * null.
 */
package lanvivan.sn2.controller.wizard.lunm.edithgs;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 業務メニュー：ホストグループ編集のロール・PPチェックを行うクラスです。
 *
 *
 */
public class SJctrEditHGAuthorize implements SJctrAuthorize {

	/** ロールチェック結果 */
	private boolean result_role = true;
	/** PPチェック結果 */
	private boolean result_pp = true;
	/** リソースチェック結果 */
	private boolean result_resource = true;
	/** ロールチェック理由 */
	private SJcMessage reason = null;
	/** コンテナ */
	private SJctrAuthorizeContainer container_old =
		new SJctrAuthorizeContainer();

	/**
	 * コンテナのセットアップ
	 */
	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {
		// Compares references, not contents, so a different container object triggers a full
		// recheck even if its data is equal. Because the initial placeholder is private, the first
		// container passed in always triggers a check.
		if ( ! (container_old == container_new) ){
			/* containerに変化がない場合、チェックは行わない。 */
			container_old = container_new;
			/** システムパラメータコンテナ */
			SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
			/** PPコンテナ */
			SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
			// License checks run only when the host is not local. On a local host result_pp keeps
			// its earlier value, which starts as true.
			if ( !systemParam.isLocalHost() ) {
				result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
				result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM);
			}
			/* ロールコンテナから、必要なroleの有無を判断する。*/
			SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
			// Both authorities must be present for chkRole to report true.
			result_role = rolecontainer.checkAuthority(0x20);
			result_role &= rolecontainer.checkAuthority(0x54);
		}

	}

	/**
	 * PPのチェック結果
	 * @return PPがインストールされていればtrue、そうでなければfalse
	 */
	@Override
	public boolean chkPP() {
		return result_pp;
	}

	/**
	 * リソースのチェック結果
	 * @return リソースのチェック結果
	 */
	@Override
	public boolean chkResource() {
		return result_resource;
	}

	/**
	 * ロールのチェック結果
	 * @return 必要なロールを持っていればtrue、そうでなければfalse
	 */
	@Override
	public boolean chkRole() {
		return result_role;
	}

	/**
	 * ロールチェック時に有効な権限を持たなかった場合の理由を返します。
	 * @return 理由
	 */
	@Override
	public SJcMessage getLastReason() {
		return reason;
	}

}
