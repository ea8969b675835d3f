/*
 * Authorization checks for the expand operation; every check except chkResource reads from the
 * container given to setContainer, so that must be called first. chkPP passes on the local host
 * and elsewhere only if the license container has PPID_SN. chkRole asks the role container about
 * authority 48. chkResource always passes, and getLastReason returns a new message each time.
 */
package lanvivan.sn2.controller.wizard.vvol.expandvvol.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

public class SJctrExpandVvolAuthorize implements SJctrAuthorize {

	private SJctrAuthorizeContainer _container;

	public boolean chkPP() {
		boolean rtn = true;

		// ローカルホスト以外ではライセンスが必要
		if (!_container.getSystemParamContainer().isLocalHost() && (!_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN))) {
			rtn = false;
		}
		return rtn;
	}

	public boolean chkResource() {
		return true;
	}

	public boolean chkRole() {
		return _container.getRoleResourceContainer().checkAuthority(48);
	}

	public SJcMessage getLastReason() {
		return new SJcMessage("0", "0", "0");
	}

	public void setContainer(SJctrAuthorizeContainer container) {
		_container = container;
	}
}
