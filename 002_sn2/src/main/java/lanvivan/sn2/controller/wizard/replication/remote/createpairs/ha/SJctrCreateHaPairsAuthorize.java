/*
 * Allows the HA pair creation wizard only when the base checks pass, the PPID_GAD license is
 * present and authority 111 is granted.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;

/**
 * GADペア作成ウイザードチェック
 */
public class SJctrCreateHaPairsAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnablePP() {

		boolean ret = super.isEnablePP();

		// PP判定 GAD PPが導入されているか否か
		boolean ha = getContainer().getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_GAD);
		// &= keeps a false result from the base check even when the license is present.
		ret &= ha;

		return ret;
	}

	@Override
	protected boolean isEnableRole() {

		boolean ret = super.isEnableRole();

		// GAD新規ペア作成ポリシチェック
		ret &= getContainer().getRoleResourceContainer().checkAuthority(111);

		return ret;

	}

}
