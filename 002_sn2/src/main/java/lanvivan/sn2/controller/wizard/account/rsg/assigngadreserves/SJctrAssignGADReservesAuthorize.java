/*
 * Decides whether the GAD reserve assignment is allowed for the current user and system.
 * isEnableRole demands two role capabilities together, while isEnablePP demands the PPID_SN
 * license check only when the system parameters report a host that is not local.
 */
package lanvivan.sn2.controller.wizard.account.rsg.assigngadreserves;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrAssignGADReservesAuthorize extends SJctrDefaultAuthorize {

	/* Role information */
	protected static final int	CAP_STORAGE_READ		= 32;
	protected static final int	CAP_RESRC_GRP_CREATE	= 36;
	protected static final String	PPID_SN					= SJctrLicenseContainer.PPID_SN;

	/*==============================================================================*
	 * class method
	 *==============================================================================*/
	/***************************************************************************
	 *  Role Check                                                             *
	 ***************************************************************************/
	@Override
	protected boolean isEnableRole() {
		// The initial true is always overwritten below; the result is the AND of the two checks,
		// and the second is only consulted when the first passes.
		boolean retult = true;

		//Get RoleResourceContainer
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

		//Disable unless both the storage read and resource group create roles are assigned
		retult =  roleResource.checkAuthority(CAP_STORAGE_READ) &&
				  roleResource.checkAuthority(CAP_RESRC_GRP_CREATE);

		return retult;
	}

	/***************************************************************************
	 * Protect Mode check                                                      *
	 ***************************************************************************/
	@Override
	protected boolean isEnablePP() {
		boolean result = true;

		//Get parameter Bean
		SJctrSystemParamContainer systemParam	= getContainer().getSystemParamContainer();
		SJctrLicenseContainer licence 			= getContainer().getLisenceContainer();

		// On the local host no license is checked and the result stays true; elsewhere it becomes
		// whatever checkPP returns for PPID_SN.
		if( !systemParam.isLocalHost() ){
			result &= licence.checkPP(PPID_SN);
		}

		return result;
	}

}
