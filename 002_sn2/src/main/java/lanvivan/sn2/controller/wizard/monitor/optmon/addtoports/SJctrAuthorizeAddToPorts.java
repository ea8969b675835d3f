/*
 * Decides whether the add-to-ports task is available. The role check requires two capabilities.
 * The product check requires the monitor license, and also the SN license when not on the local
 * host. The resource check only needs a system parameter container.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addtoports;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * SJctrAuthorizeAddToPorts
 *
 */
public class SJctrAuthorizeAddToPorts extends SJctrDefaultAuthorize {
	
	//------------------------------------------------------
	// Constants
	//------------------------------------------------------
	
	/** Capability */
	protected static final int CAP_STORAGE_READ = 32;
	
	/** Capability */
	protected static final int CAP_MON_SET = 95;
	
	//------------------------------------------------------
	// Constant
	//------------------------------------------------------
	/** Product Part ID */
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;
	
	/** Product Part ID */
	protected static final String PPID_MONITOR = SJctrLicenseContainer.PPID_MONITOR;

	//------------------------------------------------------
	// Methods
	//------------------------------------------------------
	/**
	 * @see SJctrDefaultAuthorize#isEnableRole
	 */
	@Override
	protected boolean isEnableRole() {
		boolean retult = false;
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();

		// Both capabilities are required; && skips the second check once the first fails.
		retult = roleResource.checkAuthority(CAP_STORAGE_READ) && 
					roleResource.checkAuthority(CAP_MON_SET);
		
		return retult;	
	}
	
	/**
	 * [PP check]
	 * @see SJctrDefaultAuthorize#isEnablePP
	 */
	@Override
	protected boolean isEnablePP() {
		// result starts true and is ANDed with each license check, so any failing check makes it
		// false.
		boolean result = true;
		
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		
		// The SN license is required only when the system parameters report a non-local host; the
		// monitor license below is checked in every case.
		if (!systemParam.isLocalHost()) {
			result &= license.checkPP(PPID_SN);
		}
		
		result &= license.checkPP(PPID_MONITOR);
		
		return result;
	}
	
	/**
	 * [Resource check]
	 * @see SJctrDefaultAuthorize#chkResource
	 */
	@Override
	public boolean chkResource() {
		boolean 						result = true;
		SJctrSystemParamContainer	systemParam = getContainer().getSystemParamContainer();
				
		// A missing system parameter container makes the resource check fail; otherwise the result
		// stays true.
		if (systemParam == null) {
			return false;
		}
		if (systemParam.isHM()) {
		}
		
		return result;
	}
}
