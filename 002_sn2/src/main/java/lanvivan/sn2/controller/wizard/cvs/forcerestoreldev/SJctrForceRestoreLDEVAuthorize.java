/*
 * Grants or refuses the force-restore LDEV wizard through three checks that use the container
 * given by setContainer. The program-product check always passes. The resource check passes only
 * when the session is on the local host, and the role check passes only when authority 156 is
 * granted.
 */
package lanvivan.sn2.controller.wizard.cvs.forcerestoreldev;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;

public class SJctrForceRestoreLDEVAuthorize implements SJctrAuthorize {

	/**
	 * Set only through setContainer; chkResource and chkRole dereference it, so setContainer must
	 * be called before either check.
	 */
	protected SJctrAuthorizeContainer _container;

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkPP()
	 */
	@Override
	public boolean chkPP() {
		return true;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkResource()
	 */
	@Override
	public boolean chkResource() {

		//ローカルホスト（操作端末）にログインしている場合のみ本ウィザードは起動できる

		boolean rtn = _container.getSystemParamContainer().isLocalHost();
		return rtn;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#chkRole()
	 */
	@Override
	public boolean chkRole() {
		boolean rtn = false;
		// The result is exactly what checkAuthority returns for authority 156; the if/else only
		// copies it into rtn.
		if (_container.getRoleResourceContainer().checkAuthority(156)) {
			rtn = true;
		} else {
			rtn = false;
		}
		return rtn;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#getLastReason()
	 */
	@Override
	public SJcMessage getLastReason() {
		// Builds a new message with "0" for all three arguments, whichever check ran last.
		return new SJcMessage("0", "0", "0");
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.SJctrAuthorize#setContainer(lanvivan.sn2.controller.com.SJctrAuthorizeContainer)
	 */
	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		_container = container;
	}

}
