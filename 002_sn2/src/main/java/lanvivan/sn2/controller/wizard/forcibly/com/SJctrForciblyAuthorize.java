/*
 * Authorization that lets a forcible operation run only on the local host. The PP and role checks
 * always pass, and the reason message is built from three "0" strings.
 */
package lanvivan.sn2.controller.wizard.forcibly.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;

public class SJctrForciblyAuthorize implements SJctrAuthorize {

	/**
	 * Set through setContainer, which must be called before chkResource uses it.
	 */
	private SJctrAuthorizeContainer _container;

	@Override
	public boolean chkPP() {
		return true;
	}

	@Override
	public boolean chkResource() {	//local host only
		return _container.getSystemParamContainer().isLocalHost();
	}

	@Override
	public boolean chkRole() {	//User role
		return true;
	}

	@Override
	public SJcMessage getLastReason() {	//理由文 Message
		return new SJcMessage("0","0","0");
	}

	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		_container = container;
	}

}
