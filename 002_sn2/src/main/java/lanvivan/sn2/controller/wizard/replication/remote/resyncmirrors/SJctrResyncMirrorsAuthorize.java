/*
 * Decides whether the mirror resync action is allowed by narrowing the base class checks. The role
 * check also requires authority 114. The license check also requires either HORC with HUR, or HRC
 * with HURMF.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * URミラーをリシンクするための制御を行うクラス<br>
 */
public class SJctrResyncMirrorsAuthorize extends SJctrLReplicaAuthorizeBase {

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase#isEnableRole()
	 */
	@Override
	protected boolean isEnableRole(){
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

		boolean result = super.isEnableRole();

		// Using &= keeps a false result from the base check, so this extra requirement can only
		// narrow permission, never widen it.
		result &= roleResource.checkAuthority(114);


		return result;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase#isEnablePP()
	 */
	@Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();

		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		boolean	resultohterpp = false;

		if (license.checkPP(SJctrLicenseContainer.PPID_HORC) && license.checkPP(SJctrLicenseContainer.PPID_HUR)) {
			resultohterpp = true;
		}
		else if (license.checkPP(SJctrLicenseContainer.PPID_HRC) && license.checkPP(SJctrLicenseContainer.PPID_HURMF)) {
			resultohterpp = true;
		}
		ret &= resultohterpp;

		return ret;
	}

}
