package lanvivan.sn2.controller.wizard.account.rsg.releasegadreserves;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Authentication class of Release GAD reserves wizard.
 */
public class SJctrReleaseGADReservesAuthorize extends SJctrDefaultAuthorize {

	/**
	 * CAP_RESRC_GRP_CREATE shares bit 0x20 with CAP_STORAGE_READ, and both checks must pass.
	 */
	protected static final int CAP_STORAGE_READ = 0x00000020;
	protected static final int CAP_RESRC_GRP_CREATE = 0x00000024;
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;

    /**
     * Check role.<br>
     * Role with function code of StorageReadfunction and
     * function code of ResrcGrpCreatefunction, type is true
     *
     * @return role validity
     */
    @Override
    protected boolean isEnableRole() {
        // The first checkAuthority result overwrites the initial true, so that value never reaches
        // the return.
        boolean retult = true;
        SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
        // StorageRead = 0x00000020
        retult = roleResource.checkAuthority(CAP_STORAGE_READ);
        // ResrcGrpCreate = 0x00000024
        retult = retult && roleResource.checkAuthority(CAP_RESRC_GRP_CREATE);
        return retult;
    }

	/**
	 * The license check applies only when not on the local host; on the local host the wizard is
	 * always allowed.
	 */
	@Override
	protected boolean isEnablePP() {
		boolean result = true;

		SJctrSystemParamContainer systemParam = this.getContainer()
				.getSystemParamContainer();
		SJctrLicenseContainer license = this.getContainer()
				.getLisenceContainer();

		// are you local host?
		if (systemParam.isLocalHost() == false) {
			// Resource Group(SN) is PP
			result &= license.checkPP(PPID_SN);
		}
		return result;
	}
}
