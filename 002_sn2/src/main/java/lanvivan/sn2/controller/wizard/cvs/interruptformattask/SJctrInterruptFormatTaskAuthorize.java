/*
 * Authorizes the interrupt-format task. The PP and resource checks always pass, and only the role
 * check depends on the container. The last reason is always the same fixed message.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptformattask;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;


public class SJctrInterruptFormatTaskAuthorize implements SJctrAuthorize{

	/**
	 * Must be set through setContainer before chkRole is called, because chkRole dereferences it.
	 */
	private SJctrAuthorizeContainer _container;
	@Override
	public boolean chkPP() {
		boolean rtn = true;
		
		return rtn;
	}
	
	@Override
	public boolean chkResource() {
		boolean rtn = true;
		
		return rtn;
	}
	
	@Override
	public boolean chkRole() {
		boolean rtn = false;

		// Holding either of the two authorities is enough.
		if(  _container.getRoleResourceContainer().checkAuthority(154) 
				|| _container.getRoleResourceContainer().checkAuthority(133)){
			rtn = true;
		}
		return rtn;
	}
	
	
	@Override
	public SJcMessage getLastReason() {
		return new SJcMessage("0", "0", "0") ;
	}
	
	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		_container = container;
	}
	
}
