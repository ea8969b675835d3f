/*
 * Checks, when given a new authorization container, whether the license and role keys 60 and 32
 * permit this operation, and keeps the answers in fields. setContainer is the only place they are
 * assigned. chkPP, chkRole and chkResource return them, and they are true by default.
 */
package lanvivan.sn2.controller.wizard.uvm.com.authorize;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrUvmVolSetAuthorize implements SJctrAuthorize
{
	
	private boolean result_role = true;
	private boolean result_pp = true;
	private boolean result_resource = true;
	private SJcMessage reason = null;
	
	private SJctrAuthorizeContainer container = new SJctrAuthorizeContainer();

	
	@Override
	public void setContainer(SJctrAuthorizeContainer container_new)
	{
		// A container equal to the current one leaves all cached answers untouched.
		if(this.container.equals(container_new)){
			return;
		}
		
		this.container = container_new;
		SJctrSystemParamContainer systemParam = this.container.getSystemParamContainer();
		SJctrLicenseContainer ppcontainer = this.container.getLisenceContainer();
		
		// The license outcome is refreshed only off localhost.
		if(!systemParam.isLocalHost())
			this.result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
				
		SJcRoleResourceContainer rolecontainer = this.container.getRoleResourceContainer();
		
		// the role needs this operation's key as well as key 32
		this.result_role = rolecontainer.checkAuthority(60);
		// Example: key 60 denied and key 32 granted gives false.
		this.result_role &= rolecontainer.checkAuthority(32);
	}
	

	@Override
	public boolean chkPP()
	{
		return this.result_pp;
	}

	@Override
	public boolean chkResource()
	{
		return this.result_resource;
	}

	@Override
	public boolean chkRole()
	{
		return this.result_role;
	}


	@Override
	public SJcMessage getLastReason()
	{
		return this.reason;
	}
}
