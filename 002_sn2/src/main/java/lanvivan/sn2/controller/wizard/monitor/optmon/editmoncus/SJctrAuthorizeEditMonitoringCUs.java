package lanvivan.sn2.controller.wizard.monitor.optmon.editmoncus;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;

/**************************************************************************************************
 * Authorization for Edit Monitoring CUs.
 * 
 * 1. Confirm of resources relating to management software.<br>
 * In internal processing, these are performed to l base software.
 *************************************************************************************************/
public class SJctrAuthorizeEditMonitoringCUs extends SJctrDefaultAuthorize {

	/**
	 * Storage system read.
	 */
	protected static final int CAP_STORAGE_READ = 0x20;

	/**
	 * Monitoring setting(modify).
	 */
	protected static final int CAP_MON_SET      = 0x5f;
	
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;
	protected static final String PPID_MONITOR = SJctrLicenseContainer.PPID_MONITOR;
	
	/**
	 * Requires both storage read and monitoring setting capabilities.
	 */
	@Override
	protected boolean isEnableRole() {
		boolean retult = false;
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		retult =  roleResource.checkAuthority(CAP_STORAGE_READ) 
				&& roleResource.checkAuthority(CAP_MON_SET);
		return retult;
	}

	/**
	 * A remote connection needs both licenses; the monitor license is checked on every connection,
	 * local or remote.
	 */
	@Override
	protected boolean isEnablePP() {
		boolean result = true;
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		if(!systemParam.isLocalHost()) {
			result &= license.checkPP(PPID_SN);
		}
		result &= license.checkPP(PPID_MONITOR);
		return result;
	}

	/**
	 * Confirm the contents of the selected resource.
	 * 
	 * @return Selected resource. Return "true" in the case of legal, "false" when illegal.
	 */
	@Override
	public boolean chkResource() {
		boolean result = true;
		
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		
		if(null == systemParam) {
			return false;
		}
		
		// On HM systems this task is allowed only for the H product model; other systems always
		// pass.
		if(systemParam.isHM())	{

			if(!SJctrOptionMonitorUtility.isProductModel_H()) {
				result = false;
			}
		}
		
		return result;
	}
}
