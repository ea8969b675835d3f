/*
 * Decides whether an encryption-wizard button is enabled by combining license, role and resource
 * checks, each read from the shared container. The role check requires every storage role and at
 * least one encryption read role. If that fails, a vendor-specific fallback can still grant access
 * through any maintenance role. The license check applies only to non-local connections, and the
 * resource check always allows.
 */
package lanvivan.sn2.controller.wizard.encryption;

import lanvivan.sn2.com.utility.SJcProductUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * Controller:Encryption Authorize 
 */
public class SJctrEncryptionAuthorize extends SJctrDefaultAuthorize{
	/**
	 * Every ID here must be held, because isEnableRole combines them with AND.
	 */
	private static final int[]	ENC_READ_ROLE_STORAGE	= new int[]{
			32
	};
	/**
	 * Holding any one of these IDs is enough, because they are combined with OR.
	 */
	private static final int[]	ENC_READ_ROLE			= new int[]{
			20,
			21,
			22,
			23,
			24
	};
	private static final int[]	VENDER_MAINTE_ROLE	= new int[]{
			128,
			129,
			130,
			131,
			132,
			154,
			134,
			135,
			136,
			139,
			140,
			141,
			142,
			144,
			145,
			147,
			148,
			151,
			152,
			153,
			155,
			156
	};
	
	
	/**
	 * Check ProtectionPlan for button control.<br>
	 * @return "true":Enable button
	 * 
	 */
	@Override
	protected boolean isEnablePP() {
		boolean		result	    = true;
		SJctrLicenseContainer license;
		SJctrSystemParamContainer sysCtnr;
		
		license = getContainer().getLisenceContainer();
		sysCtnr = getContainer().getSystemParamContainer();
		
		// On a local host the license check is skipped, so result stays true.
		if (sysCtnr.isLocalHost() == false) {
			result &= license.checkPP(SJctrLicenseContainer.PPID_SN);
		}
		
		return result;
	}
	
	/**
	 * Check roll authority for button control.<br>
	 * @return "true":Enable button
	 * 
	 */
	@Override
	protected boolean isEnableRole(){
		SJcRoleResourceContainer roleResource;
		boolean					 result;
		boolean					 storageresult;
		boolean					 encryptionresult;
		
		roleResource = getContainer().getRoleResourceContainer();
		result = true;
		storageresult = true;
		encryptionresult = false;
		
		// storageresult starts true and is ANDed, so one missing ID disables the button; an empty
		// array would leave it true.
		for (int i = 0; i < ENC_READ_ROLE_STORAGE.length; i++) {
			storageresult &= roleResource.checkAuthority(ENC_READ_ROLE_STORAGE[i]);
		}
		
		// encryptionresult starts false and is ORed, so holding only 22, for example, gives true.
		for (int i = 0; i < ENC_READ_ROLE.length; i++) {
			encryptionresult |= roleResource.checkAuthority(ENC_READ_ROLE[i]);
		}
		
		result = storageresult & encryptionresult;
		
		// The fallback runs only when the normal check failed, and only for the matching vendor
		// ID.
		if (result != true) {
			if (SJcProductUty.getVenderID().equals("HPE")) {
				result |= this.hasVenderMainteRole();
			}
		}
		
		return result;
	}
	
	/**
	 * Check the resource for updating.<br>
	 * @return "true":Enable button
	 * 
	 */
	@Override
	protected boolean isEnableResource() {
		boolean rtn = true;

		return rtn;
	}
	
	protected boolean hasVenderMainteRole(){
		boolean	bResult = false;
		SJcRoleResourceContainer roleResource;
		
		roleResource = getContainer().getRoleResourceContainer();
		
		// Returns true if the user holds any one listed ID, and false if none.
		for (int i = 0; i < VENDER_MAINTE_ROLE.length; i++) {
			bResult |= roleResource.checkAuthority(VENDER_MAINTE_ROLE[i]);
		}
		
		return bResult;
	}
}
