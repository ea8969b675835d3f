/*
 * A TI-mode variant of the delete-pairs sub-wizard that reuses the base construction flow with
 * three changes. It skips resolving the selection against the full pair list. It replaces the
 * status check with TI utility checks. It records a warning flag when checkClonePairStatusCopy
 * returns true. The flag is set inside checkPairStatusAndAbleDelete and read by the base
 * constructConfirmData when it fills the confirm data, so the base call order carries it to the
 * page.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

/**
 * Class for TI Mode
 */
public class SJctrDeletePairsSubWizardForTI  extends SJctrDeletePairsSubWizard {
   
    /**
     * Starts false and is only ever set to true within this class, so once set it stays true on
     * this instance for later runs.
     */
    private boolean tiPairDeleteWarning = false;
     /**
     * If success construct ConfirmDataController, then call addConfirmData.
     * If failed construct, then throw exception.
     * @param SJctrWizardWindowDC WizardWindow DataController
     * @throws  SJcException
     */
    public void constructConfirmData(SJctrWizardWindowDC wizard) {
        //#####################################################################
        // Construct Confirm-Data
        //#####################################################################
        super.constructConfirmData(wizard);
    }
    
    /**
     * The selection is returned unchanged, so no lookup in allPairVolInfo happens and the TI
     * checks below receive the rows exactly as selected.
     */
    public List<SJmoLocalReplicationPairVolInfo> checkModelData( List<SJmoLocalReplicationPairVolInfo> selectedId, SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, SJctrWizardWindowDC wizardWindowDC )
    {
        return selectedId;
    }

    protected void checkPairStatusAndAbleDelete(
            List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, 
            int copytype,
            SJctrWizardWindowDC wizardWindowDC )
    {

        // This is the same null guard and error code as in the base class.
        if( null==pairExist || null==allPairVolInfo )
        {

            wizardWindowDC.getLogUty().putlog( "checkPairStatus", "Pair info is null." );
            SJctrError err = new SJctrError( 209, 22, 107002 );
            SJcException exp = err.createException();
            throw exp;
        }
        // main logic.
        SJctrTiReplicationUtility.checkSelectedPairForDelete(pairExist, allPairVolInfo);
        // pairExist is passed both as the first argument and as the third one, alongside the full
        // manager and the pass-status table.
        SJctrTiReplicationUtility.checkLocalPairVolStatus(pairExist, allPairVolInfo, pairExist, SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS, 17870995); 
        // warning logic.
        if( SJctrTiReplicationUtility.checkClonePairStatusCopy(pairExist) ) {
            // The warning is only a flag; the delete is not stopped, and the flag reaches the
            // confirm data through getTiPairDeleteWarning.
            setTiPairDeleteWarning(true);
        }    
    }
    
    /**
     * Returns the stored flag, overriding the base method that always returns false.
     */
    public boolean getTiPairDeleteWarning() {
        return tiPairDeleteWarning;
    }

    /**
     * Stores the flag that the base class's empty setter would discard.
     */
    public void setTiPairDeleteWarning(boolean tiPairDelWarn) {
        tiPairDeleteWarning = tiPairDelWarn;
    }    
    
}
