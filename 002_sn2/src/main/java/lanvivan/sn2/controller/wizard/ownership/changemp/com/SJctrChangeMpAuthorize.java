/*
 * Authorizes the MP-change function. On the local host the license check always passes; elsewhere
 * it needs the SN program product. Resource checks always pass, and the role check asks the
 * container for authority 41. setContainer must be called before any check, since each check reads
 * _container.
 */
package lanvivan.sn2.controller.wizard.ownership.changemp.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

public class SJctrChangeMpAuthorize implements SJctrAuthorize {

	@Override
	public boolean chkPP() {
		boolean rtn = true;
		// The license lookup is skipped entirely when the system parameters report the local host.
		if(!_container.getSystemParamContainer().isLocalHost()){
			if(!_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN)){
				rtn = false;
			}
		}
		return rtn;
	}

	@Override
	public boolean chkResource() {
		//リソース制御の機能はないのでtrueを返す
		return true;
	}

	@Override
	public boolean chkRole() {

		return _container.getRoleResourceContainer().checkAuthority(41);
	}

	@Override
	public SJcMessage getLastReason() {
		return new SJcMessage("0","0","0");
	}

	private SJctrAuthorizeContainer _container;

	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		_container = container;
	}



}
