package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * Resync is allowed only when the base checks pass and role 114 is also present.
 */
public class SJctrResyncPairsAuthorize extends SJctrLReplicaAuthorizeBase {
	
	/**
	 * check role in the role resource container.
	 * @return	If the target role exists, return true. Else, return false.
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();
		// A missing role 114 denies access even when the base check allows it.
		result &= roleResource.checkAuthority(114);
        return result;
    }

	/**
	 * check PP.
	 * @return	If the target pp exists, return true. Else, return false.
	 */
	@Override
	protected boolean isEnablePP() {
		boolean result = super.isEnablePP();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		boolean resultohterpp = false;
		boolean pp_tc   = false;
		boolean pp_tcmf = false;
		boolean pp_ur   = false;
		boolean pp_urmf = false;
		boolean pp_gad  = false;
		
		pp_tc   = license.checkPP(SJctrLicenseContainer.PPID_HORC);
		pp_tcmf = license.checkPP(SJctrLicenseContainer.PPID_HRC);
		// UR licenses count only together with the matching TrueCopy license. For example, HUR
		// without HORC leaves pp_ur false.
		pp_ur   = pp_tc   & license.checkPP(SJctrLicenseContainer.PPID_HUR);
		pp_urmf = pp_tcmf & license.checkPP(SJctrLicenseContainer.PPID_HURMF);
		pp_gad  = license.checkPP(SJctrLicenseContainer.PPID_GAD);
		
		// Any one of the remote copy licenses is enough, but the base license check must still
		// pass.
		resultohterpp = pp_tc | pp_tcmf | pp_ur | pp_urmf | pp_gad;
		result &= resultohterpp;
		return result;
	}

}
