/*
 * Tightens the base local-replication authorization for resync. Both overrides start from the base
 * result and AND in one more requirement, a role authority check or a license check, so neither
 * can enable what the base rejects.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaAuthorizeBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

public class SJctrResyncPairsAuthorize extends SJctrLReplicaAuthorizeBase{
    /**
     * ロール権限を判定する。
     * @return 有効ならtrue
     */
    @Override
    protected boolean isEnableRole(){
        SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
        boolean result = super.isEnableRole();
        // Authority 102 is required on top of the base role result; if either fails, this returns
        // false.
        result &= roleResource.checkAuthority(102);
        return result;
    }
    /**
     * PPのライセンスを判定する。
     * @return 有効ならtrue
     */
    @Override
    protected boolean isEnablePP(){
        SJctrLicenseContainer license = getContainer().getLisenceContainer();
        boolean result = super.isEnablePP();
        // HOMRCF、HMRCF、QS、DSSのいずれかが必要
        boolean resultohterpp = false;
        // The four license checks are ORed, so any one suffices, and that result is then ANDed
        // with the base PP result.
        resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HOMRCF);
        resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HMRCF);
        resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_QS);
        resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_DSS);
        result &= resultohterpp;
        return result;
    }
}
