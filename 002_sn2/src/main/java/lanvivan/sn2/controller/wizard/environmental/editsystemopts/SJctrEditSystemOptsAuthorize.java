package lanvivan.sn2.controller.wizard.environmental.editsystemopts;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Class to judge Authority/PP for Modify System Options Wizard
 *
 */
public class SJctrEditSystemOptsAuthorize extends SJctrDefaultAuthorize {

	/**
	 * Read Authority for Storage System
	 */
	protected static final int CAP_STORAGE_READ = 0x20;
	/**
	 * Authority to refresh definite value
	 */
	protected static final int CAP_SN_INITIALIZE = 0x21;

	/**
	 * PP for SN
	 */
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;	//PPID Name for SN


	/**
	 * Role Validation
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean result = super.isEnableRole();

		// The value from the parent check is overwritten here; only these two authorities decide
		// the result, and both are required.
		result = roleResource.checkAuthority(CAP_STORAGE_READ)				//Authority to Obtain Storage Information
				&& roleResource.checkAuthority(CAP_SN_INITIALIZE);//Determine Partition-side Authority

		return result;
	}

	/**
	 * Validation of PP between Host and Storage System
	 * @return true:Possible for Using | false:Impossible for Using
	 */
	protected boolean isEnablePP() {
		boolean result = true;
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		// The license is checked only for a remote host; on the local host the result stays true.
		if( !systemParam.isLocalHost() ){
			result &= license.checkPP(PPID_SN);
		}
		return result;
	}
}
