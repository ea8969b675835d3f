/*
 * Narrows the inherited resync check, so the PP test passes only when the parent's check passes
 * and the HORC or HRC license is present.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;

public class SJctrResyncTCPairsAuthorize extends SJctrResyncPairsAuthorize {

	/**
	 * check PP.
	 * @return	If the target pp exists, return true. Else, return false.
	 */
	@Override
	protected boolean isEnablePP() {
		// ANDing onto this result keeps every condition of the parent.
		boolean ret = super.isEnablePP();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		boolean resultohterpp = false;
		boolean pp_tc   = false;
		boolean pp_tcmf = false;
		pp_tc   = license.checkPP(SJctrLicenseContainer.PPID_HORC);
		pp_tcmf = license.checkPP(SJctrLicenseContainer.PPID_HRC);
		resultohterpp = pp_tc | pp_tcmf;
		ret &= resultohterpp;
		return ret;
	}

}
