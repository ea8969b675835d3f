package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Auth processing class of "SLU unbind" as an operation.

 *
 */
public class SJctrUnbindSlusAuthorize extends SJctrDefaultAuthorize {

	/**
	 * Resource number to be set to CapabilitiesTerm at the time of auth judgment
	 */
	protected static final int CAP_ALU_SLU_UNBIND = 31;

	/**
	 * ProductID stored in the PP table to determine authenticity
	 */
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;

	@Override
	protected boolean isEnableRole() {

		// Ability to validate roles
		boolean result = true;

		SJcRoleResourceContainer roleResource =
			getContainer().getRoleResourceContainer();

		// Authorize resources.
		result &= roleResource.checkAuthority(CAP_ALU_SLU_UNBIND);
		return result;
	}
	@Override
	protected boolean isEnablePP() {

		// Function to determine whether pp exists
		boolean result = true;

		// Retrieves system parameter information.
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		// Check the licensing if the connection is made with an external SN
		if (!systemParam.isLocalHost()) {
			SJctrLicenseContainer license = getContainer().getLisenceContainer();

			// For your licensed product, check if there is a PP equal to the product ID.
			result &= license.checkPP(PPID_SN);
		} 
		return result;
	}

}
