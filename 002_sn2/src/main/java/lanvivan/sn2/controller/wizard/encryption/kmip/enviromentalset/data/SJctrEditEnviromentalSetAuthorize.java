/*
 * Decides whether the current user may run this KMIP settings wizard by overriding the license,
 * role and resource checks of the default authorizer.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/*
 * 権限判定クラス
 * SN用権限判定
 *
 */
public class SJctrEditEnviromentalSetAuthorize extends SJctrDefaultAuthorize {

	/**
	 * PPライセンス判定を行う
	 * @return	PPライセンス有りの場合はtrue,無しの場合はfalse
	 */
	@Override
	protected boolean isEnablePP() {
		boolean rtn = true;
		SJctrLicenseContainer license = this.getContainer().getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = this.getContainer().getSystemParamContainer();

		// Access from the local host skips the license check and passes; other hosts need checkPP
		// to succeed for PPID_SN.
		if(!(sysCtnr.isLocalHost())){	// ローカルホスト以外の場合
			rtn &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return rtn;
	}

	/**
	 * 権限判定
	 *
	 * @return 実行可能ならばtrue
	 */
	@Override
	protected boolean isEnableRole() {

		// Needs role authority 28, and the next step also requires access from a host other than
		// the local one, so local-host use always fails here.
		boolean result = this.getContainer()
								.getRoleResourceContainer()
								.checkAuthority(28);
		result &= !this.getContainer().getSystemParamContainer().isLocalHost();

		return result;
	}

	/**
	 * リソースオーナーの判定を行う
	 * @return	常にtrue
	 */
	@Override
	protected boolean isEnableResource(){
		boolean rtn = true;
		return rtn;
	}
}
