/*
 * Drives the wizard screen that resynchronizes the selected HA consistency groups. It builds a
 * copy-pace text box, an ALUA combo box, the group table and a footer, and lists the data kinds to
 * fetch. checkStartData only tests that the selected groups cached under KEY_SELECTED_CTG exist.
 * checkConstructData validates those groups against the fetched pairs, fills the table, and caches
 * the head pairs and all pairs, which checkEndData reads back, so checkEndData relies on
 * checkConstructData having run. checkEndData packs the user's choices into one confirm-data
 * object cached for the confirm step; editing either input sets the finish-change flag, which
 * checkEndData clears.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resynchactgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSsidDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Data controller of the Resync Consistency Groups screen
 */
public class SJctrResyncHaCtgsDC extends SJctrWizardDataController {

    private static final int DISP_ID = 17834017;

    private static final String DISP_TITLE = "RESYNC_CTG";

    /**
     * Keys under which the three input models are registered and later looked up with
     * getDataObjectModel; the footer is registered under the literal COM_FOOTER instead.
     */
    private static final String KEY_TABLE            = "COM_TABLE";
    private static final String KEY_COPY_PACE        = "COM_COPY_PACE";
    private static final String KEY_ALUA_MODE        = "COM_ALUA_MODE";

    /**
     * Cache keys that checkConstructData writes and checkEndData reads, so renaming one side alone
     * makes checkEndData miss the data.
     */
    private static final String KEY_HEAD_HA_PAIRS_INFO    = "COM_HEAD_HA_PAIRS_INFO";
    private static final String KEY_ALL_HA_PAIRS = "COM_ALL_HA_PAIRS";

    // Log title
    private static final String LOG_TITLE = SJctrResyncHaCtgsDC.class.getSimpleName();

    /**
     * Constructor
     */
    public SJctrResyncHaCtgsDC() {
        super(DISP_ID);
        // Models are created once here, before any data is loaded; makeDataModel fills their
        // values later.
        initDataModel();
    }

    /**
     * Gets display name
     */
    @Override
    public String getDispName() {
        return getComUtility().getGuidance(DISP_TITLE);
    }

    /**
     * Creates the data models
     */
    private void initDataModel() {
        // Copy pace text box
        SJctrTextBoxDataModel copyPaceTxt = new SJctrTextBoxDataModel();
        // Any text edit marks the screen as changed through the data controller of the event
        // source, and checkEndData resets the mark to false.
        copyPaceTxt.addTextChangeListener(new SJctrTextChangeListener() {
            @Override
            public void textChanged(SJctrTextBoxEvent event) {
                SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(),
                        true);
            }
        });
        addDataObjectModel(KEY_COPY_PACE, copyPaceTxt);

        // ALUA settings combo box
        SJctrComboBoxDataModel cmbAluaMode = new SJctrComboBoxDataModel();
        // Sets the same change mark as the copy-pace box, on every selection change.
        cmbAluaMode.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            /**
             * Listener that listens to the select bar change event
             */
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(),
                        true);
            }
        });
        addDataObjectModel(KEY_ALUA_MODE, cmbAluaMode);

        // Table
        addDataObjectModel(KEY_TABLE, new SJctrResyncHaCtgsTableModel());

        // Footer
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * Gets MODEL specified information
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Starts from the superclass's requests and adds eight more, one per data kind; each has a
        // null range and an empty filter list, so this screen narrows none of them.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind = new SJmoGetHAPairVolInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));

        SJmoGetKind_IF kind2 = new SJmoGetPortLunInfo();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        SJmoGetKind_IF kind3 = new SJmoGetSubsystemInfo();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

        SJmoGetKind_IF kind4 = new SJmoGetSsidDetail();
        SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));

        SJmoGetKind_IF kind5 = new SJmoGetHUVMVirtualLdev();
        SJmoGetRange_IF range5 = null;
        ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct5 = new SJmoGetDirect(kind5, range5, filterList5);
        set.add(new SJctrGetDirectWrapper(direct5));

        SJmoGetKind_IF kind6 = new SJmoGetHUVMVirtualDkc();
        SJmoGetRange_IF range6 = null;
        ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct6 = new SJmoGetDirect(kind6, range6, filterList6);
        set.add(new SJctrGetDirectWrapper(direct6));

        SJmoGetKind_IF kind7 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range7 = null;
        ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct7 = new SJmoGetDirect(kind7, range7, filterList7);
        set.add(new SJctrGetDirectWrapper(direct7));

        return set;
    }

    /**
     * Throws rather than returning false: a missing and an empty selection list both raise the
     * same error code, and otherwise the method returns true.
     */
    @Override
    public boolean checkStartData() {
        // Check the initial value of Resync Consistency Group screen.
        boolean ret = true;

        //Gets the parent window list information
        List<?> viewDataList = (List<?>) getProxy().getCache("KEY_SELECTED_CTG");
        if (viewDataList == null) {
            // Error is displayed if there is no table to display
            SJctrLogUty.error(LOG_TITLE,"checkStartData","Inherited list data is null.");
            throw SJctrHaUtility.createRemoteReplicationException(107001);
        }

        // Checks list count
        if (viewDataList.size() == 0) {
            SJctrLogUty.error(LOG_TITLE,"checkStartData","Size of inherited list data is zero.");
            throw SJctrHaUtility.createRemoteReplicationException(107001);
        }
        return ret;
    }

    /**
     * set the received mo to dataModel
     */
    @Override
    public boolean checkConstructData() {
        // Checks run in a fixed order and the first failure throws; the cached-data and license
        // checks come before any list is read.
        try {
            SJctrUserController uc = getOwner();
            //Checks the cached MO
            SJctrHaUtility.chkCacheHaCtgsDetailData(this);

            //Check the program product license
            SJctrHaUtility.checkPpLicenseForGADList(uc, 1);

            //Gets the parent window list information
            List<SJctrHaCtgInfo> viewHaCtgsList = (List<SJctrHaCtgInfo>) getProxy().getCache("KEY_SELECTED_CTG");

            //Get the SJmoHAPairVolInfoMgr
            SJmoHAPairVolInfoMgr haPairInfoMgr = SJctrHaUtility.getSJmoHAPairVolInfoMgr(this);

            //Get the SJmoLdevDetail
            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);

            //Get the SJmoHUVMVirtualLdev
            List<SJmoHUVMVirtualLdev> virtualLdevsList = SJctrHaUtility.getSJmoHUVMVirtualLdev(this);

            //Get the SJmoHUVMVirtualDkc
            List<SJmoHUVMVirtualDkc> virtualDkcList = SJctrHaUtility.getSJmoHUVMVirtualDkc(this);

            //RSG Information
            List<SJmoRSGgetAllRsgs> rsgAllList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);

            //Verify the presence and quantity of valid RSG information
            SJmoRSGgetAllRsgs rsgInfo = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, rsgAllList);
            // Resource-group helper built from the RSG entry that checkSJmoRSGgetAllRsgsInfo
            // returns; it is used both for the authorization check and for building the all-pairs
            // list.
            SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(uc, rsgInfo);

            //Get the HAPairVolInfo
            ArrayList<SJmoHAPairVolInfo> haPairsList = SJctrHaUtility.getHaPairVolInfoListNoResourceCheck(haPairInfoMgr, ldevDetailList);

            //Get the Target consistency group information from the parent screen
            List<SJctrHaCtgInfo> existHaCtgs = SJctrHaUtility.getTargetHaCtgInfo(viewHaCtgsList, haPairsList, virtualLdevsList, virtualDkcList);

            //Is there any HA Consistency Groups Table that has a pair?
            boolean isExistHaPairInHaCtgs = SJctrHaUtility.checkExistHaPairInHaCtgs(existHaCtgs);
            if(!isExistHaPairInHaCtgs){
                SJctrLogUty.error(LOG_TITLE,"checkConstructData","Some of Selected Consistency Groups table data have no Pair.");
                throw SJctrHaUtility.createRemoteReplicationException(206244);
            }

            //Is there any HA Consistency Groups Status that is Support for Resync?
            boolean isEnableResyncHaCtgStatus = SJctrHaUtility.checkEnableResyncHaCtgStatus(existHaCtgs);
            if(!isEnableResyncHaCtgStatus){
                SJctrLogUty.error(LOG_TITLE,"checkConstructData","Contained invalid Consistency Group Status.");
                throw SJctrHaUtility.createRemoteReplicationException(206255);
            }

            // Get the top HA Pair Information
            ArrayList<SJmoHAPairVolInfo> headhaPairsList =
                    SJctrHaUtility.getTargetCtgTopHAPairVolInfoList(existHaCtgs, haPairsList);

            //Is Resource Group authorized?
            boolean isRsgHaPairs = SJctrHaUtility.checkRsgHaPairs(headhaPairsList, rsgUty);
            // Authorization is checked only on the head pairs from
            // getTargetCtgTopHAPairVolInfoList, not on every entry of haPairsList.
            if(!isRsgHaPairs){
                SJctrLogUty.error(LOG_TITLE,"checkConstructData","Some of specified HA Consistency Groups are not authorized.");
                throw SJctrHaUtility.createRemoteReplicationException(206248);
            }

            // Are the Pair status / positions correct?
            boolean st = SJctrHaUtility.checkResyncHaPairStatus(headhaPairsList);
            if (!st) {
                // Contains a pair of invalid positions.
                 SJctrLogUty.error(LOG_TITLE,"checkConstructData", "Contains a pair of invalid pair position.");
                 // This error is an SJcException thrown inside the try, so it is caught below and
                 // passed through convRReplicaLogicalErr like the other SJcException failures.
                 SJctrError err = new SJctrError(210, 22, 206257);
                 SJcException exp = err.createException();
                 throw exp;
            }

            // Table rows are the resolved existHaCtgs, not the raw cached selection; checkEndData
            // reads these rows back with getAllRowData.
            SJctrResyncHaCtgsTableModel table = (SJctrResyncHaCtgsTableModel) getDataObjectModel(KEY_TABLE);
            table.setBasicDataList(existHaCtgs);

            //set the Top HAPair information to cache.
            putCache(KEY_HEAD_HA_PAIRS_INFO, headhaPairsList);

            //set  all HA Pairs to cache.
            ArrayList<SJmoHAPairVolInfo> allHaPairs = SJctrHaUtility.getHaPairVolInfoList(haPairInfoMgr, rsgUty, ldevDetailList);
            // Unlike haPairsList, which was built with the no-resource-check getter, this list is
            // built with rsgUty, and checkEndData searches it for the pairs of each selected
            // group.
            putCache(KEY_ALL_HA_PAIRS, allHaPairs);
            return true;
        }
        catch (SJcException e) {
            // Any SJcException from the steps above is rethrown through convRReplicaLogicalErr
            // with code 107002; checkEndData does the same with 107003.
            throw SJctrHaUtility.convRReplicaLogicalErr(e, 107002);
        }
    }

    /**
     * Set the default values.
     */
    @Override
    public void makeDataModel() {
        super.makeDataModel();

        //Copy Pace
        SJctrTextBoxDataModel copyPaceTxt = (SJctrTextBoxDataModel) getDataObjectModel(KEY_COPY_PACE);
        // Copy pace starts at the top of its allowed range of 1 to 15; the values are set as
        // strings, and checkEndData reads the entered value back as an int through
        // getValueTextBoxNum.
        copyPaceTxt.setValue("15");

        //Copy Pace Min,Max
        copyPaceTxt.setMin("1");
        copyPaceTxt.setMax("15");

        //ALUA selection
        SJctrComUtility comUty = this.getOwner().getComUtility();
        SJctrComboBoxDataModel aluaMode = (SJctrComboBoxDataModel) getDataObjectModel(KEY_ALUA_MODE);
        // Item keys are 0, 1 and 2. checkEndData maps 0 to leaving each LDEV's ALUA flag as it is,
        // 1 to true and 2 to false, so reordering these keys changes the applied setting.
        aluaMode.addItem(String.valueOf(0), comUty.getGuidance("DEPEND_ON_PVOL_SETTINGS"));
        aluaMode.addItem(String.valueOf(1), comUty.getGuidance("ENABLE"));
        aluaMode.addItem(String.valueOf(2), comUty.getGuidance("DISABLE"));
        // The default is key 0, so a user who leaves the combo box alone changes no ALUA flag.
        aluaMode.setSelection(String.valueOf(0));
    }

    /**
     * Process at the end of the screen
     *
     * @return true
     */
    @Override
    public boolean checkEndData() {
        try {
            SJctrRemoteReplicationUtility remoteUty =
                    getComUtility().getRemoteReplicationUtility();
            // Both lists come from the cache written by checkConstructData.
            List<SJmoHAPairVolInfo> headHaPairsList = (List<SJmoHAPairVolInfo>) getCache(KEY_HEAD_HA_PAIRS_INFO);
            List<SJmoHAPairVolInfo> allHaPairs = (List<SJmoHAPairVolInfo>) getCache(KEY_ALL_HA_PAIRS);

            //The list of Target Consistency group
            SJctrResyncHaCtgsTableModel table = (SJctrResyncHaCtgsTableModel) getDataObjectModel(KEY_TABLE);
            List<?> selectedList = table.getAllRowData();

            //Copy pace
            SJctrTextBoxDataModel copyPaceTxt = (SJctrTextBoxDataModel) getDataObjectModel(KEY_COPY_PACE);
            int copyPace = SJctrHaUtility.getValueTextBoxNum(copyPaceTxt);

            //ALUA selection
            int aluaModeSelection = SJctrHaUtility.getSelectedComboboxKeyNum(
                    (SJctrComboBoxDataModel) getDataObjectModel(KEY_ALUA_MODE));
            //Search to matching LDev And ALUA settings
            List<SJmoLdevDetail> confirmLdevDetails = new ArrayList<SJmoLdevDetail>();

            //Pair ID + Consistency Group ID Map
            HashMap<String, Integer> mapLdevCtg = (HashMap<String, Integer>) new HashMap();

            // The ALUA changes below are set on the entries of cloneLdevDetails, the list returned
            // by alDeepCopy, and never on ldevDetailList itself.
            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
            List<SJmoLdevDetail> cloneLdevDetails = SJmoDataUtility.alDeepCopy(new ArrayList(ldevDetailList));
            // For each table row, the pairs of that group are matched from allHaPairs by
            // getTargetCtgHAPairVolInfoList, so this covers more than the head pairs.
            for (SJctrHaCtgInfo ctgInfo : (List<SJctrHaCtgInfo>) selectedList) {
                //Create a list of target pairs for a Consistency Group
                ArrayList<SJmoHAPairVolInfo> ctgHaPairs =
                        SJctrHaUtility.getTargetCtgHAPairVolInfoList(ctgInfo, allHaPairs);

                for (SJmoHAPairVolInfo ctgHaPair : ctgHaPairs) {
                    SJmoReplicationPairVolInfo localVol = SJctrHaUtility.getLocalVolume(ctgHaPair);
                    // A pair without a local volume is logged and skipped, so it adds neither a
                    // map entry nor an LDEV entry. Otherwise the local volume's index key is
                    // mapped to the pair's IGroup, and a repeated key keeps the last value put.
                    if (localVol == null) {
                        //Output error log and skip the process
                        logUty.putlog("checkEndData",
                                "Information of SJmoReplicationPairVolInfo is null.");
                        continue;
                    }
                    //IGroup setting
                    mapLdevCtg.put(localVol.getIndexKey(),ctgHaPair.getIGroup());

                    // Collections.binarySearch needs cloneLdevDetails to be sorted in the order
                    // that compareTo defines between these elements and the local volume. An
                    // unmatched volume gives a negative index and is left out. If two pairs share
                    // a local volume, the same LDEV object is added twice.
                    int index = Collections.binarySearch(cloneLdevDetails, localVol);
                    if (index >= 0) {
                        SJmoLdevDetail cloneLdev = cloneLdevDetails.get(index);
                        // Worked case: selection 2 calls setBAluaMode(false), selection 1 calls
                        // setBAluaMode(true), and selection 0 skips the call, keeping the LDEV's
                        // current flag.
                        if(aluaModeSelection != 0){
                            cloneLdev.setBAluaMode(aluaModeSelection == 1);
                        }
                        confirmLdevDetails.add(cloneLdev);
                    }
                }
            }
            // The copy pace is written onto every selected group and every head pair, but not onto
            // the rest of allHaPairs.
            for (SJctrHaCtgInfo haCtgInfo : (List<SJctrHaCtgInfo>) selectedList) {
                haCtgInfo.setCopyPace(copyPace);
            }
            for(SJmoHAPairVolInfo haPairInfo : headHaPairsList){
                haPairInfo.setICopyPace(copyPace);
            }
            SJctrResyncHaCtgsConfirmData confirmData =
                    new SJctrResyncHaCtgsConfirmData();

            //The Top Pair Information of the Target Consistency Group
            confirmData.setPairsInfo(headHaPairsList);

            //Selected Consistecy Group Information
            confirmData.setCtgInfo((List<SJctrHaCtgInfo>) selectedList);

            confirmData.setAluaModeSelection(aluaModeSelection);

            // Sorted so the confirm list follows compareTo order, whatever the row and pair order
            // was.
            Collections.sort(confirmLdevDetails);
            confirmData.setConfirmLdevDetails(confirmLdevDetails);

            confirmData.setAllHaPairs(allHaPairs);

            //Pair ID + Consistency Group ID MAP
            confirmData.setMapLdevCtg(mapLdevCtg);

            //Create LUN Path Map
            confirmData.setLUPathMap(SJctrHaUtility.getLDEVLUPathMap(this));

            //Subsystem Information
            SJmoSubsystemInfo subsysInfo = SJctrHaUtility.getSJmoSubsystemInfo(this);
            int modelID =  remoteUty.getModelIDfromSubsysInfo(subsysInfo);
            confirmData.setModelID(modelID);

            // Data needed from this controller
            confirmData.setNeedData(this);

            //put the confirm data to cache
            List<SJctrResyncHaCtgsConfirmData> confirmDataList = new ArrayList<SJctrResyncHaCtgsConfirmData>();
            // Cached as a one-element list under the confirm-data class; the sub-wizard reads only
            // element 0 of this list.
            confirmDataList.add(confirmData);
            putCache(SJctrResyncHaCtgsConfirmData.class, confirmDataList);

            //Reset the flag
            SJctrHaUtility.setFinishChangeCheck(this, false);
            return true;
        }
        catch (SJcException e) {
            throw SJctrHaUtility.convRReplicaLogicalErr(e, 107003);
        }
    }
}
