/*
 * Backs a wizard page where the user moves LDEVs between an available table and a selected table
 * to add them as reserve volumes. The constructor registers both table models, the Add and Remove
 * buttons and the footer, then the message listeners. Clicking a button fires a message, and its
 * listener moves the chosen rows between the tables. getModelDirect declares the data to fetch.
 * checkConstructData reads that data, filters the eligible volumes and fills the available table.
 * checkEndData packs the sorted selection into a confirm data object and caches it.
 */
package lanvivan.sn2.controller.wizard.replication.local.addreservevolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEmulationTypeDef;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

public class SJctrAddReserveVolumesDC extends SJctrWizardDataController  {
/* -------------------------------------------------------------------- */
/*  class define                                                        */
/* -------------------------------------------------------------------- */
    public enum ADD_RSV_VOL_MSG implements SJctrNotifyState{SELECT_ADD, SELECT_REMOVE}
    
    private static final int DISP_ID = 17830705;
    private static final String DISP_TITLE = "ADD_RESERVE_VOLS";
    /**
     * Each model is registered under these strings and looked up again by the same strings with a
     * cast, so registration and every lookup must stay in step.
     */
    private static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE_LDEV";
    private static final String KEY_TABLE_SELECT = "COM_TABLE_SELECT_LDEV";
    
    

    /**
     * Keys of the two button models registered in initDataModel.
     */
    protected static final String KEY_ADD = "COM_ADD";
    protected static final String KEY_REMOVE = "COM_REMOVE";

/* -------------------------------------------------------------------- */
/*  constructor                                                         */
/* -------------------------------------------------------------------- */
    /**
     * Constructor
     */
    public SJctrAddReserveVolumesDC() {
        super(DISP_ID);
        
        // Tables and buttons are registered before the message listeners. Both steps run here, so
        // every model exists before any click can reach addAction or removeAction.
        initDataModel();
        
        initListener();
    }

/* -------------------------------------------------------------------- */
/*  Public Method                                                       */
/* -------------------------------------------------------------------- */
    /**
     * Get display name of this Controller.
     * 
     * @return Display name of this Controller.
     */
    @Override
    public String getDispName() {
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }
    
/* -------------------------------------------------------------------- */
/*  Private Method                                                      */
/* -------------------------------------------------------------------- */
    /**
     * Initialize data model.
     */
    private void initDataModel() {
        SJctrAddReserveVolumesTableModel availableTable = 
                new SJctrAddReserveVolumesTableModel();
        // The available table raises no unit-select notifications. Only its selected rows are
        // read, and only when Add is pressed.
        availableTable.setNotifyUnitSelect(false);
        addDataObjectModel(KEY_TABLE_AVAILABLE, availableTable);
        
        SJctrAddReserveVolumesTableModel selectedTable = 
                new SJctrAddReserveVolumesTableModel();
        // Paging is turned off for the selected table, unlike the available one. checkEndData
        // reads all of its rows through getAllRowData.
        selectedTable.setPaging(false);
        addDataObjectModel(KEY_TABLE_SELECT, selectedTable);
        
        SJctrButtonDataModel addButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_ADD, addButton);
        // Fires SELECT_ADD, which is handled by addAction. It then sets the finish change check to
        // true on the event source's controller; checkEndData sets it back to false.
        addButton.addItemSelectListener(new SJctrItemSelectListener() {
            
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(ADD_RSV_VOL_MSG.SELECT_ADD);
                SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
        
        SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
        addDataObjectModel(KEY_REMOVE, removeButton);
        // Same pattern as Add, but fires SELECT_REMOVE, which is handled by removeAction.
        removeButton.addItemSelectListener(new SJctrItemSelectListener() {
            
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                fireMessageEvent(ADD_RSV_VOL_MSG.SELECT_REMOVE);
                SJctrReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
        
        // Footer model. It is refreshed through updateFooter after every move.
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }
    
    /**
     * get model direct info.<br><br>
     * 
     * @return required model direct info.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Starts from the parent's set and adds eight fetches. Each fetch uses a null range and an
        // empty filter list, so its kind is requested without restriction.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        
        // The pair-volume manager read here lets the filter reject volumes that already have local
        // replication pair info.
        SJmoGetKind_IF pairVolKind = new SJmoGetLocalReplicationPairVolInfoMgr();
        SJmoGetRange_IF pairVolRange = null;
        ArrayList<SJmoSearchTerm_IF> pairVolFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect pairVolDirect = 
                new SJmoGetDirect(pairVolKind, pairVolRange, pairVolFilterList);
        set.add(new SJctrGetDirectWrapper(pairVolDirect));
        
        SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
        SJmoGetRange_IF ldevDetailRange = null;
        ArrayList<SJmoSearchTerm_IF> ldevDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevDetailDirect = 
                new SJmoGetDirect(ldevDetailKind, ldevDetailRange, ldevDetailFilterList);
        set.add(new SJctrGetDirectWrapper(ldevDetailDirect));
        
        SJmoGetKind_IF nicknameKind = new SJmoGetLdevNicknameInfo();
        SJmoGetRange_IF nicknameRange = null;
        ArrayList<SJmoSearchTerm_IF> nicknameFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect nicknameDirect = 
                new SJmoGetDirect(nicknameKind, nicknameRange, nicknameFilterList);
        set.add(new SJctrGetDirectWrapper(nicknameDirect));
        
        // Resource group data. The filter reads only the first entry of the returned list.
        SJmoGetKind_IF rsgKind = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF rsgRange = null;
        ArrayList<SJmoSearchTerm_IF> rsgFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect rsgDirect = 
                new SJmoGetDirect(rsgKind, rsgRange, rsgFilterList);
        set.add(new SJctrGetDirectWrapper(rsgDirect));
        
        SJmoGetKind_IF luseKind = new SJmoGetLdevLuseInfo();
        SJmoGetRange_IF luseRange = null;
        ArrayList<SJmoSearchTerm_IF> luseFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect luseDirect = 
                new SJmoGetDirect(luseKind, luseRange, luseFilterList);
        set.add(new SJctrGetDirectWrapper(luseDirect));
        
        // Port details and port LUN info are combined into the FICON port LU list that the filter
        // searches.
        SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
        SJmoGetRange_IF portDetailRange = null;
        ArrayList<SJmoSearchTerm_IF> portDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portDetailDirect = 
                new SJmoGetDirect(portDetailKind, portDetailRange, portDetailFilterList);
        set.add(new SJctrGetDirectWrapper(portDetailDirect));
        
        SJmoGetKind_IF portLunKind = new SJmoGetPortLunInfo();
        SJmoGetRange_IF portLunRange = null;
        ArrayList<SJmoSearchTerm_IF> portLunFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portLunDirect = 
                new SJmoGetDirect(portLunKind, portLunRange, portLunFilterList);
        set.add(new SJctrGetDirectWrapper(portLunDirect));
        
        // Ldev status info. It is sorted and then consulted for each volume as the last filter
        // check.
        SJmoGetKind_IF statusKind = new SJmoGetLdevStatusInfo();
        SJmoGetRange_IF statusRange = null;
        ArrayList<SJmoSearchTerm_IF> statusFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect statusDirect = 
                new SJmoGetDirect(statusKind, statusRange, statusFilterList);
        set.add(new SJctrGetDirectWrapper(statusDirect));
        
        return set;
    }
    
    /**
     * Loads the fetched data, keeps only eligible LDEVs and fills the available table, then
     * returns true. Any SJcException, including the one thrown here when nothing is eligible, is
     * converted with code 107002 and rethrown. So this method either returns true or throws; it
     * never returns false.
     */
    @Override
    public boolean checkConstructData() {
        
        try {
            List<SJmoLdevDetail> allLdevInfo = 
                    SJctrReplicationUtility.getSJmoLdevDetail(this);
            List<SJmoPortDetail> allPortInfo = 
                    SJctrReplicationUtility.getSJmoPortDetail(this);
            List<SJmoPortLunInfo> portLunList = 
                    SJctrReplicationUtility.getSJmoPortLunInfo(this);
            SJmoLocalReplicationPairVolInfoMgr pairVolMgr = 
                    SJctrReplicationUtility.getSJmoLocalReplicationPairVolInfoMgr(this);
            List<SJmoRSGgetAllRsgs> allRsgInfo = 
                    SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
            List<SJmoLdevStatusInfo> ldevStatusList = 
                    SJctrReplicationUtility.getSJmoLdevStatusInfo(this);
            
            // The list is empty both when no volume qualifies and when any input is missing,
            // because the filter returns an empty list in either case. Either way, the error below
            // is thrown.
            List<SJmoLdevDetail> ldevExist = 
                    checkAndGetExistLdevDetailInfo(
                            allLdevInfo, 
                            allPortInfo, 
                            portLunList, 
                            pairVolMgr, 
                            allRsgInfo, 
                            ldevStatusList);
            if (ldevExist.size() == 0) {
                logUty.putlog("ldevExist", "Information of Available Ldev is null.");
                SJctrError err = 
                        new SJctrError(209,
                                22,
                                106148);
                SJcException exp = err.createException();
                throw exp;
            }
            
            // Reached only with at least one eligible volume. The selected table gets capacity
            // units here but no rows.
            setAvailableTableData(ldevExist);
            
            return true;
        } catch (SJcException e) {
            throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 
                    107002);
        }
    }
    
    /**
     * Sorts the selected table's rows into their natural order and puts them into one confirm data
     * object with the supporting data. The object is cached and the finish change check is
     * cleared. Any SJcException is converted with code 107003 and rethrown.
     */
    @Override
    public boolean checkEndData() {
        try {
            SJctrAddReserveVolumesConfirmData confirmData = 
                    new SJctrAddReserveVolumesConfirmData();
            
            SJctrAddReserveVolumesTableModel selectedLDEVsTable = 
                    (SJctrAddReserveVolumesTableModel) 
                    getDataObjectModel(KEY_TABLE_SELECT);
            // A raw list lets Collections.sort and the later cast compile, so the rows must be
            // Comparable. The confirm data therefore gets the volumes in natural order, not the
            // order in which Add placed them.
            List selectedList = selectedLDEVsTable.getAllRowData();
            Collections.sort(selectedList);
            confirmData.setLDEVsInfo((List<SJmoLdevDetail>) selectedList);
            // Runs after setLDEVsInfo. It fills the confirm object's map using this controller.
            confirmData.setNeedData(this);
            
            List<SJctrAddReserveVolumesConfirmData> confirmDataList = 
                    new ArrayList<>();
            confirmDataList.add(confirmData);
            // Cached as a list that holds exactly this one object, keyed by the confirm data
            // class.
            putCache(SJctrAddReserveVolumesConfirmData.class, confirmDataList);
            SJctrReplicationUtility.setFinishChangeCheck(this, false);
            return true;
        } catch (SJcException e) {
            throw SJctrReplicationUtility.convLReplicaLogicalErr(e, 
                    107003);
        }
    }
    
/* -------------------------------------------------------------------- */
/*  Private Method                                                      */
/* -------------------------------------------------------------------- */
    /**
     * Set available table data.
     * 
     * @param ldevsInfo Available ldev information.
     */
    private void setAvailableTableData(List<SJmoLdevDetail> ldevsInfo) {
        SJctrAddReserveVolumesTableModel ldevsTable = 
                (SJctrAddReserveVolumesTableModel)
                getDataObjectModel(KEY_TABLE_AVAILABLE);
        
        SJctrAddReserveVolumesTableModel selectedLdevsTable = 
                (SJctrAddReserveVolumesTableModel)
                getDataObjectModel(KEY_TABLE_SELECT);
        
        // Only the available table receives the list as basic data. The selected table's capacity
        // units are built from the same full list, because every row it can hold comes from the
        // available table through addAction.
        ldevsTable.setBasicDataList(ldevsInfo);
        SJctrReplicationUtility.makeLdevCapacityUnit(ldevsTable, ldevsInfo);
        SJctrReplicationUtility.makeLdevCapacityUnit(selectedLdevsTable, ldevsInfo);
    }
    
    /**
     * Links SELECT_ADD to addAction and SELECT_REMOVE to removeAction. Each event and destination
     * model is passed straight through.
     */
    protected void initListener() {
        addMessageEventListener(ADD_RSV_VOL_MSG.SELECT_ADD, 
                new SJctrMessageEventListener() {
            
            @Override
            public void doMessageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                addAction(event, dstModel);
            }
        });
        
        addMessageEventListener(ADD_RSV_VOL_MSG.SELECT_REMOVE, 
                new SJctrMessageEventListener() {
            
            @Override
            public void doMessageAction(SJctrMessageEvent event,
                    SJctrDataObjectModel<?> dstModel) {
                removeAction(event, dstModel);
            }
        });
    }
    
    /**
     * Moves the available table's selected rows to the top of the selected table. The move is
     * refused when the combined row count would exceed 16384.
     */
    protected void addAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrAddReserveVolumesTableModel availableTable = 
                (SJctrAddReserveVolumesTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
        List<Object> addData = availableTable.getSelectedRowData();
        SJctrAddReserveVolumesTableModel selectedTable = 
                (SJctrAddReserveVolumesTableModel)getDataObjectModel(KEY_TABLE_SELECT);
        // The limit is checked before any row is removed, so a refused Add leaves both tables
        // unchanged. For example, 16380 selected plus 5 chosen gives 16385 and throws, while 16379
        // plus 5 gives exactly 16384 and is allowed.
        if (selectedTable.getAllRowData().size() + addData.size() > 
                16384) {
            logUty.putlog("addAction", 
                    "The setting cannot be done because the number of selected LDEVs exceeds the number that can be set. ");
            SJctrError err = 
                    new SJctrError(209,
                            22,
                            106153);
            SJcException exp = err.createException();
            throw exp;
        }
        
        // Replaces the peeked list with the rows actually removed, so exactly the rows taken out
        // of the available table are inserted.
        addData = availableTable.removeSelectedRowData();
    
        selectedTable.addRowDataTop(addData);
        
        // Footer refresh and dirty marking follow every successful move, in both addAction and
        // removeAction.
        updateFooter();
        setDirtyAll();
    }
    
    /**
     * Mirrors addAction but with no size check. Rows taken from the selected table go back to the
     * top of the available table.
     */
    protected void removeAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        SJctrAddReserveVolumesTableModel selectedTable = 
                (SJctrAddReserveVolumesTableModel)getDataObjectModel(KEY_TABLE_SELECT);
        List<Object> removeData = selectedTable.removeSelectedRowData();
        
        SJctrAddReserveVolumesTableModel availableTable = 
                (SJctrAddReserveVolumesTableModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
        availableTable.addRowDataTop(removeData);
        
        updateFooter();
        setDirtyAll();
    }

    /**
     * Extract the LDEVs that can be added as reserve volumes.
     */
    private List<SJmoLdevDetail> checkAndGetExistLdevDetailInfo(
            List<SJmoLdevDetail> allLdevDetailInfo,
            List<SJmoPortDetail> allPortDetailInfo,
            List<SJmoPortLunInfo> allPortLunInfo,
            SJmoLocalReplicationPairVolInfoMgr pairVolMgr, 
            List<SJmoRSGgetAllRsgs> allRsgInfo, 
            List<SJmoLdevStatusInfo> ldevStatusList) throws SJcException {
        
        // Any missing input gives an empty list, which checkConstructData turns into the
        // no-available-volume error.
        if (allLdevDetailInfo == null || 
                allPortDetailInfo == null || 
                allPortLunInfo == null || 
                pairVolMgr == null || 
                allRsgInfo == null || 
                ldevStatusList == null) {
            return new ArrayList<SJmoLdevDetail>(0);
        }
        
        // The flag is set true for each volume and cleared by the first check that fails. Every
        // later check tests it first, so a rejected volume skips the remaining lookups and is
        // never added.
        boolean rsvChkflg;
        
        // Sized to the input, which is the most volumes that can pass.
        List<SJmoLdevDetail> retList = 
                    new ArrayList<SJmoLdevDetail>(allLdevDetailInfo.size());
        
        // Sorted in place, which reorders the caller's list, before checkLdevStatus consults it
        // for each volume.
        Collections.sort(ldevStatusList);
        
        // A list of LDEV indexes built from the port and port LUN data. The binary search below is
        // meaningful only if this list is ordered the way that search compares.
        List<SJmoLdevIndex> ficonPortLuList = 
                SJctrReplicationUtility.getFICONPortLUList(allPortDetailInfo, allPortLunInfo);
        
        SJctrUserController userCtrl = getOwner();
        SJctrAuthorizeContainer authorizeContainer = userCtrl.getAuthorizeContainer();
        SJctrLicenseContainer ppcontainer = authorizeContainer.getLisenceContainer();
        // Both license states are read once, before the loop. The first gates open volumes and the
        // second gates mainframe volumes in the license check below.
        boolean ppSIStatus = ppcontainer.checkPP(SJctrReplicationDataMacro.PPID_HOMRCF);
        boolean ppSIMFStatus = ppcontainer.checkPP(SJctrReplicationDataMacro.PPID_HMRCF);
        
        // Only the first resource group entry is used. A null first entry ends the filter with an
        // empty list, which checkConstructData reports as no available volume.
        SJmoRSGgetAllRsgs allRsg = allRsgInfo.get(0);
        if (null == allRsg) {
            logUty.putlog("getBasicDataList", "Information of SJmoRSGgetAllRsgs is null.");
            return retList;
        }
        
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsg);
        // LDEVs that the resource group utility marks as impossible for this user. A match in the
        // binary search below rejects the volume.
        List<SJmoLdevIndex> rsgLdevList = rsgUtil.extractImpossibleLdev(allLdevDetailInfo);
        
        for (SJmoLdevDetail selectedVol : allLdevDetailInfo) {
            
            rsvChkflg = true;
            // Null entries in the detail list are skipped and never returned.
            if (null != selectedVol) {
                if (rsvChkflg) {
                    // Any non-null pair info, meaning the volume already appears in a local
                    // replication pair, rejects it.
                    SJmoLocalReplicationPairVolInfo pairVolInfo = 
                            pairVolMgr.getLocalReplicationPairVolInfo(selectedVol);
                    if (pairVolInfo != null) {
                        rsvChkflg = false;
                    }
                }
                
                // This check and the following ones reject a volume whose flag for command device,
                // journal, getbQsVvol, pool, system disk, external mainframe or lock is set. Each
                // flag is read straight from the detail object.
                if (rsvChkflg) {
                    if (selectedVol.getbLUPathCmdDev()) {
                        rsvChkflg = false;
                    }
                }
                 
                if (rsvChkflg) {
                    if (selectedVol.getbJNLVolume()) {
                        rsvChkflg = false;
                    }
                }

                if (rsvChkflg) {
                    if (selectedVol.getbQsVvol()) {
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    if (selectedVol.getbPoolVol()) {
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    if (selectedVol.getbSystemDisk()) {
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    if(selectedVol.getbExternalMfVolume()){
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    if(selectedVol.getBLockVolume()){
                        rsvChkflg = false;
                    }
                }
                
                // The emulation type must belong to at least one of the three usable sets. For
                // example, a type found only in SS_USABLE_EMU passes, while a type found in none
                // of them is rejected.
                if (rsvChkflg) {
                    if (!SJctrEmulationTypeDef.SI_USABLE_EMU.contains(
                            selectedVol.getIEmulationType()) &&
                        !SJctrEmulationTypeDef.SIMF_USABLE_EMU.contains(
                                selectedVol.getIEmulationType()) &&
                        !SJctrEmulationTypeDef.SS_USABLE_EMU.contains(selectedVol.getIEmulationType())) {
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    // binarySearch returns a non-negative index only on a match, so any hit in the
                    // FICON list rejects the volume.
                    int ficonsearch = 
                            Collections.binarySearch(ficonPortLuList, selectedVol);
                    if (ficonsearch >= 0) {
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    if (selectedVol.getbOdmVol()) {
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    // Same rule as the FICON search: a hit in the resource group list rejects the
                    // volume.
                    int rsgsearch = 
                            Collections.binarySearch(rsgLdevList, selectedVol);
                    if (rsgsearch >= 0) {
                        rsvChkflg = false;   
                    }
                }
                
                if (rsvChkflg) {
                    // TSE volumes cannot be added.
                    if (selectedVol.getbTseVol()) {
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    // Open volumes need the first license and at least one LU path. With that
                    // license, a path number of 0 rejects the volume and a path number of 2 lets
                    // it pass. Mainframe volumes need only the second license. A volume that is
                    // neither open nor mainframe passes this check.
                    if (SJctrLdevUtility.isOpenVolume(selectedVol)) {
                        if (!ppSIStatus) {
                            rsvChkflg = false;   
                        } else if (selectedVol.getILUPathNumber() == 0) {
                            rsvChkflg = false;  
                        }
                    } else if (SJctrLdevUtility.isMFVolume(selectedVol) &&
                            !ppSIMFStatus) {
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    // Volumes flagged by getbHIHSMReserve are rejected.
                    if (selectedVol.getbHIHSMReserve()) {
                        rsvChkflg = false;
                    }
                }
                
                if (rsvChkflg) {
                    // The last check, reached only by volumes that passed every other one. It
                    // tests the volume against the sorted status list.
                    if(!SJctrReplicationUtility.checkLdevStatus(
                            selectedVol, ldevStatusList))
                        rsvChkflg = false;
                }

                // Volumes that pass keep their input order from allLdevDetailInfo.
                if (rsvChkflg) {
                    retList.add(selectedVol);
                }
            }
        }
        
        return retList;
    }
}
