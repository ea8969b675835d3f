package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize;

/**
 *  Authorize control class of backup keys
 * 
 */
public class SJctrBackupKeysAuthorize extends SJctrEncryptionAuthorize{
    private static final int[]	ROLE = new int[] {
			23
	};
	
	/**
	 * Check the role of backup keys
	 * @return result "true" Authorization
	 * 				  "false" no authorization
	 */
	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer	roleResource;
		boolean		result;
		

		roleResource = getContainer().getRoleResourceContainer();
		
		result = super.isEnableRole();
		
		// The loop stops checking once the result is already false. Role 23 is required on top of
		// the parent's checks.
		for (int i = 0; result && i < ROLE.length; i++) {
			result  &= roleResource.checkAuthority(ROLE[i]);
		}
		// Backup is always disabled on the local host, whatever roles are held.
		result &= (!getContainer().getSystemParamContainer().isLocalHost());
		return result;
	}
	
	/**
	 * Check the PP of backup keys
	 * @return result "true" Enabled
	 * 				  "false" Disabled
	 */
	@Override
	protected boolean isEnablePP() {
		boolean		bResult	    = true;
		SJctrLicenseContainer license;
		
		license = getContainer().getLisenceContainer();
		
		bResult = super.isEnablePP();
		// The encryption license is needed in addition to the parent's license check.
		bResult &= license.checkPP(SJctrLicenseContainer.PPID_ENCRYPTION);
		
		return bResult;
	}
}
