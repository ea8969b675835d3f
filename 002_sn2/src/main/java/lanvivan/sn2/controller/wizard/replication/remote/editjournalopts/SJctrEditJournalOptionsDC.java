package lanvivan.sn2.controller.wizard.replication.remote.editjournalopts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.model.SJctrCacheModeDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.model.SJctrInflowControlDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.editjournalopts.model.SJctrTimerTypeDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrp;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrEditJournalOptionsDC extends SJctrWizardDataController {

    private static final int DISP_ID = 17831185;

    private static final String DISP_TITLE = "EDIT_JNL_OPTIONS";
    private static final String KEY_COPY_TYPE_STRING = "COM_COPY_TYPE_STRING";

    private static final String KEY_EDIT_JOURNAL_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION = "COM_EDIT_JOURNAL_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION";
    private static final String KEY_EDIT_JOURNAL_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION_ORIGINAL
					= "COM_EDIT_JOURNAL_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION_ORIGINAL";

    private static final int ATTRIBUTE_ALL_SAME_VALUE = 1;

    private enum InitialSetupDataModelKey {
        // Inflow Control
        INFLOW_CONTROL,

        DATA_OVERFLOW_WATCH,

        // Cache Mode
        CACHE_MODE,

        // Timer Type
        TIMER_TYPE,

        // Journal status
        STATUS_EDITABLE_OPTION_TIMER_TYPE,
        STATUS_EDITABLE_OPTION_OTHER,

        // EXCTG Journal
        USED_EXCTG_JOURNAL,
    }

    public enum EDIT_JOURNAL_OPTIONS_MSG implements SJctrNotifyState {
        SELECT_INFLOW_CONTROL,
    }

    public SJctrEditJournalOptionsDC() {
        super(DISP_ID);
        
        initDataModel();
        
        initListener();
    }

    @Override
    public String getDispName() {
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }
    
    
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {

        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        SJmoGetKind_IF kind;
        SJmoGetRange_IF range;
        ArrayList<SJmoSearchTerm_IF> filterList;
        SJmoGetDirect get;

        // UniversalReplicatorJnlGrpMgr * 1
        kind = new SJmoGetUniversalReplicatorJnlGrpMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        get = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(get));

        kind = new SJmoGetLdevDetail();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        get = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(get));

        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        get = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(get));

        // UniversalReplicatorPairVolInfoMgr * 1
        kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        get = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(get));

        return set;
    }

    /**
     * Initialize Data Model. <br/>
     */
    private void initDataModel() {

        addDataObjectModel("COM_INFLOW_CONTROL_INF", new SJctrInflowControlDataModel());
        addDataObjectModel("COM_CACHE_MODE_INF", new SJctrCacheModeDataModel());
        addDataObjectModel("COM_TIMER_TYPE_INF", new SJctrTimerTypeDataModel());

        addDataObjectModel("COM_VIEW_SPECIFIC_INFO", new SJctrSimpleDataModel());
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * Initialize Event Listener. <br/>
     */
    private void initListener() {

        // Change selected Inflow Control radio button.
        addMessageEventListener(EDIT_JOURNAL_OPTIONS_MSG.SELECT_INFLOW_CONTROL,
                new SJctrRcMessageEventListener() {

            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

                // Input textbox <- Select radio button
                SJctrInflowControlDataModel inflowDataModel = (SJctrInflowControlDataModel) dstModel
				.getDataModel("COM_INFLOW_CONTROL_INF");

                int inflowControlRadio = inflowDataModel.getSelect();
                inflowDataModel.changeInflowControlTextBoxType(inflowControlRadio);
                // This mirrors the setup logic: selection 0 enables the overflow watch box, and
                // any other value clears it and disables it.
                if (inflowControlRadio == 0) {
                    inflowDataModel.setDataOverflowWatchEnable(true);
                } else {
                    inflowDataModel.setDisplayDataOverflowWatch("");
                    inflowDataModel.setDataOverflowWatchEnable(false);
                }
                // The text box is marked dirty after each change so the view refreshes it
                // whichever branch ran.
                inflowDataModel.setDirty("COM_DATA_OVERFLOW_WATCH_TEXTBOX");
            }
        });

    }

    // ////////////////////////////////////////////////////
    // below, behaviors must be defined.
    // ////////////////////////////////////////////////////

    @Override
    public boolean checkStartData() {

        boolean ret = true;
        @SuppressWarnings("unchecked")
	List<SJmoUniversalReplicatorJnlGrp> selectedList = (List<SJmoUniversalReplicatorJnlGrp>) getCache("KEY_SELECTED_JOURNAL");

        // check for requirements
        if (selectedList == null) {
            logUty.putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // An empty selection is rejected with the same error as a null one, so later code can
        // safely read element 0.
        if (selectedList.size() == 0) {
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        
        return ret;
    }

    @Override
    public boolean checkConstructData() {

	try {
        // Get cache Data.
		@SuppressWarnings("unchecked")
        List<SJmoUniversalReplicatorJnlGrp> selectedJnlGrpList = (List<SJmoUniversalReplicatorJnlGrp>) getCache("KEY_SELECTED_JOURNAL");
        
        // Simple Validation.
        SJmoUniversalReplicatorJnlGrpMgr jnlMgr 
		=SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorJnlGrpMgr(this);

        // From this point on, jnlGrpList is the validated list; the later checks and the cached
        // data use it instead of the raw selection.
        List<SJmoUniversalReplicatorJnlGrp> jnlGrpList 
		=SJctrRemoteReplicationUtility.checkAndGetExistJournalInfo(selectedJnlGrpList, jnlMgr);

        //　Validate Journal Volume Resource Group & Remote Replication Attribute.
        SJctrRemoteReplicationUtility.checkJournalTypicalVolRs(this, jnlGrpList);

        // Validate journal type.
        int jnlType = SJctrRemoteReplicationUtility.checkJournalType(jnlGrpList);
        // checkJournalType returns -1 when the selected journal groups are of different types; the
        // screen needs a single type because initialSetupDataModel reads the copy type from the
        // first group only.
        if (jnlType == -1) {
            logUty.putlog("checkConstructData", "Journal type is mixed.");
            SJctrError err = new SJctrError(210, 22, 206011);
            SJcException exp = err.createException();
            throw exp;
        }

        //　Updating is possible.
        boolean editableTimerType = isEditableOptionTimerType(jnlGrpList);
        boolean editableOther = isEditableOptionOther(jnlGrpList);
        // The wizard may open when at least one of the two option sets is editable; the other set
        // is then disabled by the initialSetup methods.
        if (!(editableTimerType || editableOther)) {
            logUty.putlog("checkConstructData", "Contained invalid Journal Status.");
            SJctrError err = new SJctrError(210, 22, 206074);
            SJcException exp = err.createException();
            throw exp;
        }

        // Set. 
        initialSetupDataModel(jnlGrpList, editableTimerType, editableOther);
	}
	catch (SJcException e) {
		 // Any SJcException from these checks is converted to a logical error with code 107002,
		 // including the one raised when cloning fails in initialSetupDataModel.
		 throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
	}

        return true;
    }

    @Override
    public boolean checkEndData() {
        boolean ret = true;

        try{
        // Get cache Data.
        @SuppressWarnings("unchecked")
	List<SJmoUniversalReplicatorJnlGrp> jnlGrpList
		=(List<SJmoUniversalReplicatorJnlGrp>)getCache(KEY_EDIT_JOURNAL_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION);
        
        @SuppressWarnings("unchecked")
	List<SJmoUniversalReplicatorJnlGrp> jnlGrpOriginalList
		=(List<SJmoUniversalReplicatorJnlGrp>)getCache(KEY_EDIT_JOURNAL_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION_ORIGINAL);

        // check journal type.
        int copyType = SJctrRemoteReplicationUtility.checkJnltypeForJnlInfo(jnlGrpList.get(0));

        // Create confirm data.
        SJctrEditJournalOptionsConfirmData confirmData = new SJctrEditJournalOptionsConfirmData();
        
        //　Get a list in which object is mixed in by a user.
        List<SJmoUniversalReplicatorJnlGrp> sendJnlgList
		=getMergeJnlGrpList(jnlGrpList, jnlGrpOriginalList);
        
        // Rebuilding
        Collections.sort(sendJnlgList,new Comparator<SJmoUniversalReplicatorJnlGrp>(){
                 @Override
                 public int compare(SJmoUniversalReplicatorJnlGrp jnlg1, SJmoUniversalReplicatorJnlGrp jnlg2) {
                     // Subtraction of the two group ids orders ascending; it only keeps sign
                     // correctly while the ids are small enough that the difference cannot
                     // overflow an int.
                     return (jnlg1.getIJnlGroupId() - jnlg2.getIJnlGroupId());
                 }
        });
        
        confirmData.setJnlgInfo(sendJnlgList);

        confirmData.setCopyType(copyType);
        confirmData.setNeedData(this);

        // Put cache to transfer status.
        List<SJctrEditJournalOptionsConfirmData> confirmDataList
		=new ArrayList<SJctrEditJournalOptionsConfirmData>();
        
        confirmDataList.add(confirmData);
        putCache(SJctrEditJournalOptionsConfirmData.class, confirmDataList);

        // The finish-change flag is reset once the confirm data has been cached.
        SJctrReplicationUtility.setFinishChangeCheck(this, false);

        }catch(SJcException e){
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
        
        return ret;
    }

    /**
     * Initialize data model.<br/>
     * 
     * @param jnlgList
     *        List of Universal Replicator Journal Group.
     * @param editableOptTimerType
     *        Status of edit permission for Timer Type. <br/>
     * @param editableOptOther
     *        Status of edit permission for Inflow Control. <br/>
     *        Status of edit permission for data overflow watch. <br/>
     *        Status of edit permission for Cache Mode.<br/>
     */
    private void initialSetupDataModel(List<SJmoUniversalReplicatorJnlGrp> jnlgList, 
					boolean editableOptTimerType, boolean editableOptOther) {

        // Store to original data model.
        SJctrSimpleDataModel viewInfo = (SJctrSimpleDataModel) getDataObjectModel("COM_VIEW_SPECIFIC_INFO");

        // check journal type
        int copyType = SJctrRemoteReplicationUtility.checkJnltypeForJnlInfo(jnlgList.get(0));

        // check invalid value of journal type
        if (copyType == 1) {
            // Copy type 1 is shown as open and 0 as MF; any other value is only logged, and the
            // copy-type label stays unset.
            viewInfo.getManageData().setData(KEY_COPY_TYPE_STRING, "COM_COPY_TYPE_OPEN");
        } else if (copyType == 0) {
            viewInfo.getManageData().setData(KEY_COPY_TYPE_STRING, "COM_COPY_TYPE_MF");
        } else {
            SJctrLogUty.error("SJctrEditJournalOptionsDC", "initialSetupDataModel", "Copy type is invalid.");
        }

        // Collect initial setup value when Journal is multiple. 
        Map<InitialSetupDataModelKey, Object> initialDataSetMap
		=new HashMap<InitialSetupDataModelKey, Object>();
        
        Set<Integer> inflowControlSet = new HashSet<Integer>();
        Set<Integer> dataOverflowWatchSet = new HashSet<Integer>();
        Set<Integer> cacheModeSet = new HashSet<Integer>();
        Set<Integer> timerTypeSet = new HashSet<Integer>();
        Set<Boolean> usedExctgJnlSet = new HashSet<Boolean>();
        
        for (SJmoUniversalReplicatorJnlGrp jnlg : jnlgList) {
            inflowControlSet.add(jnlg.getIoDelay());
            dataOverflowWatchSet.add(jnlg.getDataOverFlowWatch());
            cacheModeSet.add(jnlg.getActionMode());
            timerTypeSet.add(jnlg.getTimerKind());
            List<SJmoUniversalReplicatorJnlGrpMirror> mirrorList 
			= jnlg.getMirrors();
            for (SJmoUniversalReplicatorJnlGrpMirror mirror : mirrorList) {
                // A mirror counts as used only when it belongs to an EXCTG and is also the
                // supervisor; one such mirror in any group is enough to set the flag in
                // initialSetupTimerTypeModeDataModel.
                usedExctgJnlSet.add(mirror.isBelongToEXCTG() && mirror.isSuperVisor());
            }
        }

        initialDataSetMap.put(InitialSetupDataModelKey.INFLOW_CONTROL, inflowControlSet);
        initialDataSetMap.put(InitialSetupDataModelKey.DATA_OVERFLOW_WATCH, dataOverflowWatchSet);
        initialDataSetMap.put(InitialSetupDataModelKey.CACHE_MODE, cacheModeSet);
        initialDataSetMap.put(InitialSetupDataModelKey.TIMER_TYPE, timerTypeSet);
        initialDataSetMap.put(InitialSetupDataModelKey.STATUS_EDITABLE_OPTION_TIMER_TYPE, editableOptTimerType);
        initialDataSetMap.put(InitialSetupDataModelKey.STATUS_EDITABLE_OPTION_OTHER, editableOptOther);
        initialDataSetMap.put(InitialSetupDataModelKey.USED_EXCTG_JOURNAL, usedExctgJnlSet);

        // Set of data model.
        initialSetupInflowControlDataModel(initialDataSetMap);
        initialSetupCacheModeDataModel(initialDataSetMap);
        initialSetupTimerTypeModeDataModel(initialDataSetMap);
     
        // Cache below data.
        // 1. User Input Data
        putCache(KEY_EDIT_JOURNAL_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION, jnlgList);

        // 2. Original Data
        List<SJmoUniversalReplicatorJnlGrp> jnlgListCopy = new ArrayList<SJmoUniversalReplicatorJnlGrp>();
        for (SJmoUniversalReplicatorJnlGrp jnlg : jnlgList) {
            try {
                // A clone failure stops the whole setup with error 107002, so the original list is
                // never cached in a partial state.
                jnlgListCopy.add((SJmoUniversalReplicatorJnlGrp) jnlg.clone());
            } catch (CloneNotSupportedException e) {
                getLogUty().putlog("initialSetupDataModel",
					"Information of SJmoUniversalReplicatorJnlGrp cannot clone.");
                SJctrError err = new SJctrError(210, 22, 107002);
				SJcException exp = err.createException();
                throw exp;
            }
        }

        putCache(KEY_EDIT_JOURNAL_OPTIONS_CACHE_JOURNAL_LIST_INFORMATION_ORIGINAL, jnlgListCopy);
    }

   /**
     * Initialize data model for Inflow Control.<br/>
     * 
     * @param initialDataSetMap
     *        Map of Initialized data model value.<br/>
     */
    private void initialSetupInflowControlDataModel(Map<InitialSetupDataModelKey, Object> initialDataSetMap) {

        SJctrInflowControlDataModel inflowDataModel = getInflowControlDataModel();
        boolean editableOptOther = (Boolean) initialDataSetMap.get(InitialSetupDataModelKey.STATUS_EDITABLE_OPTION_OTHER);

        if (editableOptOther) {
            Set<Integer> inflowControlSet = (Set<Integer>) initialDataSetMap.get(InitialSetupDataModelKey.INFLOW_CONTROL);
            // A single distinct value across all groups is shown as the initial selection; when
            // the values are mixed, -1 leaves the selection empty.
            if (inflowControlSet.size() == ATTRIBUTE_ALL_SAME_VALUE) {
                inflowDataModel.setSelect(inflowControlSet.iterator().next());
            } else {
                // No select.
                inflowDataModel.setSelect(-1);
            }

            // Set Text Box status.
            if (inflowDataModel.getSelect() == 0) {
                inflowDataModel.changeInflowControlTextBoxType(0);

                Set<Integer> dataOverflowWatchSet = (Set<Integer>) initialDataSetMap
				.get(InitialSetupDataModelKey.DATA_OVERFLOW_WATCH);

                if (dataOverflowWatchSet.size() == ATTRIBUTE_ALL_SAME_VALUE) {
                    // Example: two groups that both have a watch value of 60 put "60" in the text
                    // box; values 60 and 30 leave it blank.
                    inflowDataModel.setDisplayDataOverflowWatch(String.valueOf(dataOverflowWatchSet.iterator().next()));
                } else {
                    inflowDataModel.setDisplayDataOverflowWatch("");
                }
                inflowDataModel.setDataOverflowWatchEnable(true);
            } else {
                inflowDataModel.changeInflowControlTextBoxType(1);
                inflowDataModel.setDisplayDataOverflowWatch("");
                inflowDataModel.setDataOverflowWatchEnable(false);
            }
        } else {
            inflowDataModel.setEnable(false);
        }
    }

    /**
     * Initialize data model for Cache Mode. <br/>
     * 
     * @param initialDataSetMap
     *        Map of Initialized data model value.<br/>
     */
    private void initialSetupCacheModeDataModel(Map<InitialSetupDataModelKey, Object> initialDataSetMap) {
        SJctrCacheModeDataModel cacheModeDataModel = getCacheModeDataModel();
        boolean editableOptOther 
			= (Boolean) initialDataSetMap.get(InitialSetupDataModelKey.STATUS_EDITABLE_OPTION_OTHER);
        
        if (editableOptOther) {
            Set<Integer> cacheModeSet 
				= (Set<Integer>) initialDataSetMap.get(InitialSetupDataModelKey.CACHE_MODE);
            
            if (cacheModeSet.size() == ATTRIBUTE_ALL_SAME_VALUE) {
                cacheModeDataModel.setSelect(cacheModeSet.iterator().next());
            } else {
                // No select.
                cacheModeDataModel.setSelect(-1);
            }
        } else {
            cacheModeDataModel.setEnable(false);
        }
    }

    /**
     * Initialize data model for Timer Type. <br/>
     * 
     * @param initialDataSetMap
     *        Map of Initialized data model value.<br/>
     */
    private void initialSetupTimerTypeModeDataModel(Map<InitialSetupDataModelKey, Object> initialDataSetMap) {
        SJctrTimerTypeDataModel timerTypeDataModel = getTimerTypeDataModel();
        boolean editableOptTimerType 
			= (Boolean) initialDataSetMap.get(InitialSetupDataModelKey.STATUS_EDITABLE_OPTION_TIMER_TYPE);
        
        if (editableOptTimerType) {
            Set<Integer> timerTypeSet 
				= (Set<Integer>) initialDataSetMap.get(InitialSetupDataModelKey.TIMER_TYPE);
            if (timerTypeSet.size() == ATTRIBUTE_ALL_SAME_VALUE) {
                timerTypeDataModel.setTimerType(timerTypeSet.iterator().next());
            } else {
                // No select.
                timerTypeDataModel.setTimerType(-1);
            }
        } else {
            timerTypeDataModel.setEnable(false);
        }

        // Used EXCTG journal
        Set<Boolean> usedExctgJnlSet = (Set<Boolean>) initialDataSetMap.get(InitialSetupDataModelKey.USED_EXCTG_JOURNAL);
        // The flag is set as soon as any mirror of any group is a supervisor EXCTG mirror, and it
        // is set even when Timer Type itself is not editable.
        boolean usedExctgJnl = usedExctgJnlSet.contains(true);
        timerTypeDataModel.setUsedExctgJnl(usedExctgJnl);
    }
    
     /**
     * Get a list in which object is mixed in by a user.<br/>
     * 
     * @param jnlgList
     * 			List of Universal Replicator Journal Group included value with a user catching.<br/>
     * 
     * @param jnlgOriginalList
     * 			List of Universal Replicator Journal Group included original value.<br/>
     * 
     */
    private List<SJmoUniversalReplicatorJnlGrp> getMergeJnlGrpList(
		List<SJmoUniversalReplicatorJnlGrp> jnlgList, 
		List<SJmoUniversalReplicatorJnlGrp> jnlgOriginalList){
      
		List<SJmoUniversalReplicatorJnlGrp> retJnlgList=new ArrayList<>();
		SJctrInflowControlDataModel inflowDataModel = getInflowControlDataModel();
        SJctrCacheModeDataModel cacheModeDataModel = getCacheModeDataModel();
        SJctrTimerTypeDataModel timerTypeDataModel = getTimerTypeDataModel();

        // Get selected Check box status.
        boolean inflowCheck = inflowDataModel.isSelectCheckBox();
        boolean cacheCheck = cacheModeDataModel.isSelectCheckBox();
        boolean timerCheck = timerTypeDataModel.isSelectCheckBox();
      
        int inflowControlSelect = inflowDataModel.getSelect();
        
        // Each journal group object from the working list is changed in place and also returned,
        // so the cached working list and the returned list share the same objects.
        for (int i = 0; i < jnlgList.size(); i++) {
            SJmoUniversalReplicatorJnlGrp jnlGrpModel = jnlgList.get(i);
            // The original list is matched by position, so it must keep the same size and order as
            // the working list; initialSetupDataModel builds it by cloning the working list in
            // order to guarantee this.
            SJmoUniversalReplicatorJnlGrp jnlGrpCopyModel = jnlgOriginalList.get(i);
            
            // Inflow Control
        	if (inflowCheck) {
                // With the check box on, every journal group gets the same selected value,
                // including -1 when the groups started with mixed values and the user made no
                // choice.
                jnlGrpModel.setIoDelay(inflowControlSelect);
                if (inflowControlSelect == 0) {
                    // Only reached when Inflow Control is selected as 0; the text box must then
                    // hold a decimal integer, otherwise parseInt throws NumberFormatException,
                    // which the SJcException handler in checkEndData does not catch.
                    jnlGrpModel.setDataOverFlowWatch(Integer.parseInt(inflowDataModel.getDisplayDataOverflowWatch()));
                } else {
                	// When Inflow Control is specify Off, use original value.
                    jnlGrpModel.setDataOverFlowWatch(jnlGrpCopyModel.getDataOverFlowWatch());
                }
            } else {
	            // Inflow Control, Data Overflow Watch value are used with original value.
                jnlGrpModel.setIoDelay(jnlGrpCopyModel.getIoDelay());
                jnlGrpModel.setDataOverFlowWatch(jnlGrpCopyModel.getDataOverFlowWatch());
            }
            
            //　Cache Mode
            if (cacheCheck) {
                jnlGrpModel.setActionMode(cacheModeDataModel.getSelect());
            } else {
    			// When Cache Mode is not specify Check Box, use original value.
                jnlGrpModel.setActionMode(jnlGrpCopyModel.getActionMode());
            }
                
            // Timer Type
            if (timerCheck) {
                jnlGrpModel.setTimerKind(timerTypeDataModel.getTimerType());
            } else {
    			// When Timer Type is not specify Check Box, use original value.
                jnlGrpModel.setTimerKind(jnlGrpCopyModel.getTimerKind());
            }
                    	
            retJnlgList.add(jnlGrpModel);
        }
        
        return retJnlgList;
	}
    
    
     /**
     * Get and Validate Ldev list by journal volume information.<br/>
     * @param journalLdevIndexList
     * 				Ldev index infomation list.
     * @param allLdevInfoList
     *                  LdevDetailList contain journal volume information.
     * @return
     * 			Validated journal volume information list.
     * @throws SJcException 
     *             No journal volume information.
     */
    public List<SJmoLdevDetail> checkAndGetExistLdevInfo(List<SJmoLdevIndex> journalLdevIndexList, 
                    List<SJmoLdevDetail> allLdevInfoList){

            List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail> ();

            for (SJmoLdevIndex ldevIndex : journalLdevIndexList) {
                SJmoLdevDetail ldevDetail;
                try{
                        // get ldev detail information.
                        ldevDetail = allLdevInfoList.get(ldevIndex.getSLdev());
                } catch ( IndexOutOfBoundsException e ) {
                        logUty.putlog("checkAndGetExistLdevInfo", "Information of SJmoLdevDetail is null.");
                        SJctrError err = new SJctrError(210, 22, 206505);
                        SJcException exp = err.createException();
                        throw exp;
                }

                // Set the volume information.
                retList.add(ldevDetail);
            }

            return retList;

    }

     /**
     * Validate if Resource Group unmatched Journal Volume Resource Group.<br/>
     * @param jnlg
     * 			Journal group information.
     * @param rsgUtil
     * 			Resource group utility.
     * @return
     * 			true:Resource Group matched Journal Volume Resourece Group, false:Otherwise.
     */	
	public boolean existResourceJournalVol(SJmoUniversalReplicatorJnlGrp jnlg,
			SJctrResourceGroupUtility rsgUtil) {

		boolean sizeEqual = false;
		@SuppressWarnings("rawtypes")
		List jnlVolList = jnlg.getJnlVols();

		// Extract journal volume resource information by relative
		// Resouece Group.
		@SuppressWarnings({ "unchecked", "rawtypes" })
		List extractResult = rsgUtil.extractLdev(jnlg.getJnlVols());

		// if extracted Resource Group matched actual Journal volume resource
		// Group, return true. 
		if (jnlVolList.size() == extractResult.size()) {
			sizeEqual = true;
		}
		return sizeEqual;

	}		

     /**
     * Validate if Resource Group unmatched data Volume Resource Group.<br/>
     * @param jnlg
     * 			Journal group information.
     * @param rsgUtil
     * 			Resource group utility.
     * @return
     * 			true:Resource Group matched data Volume Resourece Group, false:Otherwise.
     */	
	public boolean existResourceDataVol(SJmoUniversalReplicatorJnlGrp jnlg,
			SJctrResourceGroupUtility rsgUtil) {
		
		// get data volume information for relative journal.
		SJmoUniversalReplicatorPairVolInfoMgr allURPairMgr = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
		SJmoReplicationPairVolInfo[] pairVolInfos = allURPairMgr.getPairVolInfoList();
		List<SJmoReplicationPairVolInfo> extractTargetPairVolInfo = new ArrayList<SJmoReplicationPairVolInfo>();

		int jnlAttribute = jnlg.getAttribute();
		
		// Journals with attribute 0 need no data volume check.
		if(jnlAttribute == 0){
			return true;
		} 
		
		// Obtain the replicated volume information belonging to the journal of the target.
		for (SJmoReplicationPairVolInfo pairVolInfo : pairVolInfos) {

			@SuppressWarnings("unchecked")
			List<SJmoUniversalReplicatorPairVolInfo> remoteVolInfoList = (List<SJmoUniversalReplicatorPairVolInfo>) SJctrRemoteReplicationUtility.getRemoteVolumeInfoList(pairVolInfo);
			for (SJmoUniversalReplicatorPairVolInfo remotePairVol : remoteVolInfoList) {
				int jnlgId=0;
				
				// pairKind 0 uses the R journal group id, others the M journal group id.
				if(remotePairVol.getPairKind() == 0){
					jnlgId = remotePairVol.getRJnlGrpId();
				} else {
					jnlgId = remotePairVol.getMJnlGrpId();
				}
				
				// Is the volume contained JnlGp?
				if(jnlg.getIJnlGroupId() == jnlgId){
					extractTargetPairVolInfo.add(pairVolInfo);
					// One matching remote entry is enough to include the pair; the break stops the
					// same pair from being added twice.
					break;
				}
			}
		}

		// Execute Resource Group extraction.
		boolean sizeEqual = false;
		@SuppressWarnings({ "unchecked", "rawtypes" })
		List extractResult = rsgUtil.extractLdev(extractTargetPairVolInfo);

		// When extracted Resource Group and actual data volume Resource Group match
		// each other,
		// return true.
		if (extractResult.size() == extractTargetPairVolInfo.size()) {
			sizeEqual = true;
		}
		return sizeEqual;
		
	}		



        /**
         *　Validate Journal status of Timer Type.<br/>
         * @param jnlgList
         *              Journal status of Timer Type.
         * @return
         * 			true : Journal status contained Timer Type,　false : Otherwise.
         */
        private boolean isEditableOptionTimerType(List<SJmoUniversalReplicatorJnlGrp> jnlgList) {

            boolean editable = true;
            // Timer Type is editable only when the first group's getValidty is 2; the other groups
            // are not checked for this value, only for the available function below.
            if (jnlgList.get(0).getValidty() != 2) {
                editable &= false;
            } else {
                // check the editable attribute of each journal group or not.
                for (SJmoUniversalReplicatorJnlGrp jnlg : jnlgList) {
                    // Each iteration overwrites the flag, and the loop stops at the first group
                    // that fails, so the result is true only when every group allows the function.
                    editable = SJctrRemoteReplicationUtility.checkAvailableFunction(jnlg, 
									SJctrRemoteReplicationDataMacro.FUNC_EDIT_JNL_OPT_EDIT_TIMER_TYPE);
                    if (!editable) {
                        break;
                    }
                }
            }

            return editable;

        }

        /**
         *　Validate Journal status of Non Timer Type.<br/>
         * @param jnlgList
         *              Journal status of Non Timer Type.
         * @return
         * 			true : Journal status contained Non Timer Type,　false : Otherwise.
         */
        private boolean isEditableOptionOther(List<SJmoUniversalReplicatorJnlGrp> jnlgList) {

            boolean editable = true;
            
            // check the editable attribute of each journal group or not.
            for (SJmoUniversalReplicatorJnlGrp jnlg : jnlgList) {
                editable = SJctrRemoteReplicationUtility.checkAvailableFunction(jnlg,
					SJctrRemoteReplicationDataMacro.FUNC_EDIT_JNL_OPT_EDIT_OTHER);
                if (!editable) {
                    break;
                }
            }

            return editable;
        }

        /**
         * Get Component of Inflow Control.<br/>
         * 
         * @return
         * 			Component of Inflow Control.<br/>
         */
        private SJctrInflowControlDataModel getInflowControlDataModel() {
            return (SJctrInflowControlDataModel) getDataObjectModel("COM_INFLOW_CONTROL_INF");
        }

        /**
         * Get Component of Cache Mode. <br/>
         * 
         * @return
         * 			Component of Cache Mode.
         */
        private SJctrCacheModeDataModel getCacheModeDataModel() {
            return (SJctrCacheModeDataModel) getDataObjectModel("COM_CACHE_MODE_INF");
        }

        /**
         * Get Component of Timer Type. <br/>
         * 
         * @return
         * 			Component of Timer Type.
         */
        private SJctrTimerTypeDataModel getTimerTypeDataModel() {
            return (SJctrTimerTypeDataModel) getDataObjectModel("COM_TIMER_TYPE_INF");
        }
}
