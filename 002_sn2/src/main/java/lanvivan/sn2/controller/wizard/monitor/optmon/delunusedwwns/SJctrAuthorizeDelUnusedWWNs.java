/*
 * Decides whether the delete-unused-WWNs task may be offered by overriding three checks of
 * SJctrDefaultAuthorize: a role check, a license check and a resource check. Each reads from the
 * container returned by getContainer(), which supplies the role resource, system parameter and
 * license containers.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.delunusedwwns;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**************************************************************************************************
 * Authorization for Delete Unused WWNs.
 * 
 * 1. Confirm of resources relating to management software.<br>
 * In internal processing, these are performed to l base software.
 *************************************************************************************************/
public class SJctrAuthorizeDelUnusedWWNs extends SJctrDefaultAuthorize {

	/**
	 * Storage system read.
	 */
	protected static final int CAP_STORAGE_READ = 0x20;

	/**
	 * Monitoring setting(modify).
	 */
	protected static final int CAP_MON_SET      = 0x5f;
	
	/**
	 * Program product ID required by isEnablePP, taken from the license container's own constant.
	 */
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;
	
	/**
	 * Grants access only when the role holds both the storage-read and the monitoring-modify
	 * capability; the && skips the second lookup when the first fails.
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
	 * On a remote host the PPID_SN program product must be licensed; on the local host no license
	 * is checked and the result stays true.
	 */
	@Override
	protected boolean isEnablePP() {
		boolean result = true;
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		if(!systemParam.isLocalHost()) {
			result &= license.checkPP(PPID_SN);
		}
		return result;
	}

	@Override
	public boolean chkResource() {
		boolean result = true;
		
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();

		// Without a system parameter container the resource cannot be judged, so the check fails.
		if(null == systemParam) {
			return false;
		}
		
		if(systemParam.isHM())	{
		}
		
		return result;
	}
}
