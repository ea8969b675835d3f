/*
 * Restricts UR pair creation to users whose license and role both allow it; each check ANDs an
 * extra condition onto the base class result.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * ＵＲペア作成の権限の検証を行う。
 *
 */
public class SJctrCreateURPairsAuthorize extends SJctrLReplicaAuthorizeBase {

    @Override
	protected boolean isEnablePP() {
		boolean ret = super.isEnablePP();
		
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		// The license passes only for HORC together with HUR, or HRC together with HURMF. Either
		// combination is enough, but a false base result stays false.
		boolean resultohterpp = false;

		// いずれかのライセンスの組み合わせが検出された場合有効とする。
		if (license.checkPP(SJctrLicenseContainer.PPID_HORC)
			&& license.checkPP(SJctrLicenseContainer.PPID_HUR)) {
			resultohterpp = true;
		} else if (license.checkPP(SJctrLicenseContainer.PPID_HRC)
				&& license.checkPP(SJctrLicenseContainer.PPID_HURMF)) {
			resultohterpp = true;
		}
		ret &= resultohterpp;
		return ret;
	}

	@Override
	protected boolean isEnableRole() {
		boolean ret = super.isEnableRole();
		// The role check also requires authority 111 from the role resource container.
		ret &= getContainer().getRoleResourceContainer().checkAuthority(111);
		return ret;
	}
	
}
