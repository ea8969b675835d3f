/*
 * Decides whether the user may start consistency-group reservation by tightening two base-class
 * checks. The role check also requires authority 108 from the role resource container. The
 * program-product check also requires the HMRCF license, so both the base result and the added
 * condition must be true.
 */
package lanvivan.sn2.controller.wizard.replication.local.reservectgs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/** @~english
 * ユーザが整合性グループの予約を起動できるか検証をするクラスです。
 *  @~japanese
 * ユーザが整合性グループの予約を起動できるか検証をするクラスです。
 */
public class SJctrReserveConsistencyGroupsAuthorize extends SJctrLReplicaAuthorizeBase {
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		result &= roleResource.checkAuthority(108);
		return result;
	}

	/** @~english
	 * ライセンス：HMRCF
	 *  @~japanese
	 * ライセンス：HMRCF
	 */
	@Override
	protected boolean isEnablePP() {
		SJctrLicenseContainer license = this.getContainer().getLisenceContainer();
		boolean result = super.isEnablePP();

		// Starts false and is OR-ed with each accepted product. With a single product it equals
		// that license check, and the AND below then requires the base check to pass as well.
		boolean resultohterpp = false;
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HMRCF);
		result &= resultohterpp;
		return result;
	}

}
