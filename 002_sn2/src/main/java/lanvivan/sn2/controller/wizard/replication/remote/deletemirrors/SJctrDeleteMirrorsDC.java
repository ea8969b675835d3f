/*
 * Drives a wizard step that deletes remote-replication mirrors, either mirrors picked directly or
 * mirrors derived from selected pair volumes. getModelDirect declares the data fetched for the
 * step, and checkStartData validates the lists cached by the calling screen. checkConstructData
 * checks those lists against current journal and pair data, fills the table and decides whether
 * only forced deletion is offered. checkEndData packs the table rows, chosen mode and pair
 * positions into one confirm object and caches it. Whether the top window's display ID is 13314
 * picks which cached list drives the flow.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoMirrorIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrDeleteMirrorsDC extends SJctrWizardDataController {
    /**
     * DISP_ID is passed to the parent constructor; DISP_TITLE is the guidance key that getDispName
     * resolves into the step name.
     */
    private static final int DISP_ID = 18552129;
    private static final String DISP_TITLE = "DELETE_MIRROR";
    
    /**
     * Keys under which initDataModel registers the table and delete-mode models; every check
     * method fetches them back by these same keys and casts the result, so the two must stay in
     * step.
     */
    private static final String KEY_TABLE = "COM_DEL_MIRROR_TABLE";
    private static final String KEY_DELETE_MIRROR_MODEL = "COM_DEL_MIRROR_MODEL";

    /**
     * Maps a mirror's index key to its pair's local position for mirrors built from pair data;
     * this class only adds entries, and hands the map to the confirm data in checkEndData.
     */
    private Map<String, Integer> pairPositionMap = new HashMap<String, Integer>();
    
    /**
     * The models are registered here so they exist before any check method looks them up by key
     * and casts them.
     */
    public SJctrDeleteMirrorsDC() {
        super(DISP_ID);
        this.initDataModel();
    }

    @Override
    public String getDispName() {
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds six fetch requests to the parent's set, from SJmoGetUniversalReplicatorJnlGrpMgr
        // through SJmoGetPortLunInfo. Each uses a null range and an empty filter list, so no
        // narrowing is requested.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        
        SJmoGetKind_IF kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind , range , filterList );
        set.add(new SJctrGetDirectWrapper( direct));
        
        kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind , range , filterList );
        set.add(new SJctrGetDirectWrapper( direct));
        
        kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind , range , filterList );
        set.add(new SJctrGetDirectWrapper( direct));
        
        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind , range , filterList );
        set.add(new SJctrGetDirectWrapper( direct));
        
        kind = new SJmoGetLdevDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        kind = new SJmoGetPortLunInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));
        
        return set;
    }

    private void initDataModel() {
        // Registers the three models the step uses; the footer model is registered under a literal
        // key rather than a constant.
        this.addDataObjectModel(KEY_TABLE, new SJctrDeleteMirrorsTableModel());
        this.addDataObjectModel(KEY_DELETE_MIRROR_MODEL,
                new SJctrDeleteMirrorsDataModel());
        this.addDataObjectModel("COM_FOOTER",new SJctrFooterDataModel());
    }

    @Override
    public boolean checkStartData() {
    	// ret is never changed; every failure leaves through an exception instead of a false
    	// return.
    	boolean ret = true;
    	
    	// Check selected local mirror list data
        List<?> viewDataList = (List<?>) this.getProxy().getCache("KEY_SELECTED_MIRROR");
        // The selected-mirror list is required in both flows; a null list and an empty list raise
        // the same error code.
        if(null == viewDataList){
        	// Make Exception when Inherited List Data is null
        	logUty.putlog("checkStartData", "Inherited list data is null.");
        	SJctrError err = new SJctrError(210, 22, 107001);
        	SJcException exp = err.createException();
        	throw exp;
        }
        
        if(0 == viewDataList.size()){
        	// Make Exception when Size of Inherited List Data is zero
        	logUty.putlog("checkStartData", "Size of inherited list data is zero.");
        	SJctrError err = new SJctrError(210, 22, 107001);
        	SJcException exp = err.createException();
        	throw exp;
        }
        
        // For display 13314 the selected remote volume list is also required, because
        // checkConstructData builds its mirrors from that list in this case.
        if(getTopWindow().getDisplayID() == 13314){
            // Check selected pair list data when execute on remote
            List<?> pairsList = (List<?>)this.getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
            if(null == pairsList){
                logUty.putlog("checkStartData", "Pairs list data is null.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
            }

            if(0 == pairsList.size()){
                // Make Exception when Size of Inherited List Data is zero
                logUty.putlog("checkStartData", "Size of pairs list data is zero.");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
            }
        }
        
    	return ret;
    }

    @Override
    public boolean checkConstructData() {
        try {
            // The current journal data is read once and used by both branches.
            SJmoUniversalReplicatorJnlGrpMgr allJnlInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);
            // Any display other than 13314 works from the cached mirror selection.
            if(getTopWindow().getDisplayID() != 13314){
                List<SJmoMirrorIndex> viewData = (List<SJmoMirrorIndex>) this.getProxy().getCache("KEY_SELECTED_MIRROR");
                // The result of checkAndGetExistMirrorInfo becomes the working list for every
                // later check and for the table.
                List<SJmoUniversalReplicatorJnlGrpMirror> mirrorExist = SJctrRemoteReplicationUtility.checkAndGetExistMirrorInfo(viewData, allJnlInfo);
                
                // Check Mirror
                SJctrRemoteReplicationUtility.checkMirrorTypicalVolRs(this, mirrorExist);                
                // -1 marks mixed copy types among the mirrors and is refused; any other value is
                // stored as the journal type and later copied into the confirm data.
                int jnlType = SJctrRemoteReplicationUtility.checkCopyTypeForMirror(mirrorExist, allJnlInfo);
                if(jnlType == -1){
                    logUty.putlog("checkConstructData", "Journal type is mixed.");
                    SJctrError err = new SJctrError(210, 22, 206010);
                    SJcException exp =  err.createException();
                    throw exp; 
                }
                
                // The attribute and status checks must both pass; a failure throws, with an error
                // code chosen by the display ID.
                boolean attribute = SJctrRemoteReplicationUtility.checkMirrorAttributeMaster(mirrorExist, false); 
                if(!attribute) {
                    if(13314 == this.getTopWindow().getDisplayID() ){
                        // Remote
                        logUty.putlog("constructConfirmData", "Contained invalid mirror attribute.(ErrorLevel5)");
                        SJctrError err = new SJctrError(210, 22
                                                                        ,206067);
                        SJcException exp =  err.createException();
                        throw exp;        
                    }else{
                        // Local
                        logUty.putlog("constructConfirmData", "Contained invalid mirror attribute.(ErrorLevel4)");
                        SJctrError err = new SJctrError(210, 22
                                                                        ,206006);
                        SJcException exp =  err.createException();
                        throw exp;                
                    }
                }
                
                boolean st = SJctrRemoteReplicationUtility.checkDeleteMirrorStatus(mirrorExist);
                if(!st) {
                    if(13314 == this.getTopWindow().getDisplayID() ){
                        // Remote
                        logUty.putlog("constructConfirmData", "Contained invaid Mirror Status.(ErrorLevel5)");
                        SJctrError err = new SJctrError(210, 22
                                              ,206050);
                        SJcException exp =  err.createException();
                        throw exp; 
                    }else{
                        // Local
                        logUty.putlog("constructConfirmData", "Contained invaid Mirror Status.(ErrorLevel4)");
                        SJctrError err = new SJctrError(210, 22
                                              ,206015);
                        SJcException exp =  err.createException();
                        throw exp; 
                    }
                }
                
                SJctrDeleteMirrorsDataModel dataModel = (SJctrDeleteMirrorsDataModel)this.getDataObjectModel(
                                                                                            KEY_DELETE_MIRROR_MODEL);
                dataModel.setJnlType(jnlType);
                
                // The delete mode is judged from the first mirror only; for example, a first
                // mirror with delta 0 in a halting or stopping status yields false, leaving forced
                // deletion as the only choice.
                boolean forceDel = judgeDeleteMode(mirrorExist.get(0));
                dataModel.setForceDeleteFlg(forceDel);
                
                //Set table
                SJctrDeleteMirrorsTableModel table = 
                                    (SJctrDeleteMirrorsTableModel) getDataObjectModel(KEY_TABLE);
                // These rows are what checkEndData later reads back as the mirrors to delete.
                table.setBasicDataList(mirrorExist);
            }else {
                // Get selected pairs and check
                List<SJmoUniversalReplicatorPairVolInfo> parisList = 
                        (List<SJmoUniversalReplicatorPairVolInfo>) this.getProxy().getCache(
                        "KEY_SELECTED_REMOTE_VOL");
                // In the 13314 branch the selection is pair volumes; only pairs confirmed against
                // current pair data are used to derive mirrors.
                List<SJmoUniversalReplicatorPairVolInfo> pairExist = SJctrRemoteReplicationUtility.
                checkAndGetExistUrPairVolInfo(parisList, SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this));
                
                // getMirrorListFromPair also fills pairPositionMap and returns mirrors without
                // duplicates; the list is sorted again before use.
                List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList = this.getMirrorListFromPair(pairExist, allJnlInfo);
                Collections.sort(mirrorList);
            
                //check copy type
                int copyType = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol(pairExist);
                // The copy type here comes from the pairs, not the mirrors; -1 means mixed and is
                // refused with the same code as in the other branch.
                if(copyType == -1){
                    logUty.putlog("checkConstructData", "Copytype Of Pair is mixed.");
                    throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
                                    206010);
                }
                SJctrDeleteMirrorsDataModel dataModel = (SJctrDeleteMirrorsDataModel)this.getDataObjectModel(
                                                                                            KEY_DELETE_MIRROR_MODEL);
                dataModel.setJnlType(copyType);

                // When isInitialOfMirrorAttribute holds, the attribute and status checks are
                // skipped and the flag is set false, which makes the data model preselect forced
                // deletion and disable the choice.
                if(SJctrRemoteReplicationUtility.isInitialOfMirrorAttribute(mirrorList)) {
                    // Initial mirror attribute: only forced delete
                    dataModel.setForceDeleteFlg(false);
                }else{
                    // Check mirror attribute and status
                    this.checkMirrorStateForURPair(mirrorList);
                    boolean forceDel = judgeDeleteMode(mirrorList.get(0));
                    dataModel.setForceDeleteFlg(forceDel);
                }

                //Set table
                SJctrDeleteMirrorsTableModel table = 
                                    (SJctrDeleteMirrorsTableModel) getDataObjectModel(KEY_TABLE);
                table.setBasicDataList(mirrorList);
            }
        }catch(SJcException e){
            // Any SJcException from either branch, including those thrown above, is converted with
            // 107002 before leaving.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }
        return true;
    }
    
    @Override
    public boolean checkEndData(){
        try{
            // Builds the single confirm object that the next stage reads from the cache.
            SJctrDeleteMirrorsConfirmData confirmData = new SJctrDeleteMirrorsConfirmData();
            SJctrDeleteMirrorsTableModel table = (SJctrDeleteMirrorsTableModel)this.getDataObjectModel(KEY_TABLE);
            SJctrDeleteMirrorsDataModel dataModel = (SJctrDeleteMirrorsDataModel)this.getDataObjectModel(KEY_DELETE_MIRROR_MODEL);
            SJctrComboBoxDataModel delMode = (SJctrComboBoxDataModel)dataModel.getDataModel(SJctrDeleteMirrorsDataModel.KEY_DELETE_MODE);
            // The selected combo key as a number; it is stored as the delete mode and also decides
            // whether the port resource check runs.
            int idelMode = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(delMode);
            
            List<?> selectedList = table.getAllRowData();
            // Only mode 0 runs checkMirrorPortRs over the table rows, using MRCU info and resource
            // group data; the other mode skips that check.
            if(idelMode == 0) {
                SJmoRemoteReplicationMRCUInfoMgr mrcuMgr = 
                                SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
                SJctrResourceGroupUtility rsgUty = 
                                SJctrRemoteReplicationUtility.getSJctrResourceGroupUtility(this);

                SJctrRemoteReplicationUtility.checkMirrorPortRs((List<SJmoUniversalReplicatorJnlGrpMirror>)selectedList
                        ,mrcuMgr, rsgUty);
            }
            confirmData.setMirrorsInfo( (List<SJmoUniversalReplicatorJnlGrpMirror>)selectedList );
            confirmData.setJnlType(dataModel.getJnlType());
            confirmData.setDeleteMode(idelMode);
            confirmData.setNeedData(this);
            // Carries the positions recorded by getMirrorListFromPair; nothing adds to the map in
            // the mirror-selection branch.
            confirmData.setPairPositionMap(pairPositionMap);
            
            List<SJctrDeleteMirrorsConfirmData> confirmDataList = new ArrayList<SJctrDeleteMirrorsConfirmData>();
            confirmDataList.add(confirmData);
            
            // Cached as a one-element list keyed by the confirm class.
            this.putCache(SJctrDeleteMirrorsConfirmData.class,confirmDataList);
            // Clears the finish-change flag; the data model's combo listener sets it back to true
            // when the user picks another mode.
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
        }catch(SJcException e){
            // Errors here are converted with 107003, which keeps them apart from construct-time
            // failures converted with 107002.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
        return true;
    }
    
    /**
     * Returns false only when delta is 0 and the status is in MIRROR_STAUTS_HALTING_STOPPING. For
     * example, delta 0 with a halting status gives false (forced deletion only), while a nonzero
     * delta gives true whatever the status.
     */
    private boolean judgeDeleteMode(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo){
        boolean rtn = true;
        if(mirrorInfo.getDelta() == 0){
            int iStatus = mirrorInfo.getStatus();
            if(SJctrRemoteReplicationDataMacro.MIRROR_STAUTS_HALTING_STOPPING.contains(iStatus)){
                // Halting or Stopping
                rtn = false;
            }
        }
        return rtn;
    }
    
    /**
     * Same attribute and status checks as the mirror-selection branch, but it always uses codes
     * 206067 and 206050 and builds the error through createRemoteReplicationException.
     */
    private void checkMirrorStateForURPair(List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList){
        //check Mirror Information
        SJctrRemoteReplicationUtility.checkMirrorTypicalVolRs(this, mirrorList);
        
        // Check mirror attribute
        boolean attribute = SJctrRemoteReplicationUtility.checkMirrorAttributeMaster(mirrorList, false); 
        if(!attribute) {
                // Remote
                logUty.putlog("checkConstructData", "Contained invalid mirror attribute.(ErrorLevel5)");
                throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
                                206067);  
        }
        
        //Check Mirror status
        boolean st = SJctrRemoteReplicationUtility.checkDeleteMirrorStatus(mirrorList);
        if(!st) {
            logUty.putlog("checkConstructData", "Contained invaid Mirror Status.(ErrorLevel5)");
            throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
                    206050);   
        }
    }
    
    /**
     * Overwrites the mirror's identity fields from one pair: journal ID, mirror IDs, serial, LDKC
     * and model come from the pair, and attribute and status are reset to 0.
     */
    private void mergeMirrorInfoFromPair(SJmoUniversalReplicatorJnlGrpMirror mirrorInfo
                                            , SJmoUniversalReplicatorPairVolInfo pairInfo){
        mirrorInfo.setIJnlGroupId(SJctrRemoteReplicationUtility.getJnlIdFromPair(pairInfo));
        mirrorInfo.setMirrorId(pairInfo.getMirrorId());
        mirrorInfo.setIMirrorId(pairInfo.getMirrorId());
        mirrorInfo.setAttribute(0);
        mirrorInfo.setStatus(0);
        mirrorInfo.setPairSN(pairInfo.getPairSN());
        mirrorInfo.setLdkc(pairInfo.getSLdkc());
        mirrorInfo.setModelId(pairInfo.getModelId());
        int localPairPos = SJctrRemoteReplicationUtility.getPairPos(pairInfo);
        
        // Create List for ldev
        int copyType = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVolInfo(pairInfo);
        SJmoLdevDetail ldev = 
                SJctrRemoteReplicationUtility.getSJmoLdevDetailFromUrPairInfo(pairInfo);
        
        // The LDEV-to-LU path map is rebuilt from the port LUN and LDEV data on every call, so
        // once per merged pair.
        List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
        List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
        Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = SJctrReplicationUtility.
                                                createLDEVLUPathMap(portLunList, ldevDetailList);
        
        // At position 0 the primary path is looked up from the local LDEV and the secondary path
        // is taken from the pair; at 1 it is the other way round. Any other position only logs a
        // warning and leaves both paths as they were.
        if(localPairPos == 0){
            mirrorInfo.setPDataVol(SJctrRemoteReplicationUtility.getLuPathFromLdev(ldev, copyType, ldevLUPathMap));
            mirrorInfo.setSDataVol(pairInfo.getSVolLuPath());

        }else if(localPairPos == 1){
            mirrorInfo.setPDataVol(pairInfo.getPVolLuPath());
            mirrorInfo.setSDataVol(SJctrRemoteReplicationUtility.getLuPathFromLdev(ldev, copyType, ldevLUPathMap));
            
        }else{
            SJctrLogUty.warn("SJctrDeleteMirrorsDC","mergeMirrorInfoFromPair","PairPosition is Invalid.");
        }
    }
    
    /**
     * Builds a sorted, duplicate-free mirror list from the pairs. When the pair's journal exists,
     * the mirror at the pair's mirror ID is cloned so the journal's own object is not altered.
     * Clones with attribute 0 are completed from the pair and have their position recorded; when
     * the journal is absent, a new mirror is built from the pair alone.
     */
    private List<SJmoUniversalReplicatorJnlGrpMirror> getMirrorListFromPair(List<SJmoUniversalReplicatorPairVolInfo> pairsList,
                                                                        SJmoUniversalReplicatorJnlGrpMgr allJnlInfo){
        List<SJmoUniversalReplicatorJnlGrpMirror> retList = new ArrayList<SJmoUniversalReplicatorJnlGrpMirror>();
        for(SJmoUniversalReplicatorPairVolInfo pairInfo : pairsList){
            SJmoMirrorIndex mirrorIndex = SJctrRemoteReplicationUtility.getMirrorIndexFromPair(pairInfo);
            
            SJmoUniversalReplicatorJnlGrp jnlInfo = allJnlInfo.getJnlGroup(mirrorIndex.getIJnlGroupId());
            if(jnlInfo != null){
                // Mirror Information exist in Journal.
                List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList = jnlInfo.getMirrors();
                try {
                    // Journal contains the mirror; work on a copy of it.
                    SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror) 
                                                mirrorList.get(mirrorIndex.getIMirrorId()).clone();
                    // Table に存在しないかCheck
                    if(Collections.binarySearch(retList, mirrorInfo) < 0){
                        //Table に未だ存在していない
                        if(mirrorInfo.getAttribute() == 0){
                            //Pair の情報でMirror情報を補完
                            this.mergeMirrorInfoFromPair(mirrorInfo, pairInfo);
                            this.pairPositionMap.put(mirrorInfo.getIndexKey(), SJctrRemoteReplicationUtility.getPairPos(pairInfo));
                        }
                        // binarySearch above needs retList sorted, which is why each add is
                        // followed by a sort; a mirror comparing equal to one already present is
                        // skipped, so the first pair for that mirror wins.
                        retList.add(mirrorInfo);
                        Collections.sort(retList);
                    }
                } catch (CloneNotSupportedException ex) {
                    SJctrLogUty.error(this.getClass().getSimpleName(), "getMirrorListFromPair", "Catch CloneNotSupportedException.");
                    // A mirror that cannot be cloned aborts construction with code 107001.
                    throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
                }
            }else{
                // Mirror Information doesn't exist in Journal(Initial status).
                SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = this.createrMirrorInfoForNoJournal(pairInfo);             
                // createrMirrorInfoForNoJournal has already written this pair's position into
                // pairPositionMap, so even a duplicate that is skipped here replaces the recorded
                // position.
                if(Collections.binarySearch(retList, mirrorInfo) < 0){
                    //Table に未だ存在していない
                    retList.add(mirrorInfo);
                    Collections.sort(retList);
                }
            }
        }
        return retList;
    }
    
    /**
     * Builds a mirror with zero data volumes and zero delta, fills it from the pair, and records
     * the pair position before the caller checks for duplicates.
     */
    private SJmoUniversalReplicatorJnlGrpMirror createrMirrorInfoForNoJournal(
                                                SJmoUniversalReplicatorPairVolInfo pairInfo){
        // Mirror Information doesn't exist in Journal.
        SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = new SJmoUniversalReplicatorJnlGrpMirror();
        mirrorInfo.setNumOfDataVols(0);
        mirrorInfo.setDelta(0);
        this.mergeMirrorInfoFromPair(mirrorInfo, pairInfo);
        this.pairPositionMap.put(mirrorInfo.getIndexKey(), SJctrRemoteReplicationUtility.getPairPos(pairInfo));
        return mirrorInfo;
    }

}
