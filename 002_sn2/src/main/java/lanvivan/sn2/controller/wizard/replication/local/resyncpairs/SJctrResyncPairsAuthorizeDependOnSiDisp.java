/*
 * Narrows the parent's resync license rule by chaining onto its isEnablePP, while the role check
 * is inherited unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * Resync authority that additionally requires HOMRCF or HMRCF.
 */
public class SJctrResyncPairsAuthorizeDependOnSiDisp extends SJctrResyncPairsAuthorize{
    /**
     * PPのライセンスを判定する。
     * @return 有効ならtrue
     */
    @Override
    protected boolean isEnablePP(){
        SJctrLicenseContainer license = getContainer().getLisenceContainer();
        // The parent already accepts any of four licenses; ANDing with HOMRCF or HMRCF here means
        // that QS or DSS alone, for example, no longer enables resync.
        boolean result = super.isEnablePP();
        // HOMRCF、HMRCFのいずれかが必要
        boolean resultohterpp = false;
        resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HOMRCF);
        resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HMRCF);
        result &= resultohterpp;
        return result;
    }
}
