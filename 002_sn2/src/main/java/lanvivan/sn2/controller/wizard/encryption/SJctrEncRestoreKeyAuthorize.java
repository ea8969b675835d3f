package lanvivan.sn2.controller.wizard.encryption;

import lanvivan.sn2.controller.wizard.encryption.forcerestorekeys.SJctrForceRestoreKeysAuthorize;

/**
 * Controller: Restore Encryption Keys Authorize 
 */
public class SJctrEncRestoreKeyAuthorize extends SJctrForceRestoreKeysAuthorize{
	/**
	 * Check roll authority for button control.<br>
	 * @return "true":Enable button
	 * 
	 */
	@Override
	protected boolean isEnableRole(){
		boolean	result;
		boolean existResult;
		
		result = super.isCheckedRestoreKeysRole();
		
		existResult = super.isEnableRole();
		
		// Either check is enough: the button is enabled when the restore-keys role is held or the
		// parent's role check passes. The non-short-circuit | always runs both checks.
		result = result | existResult;
		
		return result;
	}
}
