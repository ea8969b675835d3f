/*
 * Runs the Edit Pair Options page for a set of selected remote replication pairs. checkStartData
 * only confirms that the selection cached under "KEY_SELECTED_REMOTE_VOL" exists and has a
 * non-null first entry. checkConstructData matches that selection against the full pair
 * information and requires a single copy type. Each pair must also pass the position and status
 * checks before initialSetupDataModel fills the combo boxes and caches two lists: a working list
 * and cloned originals. checkEndData applies the page's choices to the working list, restores
 * unchanged fields from the originals matched by index, sorts the result and caches it as confirm
 * data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editurpairopts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Wizard DC class
 */
public class SJctrEditUrPairOptionsDC extends SJctrWizardDataController {

    // Property
    private static final int DISP_ID = 18486369;
    private static final String DISP_TITLE = "EDIT_PAIR_OPTION";
    // Data Model key
    /** Key Error Level */
    private static final String KEY_ERROR_LEVEL_INF = "COM_ERROR_LEVEL_INF";
    /** Key cfw information */
    private static final String KEY_CFW_INF = "COM_CFW_INF";
    /** Key copytype information */
    private static final String KEY_COPY_TYPE_INF = "COM_COPY_TYPE_INF";
    /** Key copytype */
    private static final String KEY_COPY_TYPE = "COM_COPY_TYPE";

    /**
     * Constructor
     */
    public SJctrEditUrPairOptionsDC() {
        // DISP_ID identifies this page to the parent controller; the sub-models must be registered
        // before any check method looks them up by key.
        super(DISP_ID);
        initDataModel();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDispName () {
        String dispName = getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect () {
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        // Get Instance of UR Pair Info Manager
        SJmoGetKind_IF urPairKind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        // Each of the six requests built here passes a null range and an empty filter list to
        // SJmoGetDirect.
        SJmoGetRange_IF urPairRange = null;
        ArrayList<SJmoSearchTerm_IF> urPairFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect urPairDirect = new SJmoGetDirect(urPairKind, urPairRange, urPairFilterList);
        // Requests are added to the set returned by the parent, so its own requests are kept
        // alongside these six.
        set.add(new SJctrGetDirectWrapper(urPairDirect));
        // Ldev Detail
        SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
        SJmoGetRange_IF ldevDetailRange = null;
        ArrayList<SJmoSearchTerm_IF> ldevDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(ldevDetailKind, ldevDetailRange, ldevDetailFilterList);
        set.add(new SJctrGetDirectWrapper(ldevDetailDirect));
        // Ldev Nickname Info
        SJmoGetKind_IF ldevNicknameKind = new SJmoGetLdevNicknameInfo();
        SJmoGetRange_IF ldevNicknameRange = null;
        ArrayList<SJmoSearchTerm_IF> ldevNicknameFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevNicknameDirect = new SJmoGetDirect(ldevNicknameKind, ldevNicknameRange, ldevNicknameFilterList);
        set.add(new SJctrGetDirectWrapper(ldevNicknameDirect));
        // CLPR Info
        SJmoGetKind_IF clprKind = new SJmoGetClprInfo();
        SJmoGetRange_IF clprRange = null;
        ArrayList<SJmoSearchTerm_IF> clprFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect clprDirect = new SJmoGetDirect(clprKind, clprRange, clprFilterList);
        set.add(new SJctrGetDirectWrapper(clprDirect));
        // LDEV LUSE
        SJmoGetKind_IF ldevLuseKind = new SJmoGetLdevLuseInfo();
        SJmoGetRange_IF ldevLuseRange = null;
        ArrayList<SJmoSearchTerm_IF> ldevLuseFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect ldevLuseDirect = new SJmoGetDirect(ldevLuseKind, ldevLuseRange, ldevLuseFilterList);
        set.add(new SJctrGetDirectWrapper(ldevLuseDirect));
        // LDEV PATH
        SJmoGetKind_IF portLunKind = new SJmoGetPortLunInfo();
        SJmoGetRange_IF portLunRange = null;
        ArrayList<SJmoSearchTerm_IF> portLunFilterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect portLunDirect = new SJmoGetDirect(portLunKind, portLunRange, portLunFilterList);
        set.add(new SJctrGetDirectWrapper(portLunDirect));
        return set;
    }

    /**
     * Initialize of Data Model
     */
    private void initDataModel() {
        // Later methods cast the model stored under each key to a fixed type, so key and type must
        // stay paired. For example, initialSetupDataModel casts KEY_ERROR_LEVEL_INF to
        // SJctrErrorLvDataModel and KEY_CFW_INF to SJctrCfwDataModel.
        addDataObjectModel(KEY_COPY_TYPE_INF, new SJctrSimpleDataModel());
        addDataObjectModel(KEY_ERROR_LEVEL_INF, new SJctrErrorLvDataModel());
        addDataObjectModel(KEY_CFW_INF, new SJctrCfwDataModel());
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * Check the inherited pair selection.<br>
     *
     */
    @Override
    public boolean checkStartData () {
        boolean ret = true;
        List<SJmoUniversalReplicatorPairVolInfo> viewDataList =
                (List<SJmoUniversalReplicatorPairVolInfo>) getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
        // A missing cache entry, an empty list and a null first entry all raise the same error,
        // 107001.
        if (null == viewDataList) {
            logUty.putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == viewDataList.size()) {
            logUty.putlog("checkStartData", "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        // Only the first entry is tested for null; the remaining entries are not inspected in this
        // method.
        SJmoUniversalReplicatorPairVolInfo viewData = viewDataList.get(0);
        if (null == viewData) {
            logUty.putlog("checkStartData", "Information of selected Pair is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkConstructData () {
        try {
            // Every SJcException thrown inside this try block, including those from the position
            // and status checks, is rethrown through convRReplicaLogicalErr with code 107002.
            SJmoUniversalReplicatorPairVolInfoMgr allURPairInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);
            List<SJmoUniversalReplicatorPairVolInfo> viewData = (List<SJmoUniversalReplicatorPairVolInfo>) getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
            // Check Universal Replicator Detail cache
            SJctrRemoteReplicationUtility.chkCacheUniversalReplicatorDetailData(this);
            // pairlist comes from matching the cached selection against allURPairInfo, and it is
            // the list checked and stored from here on.
            List<SJmoUniversalReplicatorPairVolInfo> pairlist =  SJctrRemoteReplicationUtility.checkAndGetExistUrPairVolInfo(viewData, allURPairInfo);
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol(pairlist);
            // A return of -1 from checkCopyTypeForUrPairVol means the pairs do not share one copy
            // type; such a selection is rejected with 206008.
            if (copytype == -1) {
                logUty.putlog("checkConstructData", "Mixed copytype.");
                SJctrError err = new SJctrError(210, 22, 206008);
                SJcException exp = err.createException();
                throw exp;
            }
            // Check pair position and status
            for (SJmoUniversalReplicatorPairVolInfo pairInfo : pairlist) {
                // Check Pair position
                checkPairPosition(pairInfo);
                // Check Status
                checkPairStatus(pairInfo);
            }
            // This runs only after every pair has passed both checks. It reads pairlist.get(0), so
            // pairlist must not be empty.
            initialSetupDataModel(pairlist, copytype);
            return true;
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }
    }
    /**
     * check pair position.<br>
     *
     * @param pairInfo
     */
    private void checkPairPosition (SJmoUniversalReplicatorPairVolInfo pairInfo) {
        // Any position other than 0 aborts the whole page with 206004; the log message calls this
        // containing an SVOL.
        if (SJctrRemoteReplicationUtility.getPairPos(pairInfo) != 0) {
            logUty.putlog("checkPairPosition", "Contained SVOL.");
            SJctrError err = new SJctrError(210, 22, 206004);
            SJcException exp = err.createException();
            throw exp;
        }
    }
    /**
     * check pair status.<br>
     *
     * @param pairInfo
     */
    private void checkPairStatus (SJmoUniversalReplicatorPairVolInfo pairInfo) {
        // A single pair whose status fails checkEditURPairOptionsStatus rejects the entire
        // selection with 206013.
        if (SJctrRemoteReplicationUtility.checkEditURPairOptionsStatus(pairInfo) == false) {
            logUty.putlog("checkPairStatus", "Contained invalid Status.");
            SJctrError err = new SJctrError(210, 22, 206013);
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkEndData () {
        try {
            SJctrEditUrPairOptionsConfirmData confirmData = new SJctrEditUrPairOptionsConfirmData();
            List<SJmoUniversalReplicatorPairVolInfo> sendPairList = new ArrayList<SJmoUniversalReplicatorPairVolInfo>();
            // Both lists are written by initialSetupDataModel. They are read here by index, so the
            // originals must keep the same length and order as the working list.
            List<SJmoUniversalReplicatorPairVolInfo> selectedPairList =
                    (List<SJmoUniversalReplicatorPairVolInfo>) getProxy().getCache("COM_EDIT_PAIR_OPTIONS_CACHE_PAIR_VOL_INFORMATION");
            List<SJmoUniversalReplicatorPairVolInfo> originalPairList =
                    (List<SJmoUniversalReplicatorPairVolInfo>) getProxy().getCache("COM_EDIT_PAIR_OPTIONS_CACHE_PAIR_VOL_INFORMATION_ORIGINAL");
            // For LU Path Information
            List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
            // The LDEV-to-LU-path map is built from the port/LUN and LDEV detail data requested in
            // getModelDirect, and it is passed through to the confirm data unchanged.
            Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap(portLunList, ldevDetailList);
            // The copy type is recomputed from the working list rather than read from the
            // KEY_COPY_TYPE_INF model.
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol(selectedPairList);
            // Get DataModel for Error Level Information.
            SJctrSimpleDataModel errorLevelInf = (SJctrSimpleDataModel) getDataObjectModel(KEY_ERROR_LEVEL_INF);
            SJctrCheckBoxDataModel errorLevelCheckBox = (SJctrCheckBoxDataModel) errorLevelInf.getDataModel("COM_CHECKBOX");
            SJctrComboBoxDataModel errorLevelComboBox = (SJctrComboBoxDataModel) errorLevelInf.getDataModel("COM_ERROR_LEVEL_COMBOBOX");
            boolean errorLevelCheck = errorLevelCheckBox.isSelect();
            // The selected combobox key is read whether or not the checkbox is ticked;
            // updateErrorLevel decides whether it is used.
            int errorLevelSelectKey = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(errorLevelComboBox);
            // Initial for CFW
            boolean cfwCheck = false;
            // These defaults stay in place when copytype is not 0: cfwCheck is false and
            // cfwSelectKey is -1, and -1 is what setCFW later receives.
            int cfwSelectKey = -1;
            // If copytype is Volume, Get DataModel for CFW Information.
            if (copytype == 0) {
                SJctrSimpleDataModel cfwInf = (SJctrSimpleDataModel) getDataObjectModel(KEY_CFW_INF);
                SJctrCheckBoxDataModel cfwCheckBox = (SJctrCheckBoxDataModel) cfwInf.getDataModel("COM_CHECKBOX");
                SJctrComboBoxDataModel cfwComboBox = (SJctrComboBoxDataModel) cfwInf.getDataModel("COM_CFW_COMBOBOX");
                cfwCheck = cfwCheckBox.isSelect();
                cfwSelectKey = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(cfwComboBox);
            }
            // setErrLv and setCFW change the objects held in the cached working list in place.
            for (int i = 0; i < selectedPairList.size(); i++) {
                SJmoUniversalReplicatorPairVolInfo sendPairInfo = selectedPairList.get(i);
                SJmoUniversalReplicatorPairVolInfo savePairInfo = originalPairList.get(i);
                // if Check box Error Level is checked, or copytype is LU, put ErrorLevel from combobox to information.
                updateErrorLevel(sendPairInfo, savePairInfo, copytype, errorLevelCheck, errorLevelSelectKey);
                // if Check box CFW is checked, and copytype is Volume, put Cfw from combobox to information. 
                updateCFW(sendPairInfo, savePairInfo, copytype, cfwCheck, cfwSelectKey);
                // Set selected pair information to Send list.
                sendPairList.add(sendPairInfo);
            }
            // Sort pair information.
            Collections.sort(sendPairList, new SJctrUniversalReplicatorPairInfoComparator());
            // The list is sorted with SJctrUniversalReplicatorPairInfoComparator before it is
            // handed to the confirm data, so the confirm data does not keep selection order.
            confirmData.setPairInfoList(sendPairList);
            confirmData.setCopyType(copytype);
            // This stores the combobox key even when the checkbox was left unticked and the pairs
            // kept their original levels.
            confirmData.setErrorLevel(errorLevelSelectKey);
            confirmData.setCFW(cfwSelectKey);
            confirmData.setLUPathMap(ldevLUPathMap);
            confirmData.setNeedData(this);
            List<SJctrEditUrPairOptionsConfirmData> confirmDataList = new ArrayList<SJctrEditUrPairOptionsConfirmData>();
            confirmDataList.add(confirmData);
            // The cache entry is keyed by the confirm data class and holds a one-element list;
            // SJctrEditUrPairOptionsSubWizard reads element 0 of it.
            putCache(SJctrEditUrPairOptionsConfirmData.class, confirmDataList);
        } catch (SJcException e) {
            // Failures here are converted with code 107003 instead of the 107002 used by
            // checkConstructData.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
        // This is reached only when no exception was thrown. It clears the change flag that the
        // listeners in SJctrErrorLvDataModel set to true on every selection change.
        SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
        return true;
    }

    /**
     * if Check box Error Level is checked, or copytype is LU, put ErrorLevel from combobox to information.<br>
     *
     * @param pairInfo
     * @param copytype
     * @param errorLevelCheck
     * @param errorLevelSelectKey
     */
    private void updateErrorLevel (SJmoUniversalReplicatorPairVolInfo pairInfo,
            SJmoUniversalReplicatorPairVolInfo savePairInfo,
            int copytype,
            boolean errorLevelCheck,
            int errorLevelSelectKey) {
        // Copy type 1 always takes the combobox value, whatever the checkbox says. Otherwise an
        // unticked box copies the level back from the clone. Example: copytype 0, box unticked,
        // original level 1: the level is set to 1 even if an earlier call had written 0.
        if ((copytype == 1) || (errorLevelCheck)) {
            pairInfo.setErrLv(errorLevelSelectKey);
        } else {
            pairInfo.setErrLv(savePairInfo.getErrLv());
        }
    }

    /**
     * if Check box CFW is checked, and copytype is Volume, put Cfw from combobox to information.<br>
     *
     * @param pairInfo
     * @param copytype
     * @param cfwCheck
     * @param cfwSelectKey
     */
    private void updateCFW (SJmoUniversalReplicatorPairVolInfo pairInfo,
            SJmoUniversalReplicatorPairVolInfo savePairInfo,
            int copytype,
            boolean cfwCheck,
            int cfwSelectKey) {
        // Only copy type 0 touches CFW; for any other copy type the pair's CFW value is left as it
        // is.
        if (copytype == 0) {
            if (cfwCheck) {
                pairInfo.setCFW(cfwSelectKey);
            } else {
                pairInfo.setCFW(savePairInfo.getCFW());
            }
        }
    }

    /**
     * Initialize of Data Model
     *
     */
    private void initialSetupDataModel (List<SJmoUniversalReplicatorPairVolInfo> pairList, int copytype) {
        // createErrorLevelItem adds the items, and the combo box is fetched only after that, so
        // its item list is complete before the selection below is set.
        SJctrErrorLvDataModel errorLevelInf = (SJctrErrorLvDataModel) getDataObjectModel(KEY_ERROR_LEVEL_INF);
        // create Error Level combobox
        errorLevelInf.createErrorLevelItem(copytype);
        SJctrComboBoxDataModel errorLevelComboBox = (SJctrComboBoxDataModel) errorLevelInf.getDataModel("COM_ERROR_LEVEL_COMBOBOX");
        // Setup DataModel for combobox for CFW.
        SJctrCfwDataModel cfwInf = (SJctrCfwDataModel) getDataObjectModel(KEY_CFW_INF);
        // Create CFW combobox
        cfwInf.createCfwItem();
        SJctrComboBoxDataModel cfwComboBox = (SJctrComboBoxDataModel) cfwInf.getDataModel("COM_CFW_COMBOBOX");
        // The first pair serves as the reference value; every pair is compared with it, and a
        // difference marks that field as mixed.
        SJmoUniversalReplicatorPairVolInfo firstPairInfo = pairList.get(0);
        int firstErrorLevel = firstPairInfo.getErrLv();
        int firstCFW = firstPairInfo.getCFW();
        boolean errorLevelMixFlg = false;
        boolean cfwMixFlg = false;
        // For copy type 1 the loop stops at the first differing error level, since CFW is not
        // evaluated for that type. For copy type 0 it stops only once both fields are mixed.
        // Example: copytype 1 with levels 1, 1, 0 stops at the third pair. For any other copy type
        // the loop runs to the end and cfwMixFlg stays false.
        for (SJmoUniversalReplicatorPairVolInfo pairInfo : pairList) {
            int errorLevel = pairInfo.getErrLv();
            int cfw = pairInfo.getCFW();
            if (firstErrorLevel != errorLevel) {
                errorLevelMixFlg = true;
                if (copytype == 1) {
                    break;
                }
            }
            if (copytype == 0) {
                if (firstCFW != cfw) {
                    cfwMixFlg = true;
                }
                if (errorLevelMixFlg && cfwMixFlg) {
                    break;
                }
            }
        }
        // Initial select value of combobox for Error Level.
        if (!errorLevelMixFlg) {
            // Remove mixed item
            errorLevelComboBox.removeItem("-1");
            // When every pair has the same level, the blank "-1" item is removed and key 0 or 1 is
            // selected. Any other level leaves the selection untouched.
            switch (firstErrorLevel) {
            case 0:
                errorLevelComboBox.setSelection(String.valueOf(0));
                break;

            case 1:
                errorLevelComboBox.setSelection(String.valueOf(1));
                break;

            default:
                break;
            }
        } else {
            // When the levels differ, the blank "-1" item stays in the list and is selected;
            // String.valueOf("-1") is simply "-1".
            errorLevelComboBox.setSelection(String.valueOf("-1"));
        }
        // Initial select value of combobox for CFW.
        if (!cfwMixFlg) {
            // Remove mixed item
            cfwComboBox.removeItem("-1");
            // This follows the same rule as the error level. Because cfwMixFlg is never set unless
            // copytype is 0, other copy types always remove the "-1" item and select from the
            // first pair's CFW.
            switch (firstCFW) {
            case 0:
                cfwComboBox.setSelection(String.valueOf(0));
                break;

            case 1:
                cfwComboBox.setSelection(String.valueOf(1));
                break;

            default:
                break;
            }
        } else {
            cfwComboBox.setSelection(String.valueOf("-1"));
        }
        // The copy type is stored in the KEY_COPY_TYPE_INF model under KEY_COPY_TYPE; checkEndData
        // does not read this value back.
        SJctrSimpleDataModel copyType = (SJctrSimpleDataModel) getDataObjectModel(KEY_COPY_TYPE_INF);
        // Set copy type to put/get variable.
        copyType.getManageData().setData(KEY_COPY_TYPE, copytype);
        // Cache selected pair information
        putCache("COM_EDIT_PAIR_OPTIONS_CACHE_PAIR_VOL_INFORMATION", pairList);
        // Clones are taken because checkEndData edits the cached working objects in place. The
        // copies keep the values fetched here, so unticked options can be restored from them.
        List<SJmoUniversalReplicatorPairVolInfo> pairListCopy = new ArrayList<SJmoUniversalReplicatorPairVolInfo>(pairList.size());
        for (SJmoUniversalReplicatorPairVolInfo pairInfo : pairList) {
            try {
                pairListCopy.add((SJmoUniversalReplicatorPairVolInfo) pairInfo.clone());
            } catch (CloneNotSupportedException e) {
                logUty.putlog("initialSetupDataModel", "catch CloneNotSupportedException");
                SJctrError err = new SJctrError(210, 22, 107002);
                SJcException exp = err.createException();
                throw exp;
            }
        }
        // The originals are cached after the working list, in the same order, which gives
        // checkEndData its index pairing.
        putCache("COM_EDIT_PAIR_OPTIONS_CACHE_PAIR_VOL_INFORMATION_ORIGINAL", pairListCopy);
    }

}
