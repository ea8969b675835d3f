/*
 * Narrows the base authorization for the operate-pairs action. The role check also requires
 * authority 101 from the role resource container, and the program-product check also requires the
 * PPID_DSS license; each result is combined with the inherited one by logical AND.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * 指定したペアに対して一連の操作を行う権限を扱うクラスです。
 * 
 * 
 */
public class SJctrOperatePairsAuthorize extends SJctrLReplicaAuthorizeBase {

	@Override
	protected boolean isEnableRole() {
		SJcRoleResourceContainer roleContainer = getContainer().getRoleResourceContainer();
		
		boolean result = super.isEnableRole();
		// The &= operator does not short-circuit, so checkAuthority is still called when the
		// inherited check has already failed.
		result &= roleContainer.checkAuthority( 
				101);
		return result;
	}
	
	@Override
	protected boolean isEnablePP() {
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		
		boolean result = super.isEnablePP();

		boolean resultohterpp = false;
		// Starting from false and OR-ing in the result means this is true only when checkPP
		// succeeds for PPID_DSS.
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_DSS);
		result &= resultohterpp;
		return result;
  }

}
