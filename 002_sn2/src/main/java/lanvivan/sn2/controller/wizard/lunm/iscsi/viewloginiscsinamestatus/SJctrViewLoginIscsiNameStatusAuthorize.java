/*
 * Authorization for the login-status dialog; the role and PP checks return the iSCSI base class's
 * result and add no conditions of their own.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.viewloginiscsinamestatus;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiAuthorizeBase;

public class SJctrViewLoginIscsiNameStatusAuthorize 
	extends SJctrIscsiAuthorizeBase
{
	@Override
	protected boolean isEnableRole() {
		
		boolean ret = super.isEnableRole();
		
		return ret;
	}
	
	@Override
	protected boolean isEnablePP() {
		
		boolean ret = super.isEnablePP();
		
		return ret;
	}
}
