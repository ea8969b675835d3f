/*
 * Decides whether the shred-interrupt wizard may run, reading license, host and role data from the
 * container that setContainer stores. setContainer must be called before chkPP or chkRole because
 * both read _container. chkResource always passes.
 */
package lanvivan.sn2.controller.wizard.cvs.interruptshreddingtask;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;

/**
 * <PRE>
 * InterruptShreddingTaskのAuthorizer
 * Resource     ： なし
 * PPlicense		： シュレッドライセンス（ローカルホスト以外はSNライセンスも必要）
 * </PRE>
 */
public class SJctrInterruptShreddingTaskAuthorize implements SJctrAuthorize{
	private SJctrAuthorizeContainer _container;

	@Override
	public boolean chkPP() {
		boolean rtn = false;

		// The shred license sets the result to true, but the check below can still reset it.
		if(_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SHRED)){
			rtn = true;
		}

		// 　ホストでなかったらSmartNetLicenseがなければ動作NG
		if(!_container.getSystemParamContainer().isLocalHost() &&
				!_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN)){
			// Off the local host the SN license is also required. For example, a remote host with
			// a shred license and no SN license gives false.
			rtn = false;
		}

		return rtn;
	}

	@Override
	public boolean chkResource() {
		return true;
	}

	@Override
	public boolean chkRole() {
		boolean rtn = false;

		// Only authority 52 grants the role; otherwise rtn stays false.
		if(_container.getRoleResourceContainer().checkAuthority(52)){
			rtn = true;
		}

		return rtn;
	}

	@Override
	public SJcMessage getLastReason() {
		// The same fixed message comes back whichever check failed.
		return new SJcMessage("0", "0", "0");
	}

	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		_container = container;
	}
}
