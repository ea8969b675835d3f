/*
 * Decides whether the verification-interrupt wizard may run. chkResource needs both the HM flag
 * from SJctrDataController and a local host, chkRole needs authority 155, and chkPP always passes.
 * setContainer must be called first, because chkResource and chkRole read _container.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptverificationtask;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * <PRE>
 * Resource     ： HM、且つlocal
 * PPlicense		： なし
 * </PRE>
 */
public class SJctrInterruptVerificationTaskAuthorize implements SJctrAuthorize {

	private SJctrAuthorizeContainer _container;

	public SJctrInterruptVerificationTaskAuthorize(){
		super();
	}

	@Override
	public boolean chkResource() {
		// Both conditions must hold. For example, HM on a remote host returns false.
		return SJctrDataController.isHM() && _container.getSystemParamContainer().isLocalHost();
	}

	@Override
	public boolean chkRole() {
		boolean rtn = true;

		// Missing authority 155 turns the default true into false.
		if(!_container.getRoleResourceContainer().checkAuthority(155)){
			rtn = false;
		}
		return rtn;
	}

	@Override
	public boolean chkPP() {
		return true;
	}

	@Override
	public SJcMessage getLastReason() {
		// The same fixed message is returned whichever check failed.
		return new SJcMessage("0", "0", "0");
	}

	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		_container = container;

	}

}
