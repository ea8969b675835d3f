package lanvivan.sn2.controller.wizard.replication.remote.createpairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * ＴＣペア作成の権限の検証を行う。
 * <p>
 * The base replica checks, a TrueCopy license (HORC or HRC) and authority 111 are all needed.
 * </p>
 */
public class SJctrCreatePairsAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnablePP() {
		// The base checks must pass as well; the license check below can only narrow the result.
		boolean ret = super.isEnablePP();

		SJctrLicenseContainer license = getContainer().getLisenceContainer();

		// TrueCopy または TrueCopy MF のライセンスがあれば有効とする。
		boolean resultohterpp = license.checkPP(SJctrLicenseContainer.PPID_HORC)
				| license.checkPP(SJctrLicenseContainer.PPID_HRC);
		// Either of the two licenses is enough, since the checks are joined with a
		// non-short-circuit OR.
		ret &= resultohterpp;
		return ret;
	}

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		boolean ret = super.isEnableRole();
		// ペア作成の権限
		ret &= roleResource.checkAuthority(111);
		return ret;
	}
}
