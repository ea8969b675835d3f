/*
 * Computes permission results when a new authorization container arrives and stores them in fields
 * that the chk methods simply return. setContainer checks the program-product licence only when
 * not running on the local host. The role check passes when any of three authorities is held
 * together with a required fourth. The resource check is never changed from true.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrEditPortsAuthorize implements SJctrAuthorize {

	/** ロール権限チェック. */
	private boolean result_role = true;

	/** プログラムプロダクトチェック. */
	private boolean result_pp = true;

	/** リソースグループチェック(常にtrue). */
	private boolean result_resource = true;

	private SJcMessage reason = null;

	/**
	 * Starts as a fresh empty container, so the first real container always differs by identity
	 * and triggers evaluation.
	 */
	private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {

		// 同じ場合は何もしない
		if (container_old == container_new) {
			// Compared by identity; passing the same instance keeps the cached results.
			return;
		}

		container_old = container_new;
		SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();

		/** PP チェック */
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
		//ローカルホスト以外の場合
		if (systemParam.isLocalHost() == false) {
			result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		/** ロールチェック */
		SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
		// Passes if any of authorities 78, 79 or 80 is held; the AND below also requires authority
		// 32.
		result_role  = rolecontainer.checkAuthority(78);
		result_role |= rolecontainer.checkAuthority(79);
		result_role |= rolecontainer.checkAuthority(80);

		/** 必須権限チェック. */
		result_role &= rolecontainer.checkAuthority(32);

	}

	@Override
	public boolean chkPP() {
		return result_pp;
	}

	@Override
	public boolean chkResource() {
		return result_resource;
	}

	@Override
	public boolean chkRole() {
		return result_role;
	}

	@Override
	public SJcMessage getLastReason() {
		return reason;
	}

}
