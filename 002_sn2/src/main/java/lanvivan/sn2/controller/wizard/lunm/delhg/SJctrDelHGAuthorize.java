/*
 * Evaluates and stores the permission results for the delete-HG operation. setContainer runs the
 * license and role checks once per container object, and the chk methods and getLastReason return
 * the stored results.
 */
package lanvivan.sn2.controller.wizard.lunm.delhg;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * <p>タイトル: HG削除_Authorize用クラス</p>
 * <p>詳細説明: 権限チェック用Authorize用クラスです。</p>
 */
public class SJctrDelHGAuthorize implements SJctrAuthorize{

	// 各コンテナ項目のチェック結果
	private boolean result_role = true;
	private boolean result_pp = true;
	private boolean result_resource = true;
	private SJcMessage reason = null;

	// 前回設定されたコンテナ
	private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	/**
	 * 引数で渡されたcontainerを初期化する。新しく渡されたcontainerと同じオブジェクトが設定されていた場合は、
	 * すでに初期化が終わっているので行わない。
	 * @param container_new
	 */
	public void setContainer(SJctrAuthorizeContainer container_new) {
		// This is an identity comparison: passing the same container object again skips
		// evaluation, while a different object always re-runs the checks.
		if (container_old == container_new) return ;
		container_old = container_new;
		SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
		//PP有効化チェック（ローカルシステムの場合は、PPチェック不要）
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
		// On the local host the license check is skipped, and result_pp keeps its previous value,
		// which is true initially.
		if (!systemParam.isLocalHost()) {
			result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		//権限等で使うコンテナを定義。
		SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();

		// 権限チェック
		result_role = rolecontainer.checkAuthority(32);
		// Both role checks must pass; &= combines the second result with the first.
		result_role &= rolecontainer.checkAuthority(83);
	}

	/* チェック結果の取得 */
	public boolean chkPP(){
		return result_pp;
	}
	public boolean chkResource() {
		// result_resource and reason are never assigned after their initializers, so these methods
		// return true and null.
		return result_resource;
	}
	public boolean chkRole() {
		return result_role;
	}
	public SJcMessage getLastReason() {
		return reason;
	}
}
