/*
 * Narrows the base iSCSI authorization. The role check also requires role 60, and the program
 * product check also requires the UVM license. Each extra check is ANDed with the base result, so
 * a false from the base always stays false.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

/**
 * iSCSI ターゲットへのテストログインの権限チェッククラス。
 * <p>
 * 同じ画面の iSCSI パス操作と同じく、ロール 60 と外部ストレージ(UVM)の PP を必要とします。
 */
public class SJctrTestLoginIscsiTargetAuthorize extends SJctrIscsiAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		ret &= roleResource.checkAuthority(60);
		return ret;
	}

	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		ret &= license.checkPP(SJctrLicenseContainer.PPID_UVM);
		return ret;
	}
}
