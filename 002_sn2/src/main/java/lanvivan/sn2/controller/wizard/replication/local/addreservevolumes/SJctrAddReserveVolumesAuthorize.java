/*
 * Decides whether the add-reserve-volumes action is allowed by narrowing the base checks. The role
 * check also needs authority 100, and the license check also needs PPID_HOMRCF or PPID_HMRCF.
 */
package lanvivan.sn2.controller.wizard.replication.local.addreservevolumes;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

public class SJctrAddReserveVolumesAuthorize extends SJctrLReplicaAuthorizeBase
{
	@Override
	protected boolean isEnableRole()
	{
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

		boolean result = super.isEnableRole();
		// Using &= keeps a false base result false, so the extra authority can only narrow the
		// result.
		result &= roleResource.checkAuthority(100);
		return result;
	}

	@Override
	protected boolean isEnablePP()
	{
		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		boolean result = super.isEnablePP();
		boolean resultohterpp = false;

		// Either license is enough, because the two checks are ORed together before being ANDed
		// with the base result.
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HOMRCF);
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HMRCF);						// HMRCF
		result &= resultohterpp;
		return result;
	}
}
