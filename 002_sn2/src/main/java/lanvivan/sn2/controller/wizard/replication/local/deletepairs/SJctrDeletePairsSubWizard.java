/*
 * Checks the pairs chosen for deletion and builds the confirmation page. constructConfirmData
 * reads the selection cached under KEY_SELECTED_SVOL, which is the key that the delete-pairs item
 * listener puts in its message. It rejects a null or empty selection, resolves the selection
 * against all pair info, and derives one copy type. It applies the FICON mix check only for copy
 * type 0, checks pair status, then caches an SJctrDeletePairsConfirmData and hands it to
 * SJctrDeletePairsAC before adding the confirm page. checkModelData, checkPairStatusAndAbleDelete
 * and the TI-warning accessors are the points the TI subclass overrides. getModelDirect lists
 * eight model fetches, each built with no range and an empty filter list.
 */
package lanvivan.sn2.controller.wizard.replication.local.deletepairs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrDeletePairsSubWizard extends SJctrSubWizard {

    /**
     * Task title key, passed to SJctrGuidance by getTaskNameGuidance.
     */
    public static final String TITLE = "DELETE_PAIR";	//$NON-NLS-1$

    /**
     * Confirm data-controller class, used both to look up related display data and as the value of
     * getConfirmClass.
     */
    protected static final Class<?> CONFIRM_DC = SJctrDeletePairsConfirmDC.class;

    //=======================================================================
    /**
     * If success construct ConfirmDataController, then call addConfirmData.
     * If failed construct, then throw exception.
     * @param SJctrWizardWindowDC WizardWindow DataController
     * @throws  SJcException
     */
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // Each SJcException raised inside this block is caught below and re-thrown as a converted
        // logical error; other exception types pass through unchanged.
        try {

            //
            // Get Controller and DataController
            //
            SJctrUserController uc = wizard.getOwner();
            // This related display object is passed unchanged to addConfirmData at the end.
            SJctrRelatedDispDataObject related  = uc.getRelatedDispData(CONFIRM_DC);

            // Control
            SJctrDeletePairsAC applyCntl = new SJctrDeletePairsAC();

            // The wizard window DC is obtained again through the user controller instead of using
            // the parameter directly; its proxy holds both the cache read below and the one
            // written later.
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            SJctrWizardWindowDC wizardWindowDC = (SJctrWizardWindowDC)uc.getDataController(wizardWindowRelateDisp);


            //
            // Get Inherited SelectedRowData
            //
            List<SJmoLocalReplicationPairVolInfo> selSvolId
            = (List<SJmoLocalReplicationPairVolInfo>)wizardWindowDC.getProxy().getCache( "KEY_SELECTED_SVOL" );
            // A null selection is logged and aborted with error 209/22/107002 before any model
            // data is touched.
            if( null == selSvolId ) {
                wizardWindowDC.getLogUty().putlog( "constructConfirmData", "Inherited data list is null." );
                SJctrError err = new SJctrError( 209, 22, 107002 );
                SJcException exp = err.createException();
                throw exp;
            }
            // An empty list gets the same error as null, so at least one selected pair is a
            // precondition for every later step.
            if( 0 == selSvolId.size() ) {
                wizardWindowDC.getLogUty().putlog( "constructConfirmData", "Size of inherited data list is zero." );
                SJctrError err = new SJctrError( 209, 22, 107002 );
                SJcException exp = err.createException();
                throw exp;
            }


            //
            // Check KEY_SJMO_LRPLICA_DETAIL exists.
            //
            SJctrReplicationUtility.chkCacheLReplicaDetailData(wizardWindowDC);


            //
            // Check and get exist PairVolInfo
            //
            SJmoLocalReplicationPairVolInfoMgr allPairVolInfo = SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(wizardWindowDC);
            // The base version resolves the selection against the full pair manager, while the TI
            // subclass returns the selection unchanged.
            List<SJmoLocalReplicationPairVolInfo> pairVolInfo
            = checkModelData( selSvolId, allPairVolInfo, wizardWindowDC );


            //
            // Check and get CopyType
            //
            int copytype = checkCopyTypeForLocalPairVol( pairVolInfo, wizardWindowDC );


            //
            // Check Ficon volume contain in selected data list
            //
            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(wizardWindowDC);
            // The FICON/normal mix check runs only for copy type 0; other copy types skip it.
            if( 0==copytype ) {
                SJctrReplicationUtility.checkSimfPairMixFiconAndNormal( pairVolInfo, ldevDetailList );
            }


            //
            // Check Pair status and determine enable for delete
            //
            checkPairStatusAndAbleDelete( pairVolInfo, allPairVolInfo, copytype, wizardWindowDC );


            //
            // Construct Confirm-Data
            //
            SJctrDeletePairsConfirmData confirmData = new SJctrDeletePairsConfirmData();
            // The cached list always holds exactly this one confirm data object, stored under its
            // class as the cache key.
            List<SJctrDeletePairsConfirmData> confirmDataList = new ArrayList<SJctrDeletePairsConfirmData>();

            confirmData.setPairsInfo( pairVolInfo );
            // The narrowing to short is reached only for values other than -1, because
            // checkCopyTypeForLocalPairVol throws on -1.
            confirmData.setCopyType( (short) copytype );
            confirmData.setNeedData(wizardWindowDC);
            // This must follow checkPairStatusAndAbleDelete, because the TI subclass sets the flag
            // during that check; in this class the getter returns false.
            confirmData.setTiPairDeleteWarning(getTiPairDeleteWarning());
            confirmDataList.add(confirmData);
            // The object cached here is the same instance that is given to the apply control on
            // the next statement.
            wizardWindowDC.getProxy().putCache( SJctrDeletePairsConfirmData.class, confirmDataList );

            // The apply control and the cache share one confirm data instance.
            applyCntl.setApplyData(confirmData);
            //
            // add Confirm-Page
            //
            wizard.addConfirmData( applyCntl, related );


        } catch( SJcException exp ) {
            // Whatever error code the original exception carried, it is rethrown after conversion
            // with 107002 passed in.
            throw SJctrReplicationUtility.convLReplicaLogicalErr( exp, 107002 );
        }

    }


    /**
     * The wizard window DC parameter is not used here; only the selection and the manager reach
     * the utility.
     */
    public List<SJmoLocalReplicationPairVolInfo> checkModelData( List<SJmoLocalReplicationPairVolInfo> selectedId, SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, SJctrWizardWindowDC wizardWindowDC ) {
        return SJctrReplicationUtility.checkAndGetExistPairVolInfo( selectedId, allPairVolInfo );
    }


    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getClassList()
     */
    public Class<?>[] getClassList() {

        // Returns an empty array, so no classes are listed.
        Class<?>[] Class = {  };
        return Class;
    }


    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.SJctrSubWizard#getTaskNameGuidance()
     */
    public SJctrGuidance getTaskNameGuidance() {
        // Task name guidance is built from the "COMMON" key and TITLE.
        SJctrGuidance guidance = new SJctrGuidance(
                "COMMON", 
                TITLE
        );
        return guidance;
    }


    /**
     * 
     * @return SJmoGetDirect class Set
     */
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        // Each block below wraps one model kind with a null range and a fresh empty filter list,
        // which gives eight wrappers in all.
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();


        // These three locals are reused by every block; only the kind object differs between
        // blocks.
        SJmoGetDirect direct;

        SJmoGetKind_IF kind;
        SJmoGetRange_IF range;
        ArrayList<SJmoSearchTerm_IF> filterList;

        // SJmoGetLocalReplicationPairVolInfoMgr
        kind = new SJmoGetLocalReplicationPairVolInfoMgr();
        // A null range together with the empty filter list built on the next line means no range
        // or filter terms are given for this kind.
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF> ();
        direct = new SJmoGetDirect( kind, range, filterList );
        set.add( new SJctrGetDirectWrapper(direct) );

        // SJmoGetPoolNameInfo
        kind = new SJmoGetPoolNameInfo();
        range = null;
        // A new list is created for each block, so the wrappers never share a filter list object.
        filterList = new ArrayList<SJmoSearchTerm_IF> ();
        direct = new SJmoGetDirect( kind, range, filterList );
        set.add( new SJctrGetDirectWrapper(direct) );

        // SJmoGetLdevDetail
        kind = new SJmoGetLdevDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF> ();
        direct = new SJmoGetDirect( kind, range, filterList );
        set.add( new SJctrGetDirectWrapper(direct) );

        // SJmoGetLdevNicknameInfo
        kind = new SJmoGetLdevNicknameInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF> ();
        direct = new SJmoGetDirect( kind, range, filterList );
        set.add( new SJctrGetDirectWrapper(direct) );

        // SJmoGetClprInfo
        kind = new SJmoGetClprInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF> ();
        direct = new SJmoGetDirect( kind, range, filterList );
        set.add( new SJctrGetDirectWrapper(direct) );

        // SJmoGetLdevLuseInfo
        kind = new SJmoGetLdevLuseInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF> ();
        direct = new SJmoGetDirect( kind, range, filterList );
        set.add( new SJctrGetDirectWrapper(direct) );

        // SJmoGetPoolDetail
        kind = new SJmoGetPoolDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF> ();
        direct = new SJmoGetDirect( kind, range, filterList );
        set.add( new SJctrGetDirectWrapper(direct) );

        // SJmoGetSnapshotSetInfoMgr
        kind = new SJmoGetSnapshotSetInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF> ();
        direct = new SJmoGetDirect( kind, range, filterList );
        set.add( new SJctrGetDirectWrapper(direct) );

        // The returned set holds the wrappers for all eight kinds added above.
        return set;
    }


    /**
     * Returns the single copy type shared by all given pairs, or throws: null input gives 107002
     * and a mixed selection gives 106114.
     */
    protected int checkCopyTypeForLocalPairVol( List<SJmoLocalReplicationPairVolInfo> pairExist, SJctrWizardWindowDC wizardWindowDC ) {

        if( null==pairExist ) {
            wizardWindowDC.getLogUty().putlog( "checkCopyTypeForLocalPairVol", "Pair info is null." );
            SJctrError err = new SJctrError( 209, 22, 107002 );
            SJcException exp = err.createException();
            throw exp;
        }


        int copytype = SJctrReplicationUtility.checkCopyTypeForLocalPairVolList(pairExist);
        // The utility signals a selection that mixes copy types with -1, which is turned into
        // error 106114 here.
        if( -1 == copytype ) {
            wizardWindowDC.getLogUty().putlog( "checkCopyTypeForLocalPairVol", "Selected pair is mix." );
            SJctrError err = new SJctrError( 209, 22, 106114 );
            SJcException exp = err.createException();
            throw exp;
        }


        // Any value other than -1 is returned as-is, and the caller uses 0 to trigger the FICON
        // check.
        return copytype;
    }


    /**
     * The base status check rejects null inputs and then delegates to the utility with
     * DELETE_PAIR_STATUS_PASS and the copy type.
     */
    protected void checkPairStatusAndAbleDelete(
            List<SJmoLocalReplicationPairVolInfo> pairExist,
            SJmoLocalReplicationPairVolInfoMgr allPairVolInfo, 
            int copytype,
            SJctrWizardWindowDC wizardWindowDC ) {

        // Either list being null is treated as missing data and gets error 107002.
        if( null==pairExist || null==allPairVolInfo ) {

            wizardWindowDC.getLogUty().putlog( "checkPairStatus", "Pair info is null." );
            SJctrError err = new SJctrError( 209, 22, 107002 );
            SJcException exp = err.createException();
            throw exp;
        }


        // The copy type is passed on so that the utility receives it together with the
        // DELETE_PAIR_STATUS_PASS table.
        SJctrReplicationUtility.checkLocalPairVolStatus(
                pairExist, 
                allPairVolInfo, 
                SJctrReplicationDataMacro.DELETE_PAIR_STATUS_PASS, 
                copytype ); 

    }
    
    /**
     * Returns CONFIRM_DC.
     */
    public Class<?> getConfirmClass() {
        return CONFIRM_DC;
    }

    /**
     * The base class always reports false; the TI subclass returns its stored flag instead.
     */
    public boolean getTiPairDeleteWarning()  {
        return false;
    }

    /**
     * The body is empty in this class; only the TI subclass stores the value.
     */
    public void setTiPairDeleteWarning(boolean tiPairDelWarn) {

    }
}
