/*
 * Decides whether the delete-pools wizard is enabled. The role check needs both authorities, the
 * license check is skipped for a local-host manager, and the resource check always passes.
 */
package lanvivan.sn2.controller.wizard.pool.deletepools;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * プール削除ウィザードの権限定義クラスです。<br>
 * ストレージ参照(32)とプール削除(66)の両方の権限が必要です(作成65・削除66・編集67・回復68)。
 */
public class SJctrDeletePoolsAuthorize extends SJctrDefaultAuthorize {

	@Override
	protected boolean isEnableRole() {
		boolean bRole = false;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJcRoleResourceContainer roleRscCntr = authCtnr.getRoleResourceContainer();
		// Both authorities 32 and 66 must hold; either one missing disables the wizard.
		bRole = roleRscCntr.checkAuthority(32);
		bRole &= roleRscCntr.checkAuthority(66);
		return bRole;
	}

	@Override
	protected boolean isEnablePP() {
		// bPP starts as true, so on a local host the method returns true without asking the
		// license container.
		boolean bPP = true;
		SJctrAuthorizeContainer authCtnr = super.getContainer();
		SJctrLicenseContainer lcnsCtnr = authCtnr.getLisenceContainer();
		SJctrSystemParamContainer sysCtnr = authCtnr.getSystemParamContainer();
		// マネージャーIPがローカルホストの場合、ライセンスチェックを行わない
		if (!sysCtnr.isLocalHost()) {
			bPP &= lcnsCtnr.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		return bPP;
	}

	@Override
	protected boolean isEnableResource() {
		// Every resource passes; no resource-level restriction is applied.
		return true;
	}
}
