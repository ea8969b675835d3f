/*
 * Decides whether the copy LUN paths wizard may run. Each time a different authorization container
 * is set, it recomputes license and role checks and caches them. The chk methods then return the
 * cached results.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 *
 * LunPathsのCopyウィザードの機能制御を判定するクラスです。
 * 設定されたコンテナに基づくライセンス及びロールの判定結果を保持し、その値を返却します。
 * モデルへの変更、パスの状態変化はチェックしません。
 *
 */
public class SJctrCopyLunPathsAuthorize implements SJctrAuthorize{

	/**
	 * Every flag starts at true, so each check passes until setContainer computes a result.
	 */
	private boolean result_role = true;
	private boolean result_pp = true;
	private boolean result_resource = true;
	private SJcMessage reason = null;
	/**
	 * Starts as a fresh container, so the first call with any other instance runs the checks.
	 */
	private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();
	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {
		// The test is by reference: the same instance returns early, while a different instance
		// with equal contents still runs all checks again.
		if(container_old == container_new){
			return;
		}
		container_old=container_new;
		SJctrSystemParamContainer systemParam=container_old.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer=container_old.getLisenceContainer();
		// The license checks run only for a non-local host; otherwise result_pp keeps its earlier
		// value.
		if(!systemParam.isLocalHost()){
			result_pp=ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
			result_pp&=ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM);
		}
		SJcRoleResourceContainer rolecontainer=container_old.getRoleResourceContainer();
		// Both role authorities must be held for chkRole to pass.
		result_role=rolecontainer.checkAuthority(32);
		result_role&=rolecontainer.checkAuthority(85);
	}

	@Override
	public boolean chkPP(){
		return result_pp;
	}

	@Override
	public boolean chkResource(){
		// Nothing in this class changes result_resource, so this returns true.
		return result_resource;
	}

	@Override
	public boolean chkRole() {
		return result_role;
	}

	@Override
	public SJcMessage getLastReason(){
		return reason;
	}



}
