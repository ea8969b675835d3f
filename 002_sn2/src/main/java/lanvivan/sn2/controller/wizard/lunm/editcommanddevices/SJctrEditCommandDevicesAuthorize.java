/*
 * Decides whether command-device editing is allowed. setContainer works out license and role
 * results from the authorization container, and the chk methods then return those stored results.
 * The license check runs only outside local-host mode. The role result needs both authority checks
 * to pass. The resource result starts true and nothing here changes it.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrEditCommandDevicesAuthorize implements SJctrAuthorize {

	/** 許可/不許可判定結果のロールチェック 正常状態:true 異常状態:false */
	private boolean result_role = true;
	/** 許可/不許可判定結果の PPチェック 正常状態:true 異常状態:false */
	private boolean result_pp = true;
	/** 許可/不許可判定結果のリソースオブジェクトチェック 正常状態:true 異常状態:false */
	private boolean result_resource = true;
	/** 不許可時のメッセージ */
	private SJcMessage reason = null;

	/**
	 * Starts as a fresh container, so the first call with any other instance computes the results.
	 */
	private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {

		// The same container instance (checked by reference) skips recomputation; a different
		// instance with equal content is evaluated again.
		if (container_old == container_new) {
			return;
		}
		container_old = container_new;

		SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
		
		//ローカルモードではない場合のみPPをチェックする
		if(!systemParam.isLocalHost()){
			result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		//ロール判定
		SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
		result_role = rolecontainer.checkAuthority(32);
		// &= makes the role result true only if both authority checks succeed.
		result_role &= rolecontainer.checkAuthority(57);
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
