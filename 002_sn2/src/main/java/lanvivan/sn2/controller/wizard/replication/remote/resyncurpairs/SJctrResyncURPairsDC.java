/*
 * Data controller for the resync Universal Replicator pairs wizard page. The constructor registers
 * the table, pair data model, copy priority text box, Change button and footer models, and
 * getModelDirect asks for six unfiltered data fetches. checkStartData requires a non-empty
 * selection under the selected-remote-volume cache key. checkConstructData validates that
 * selection and loads the surviving pairs into the models. The Change button writes the typed
 * priority into the selected rows. checkEndData stamps the chosen error level on every table row
 * and caches a single SJctrResyncURPairsConfirmData for the confirm step.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcPairTableDataModelBase;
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

public class SJctrResyncURPairsDC extends SJctrWizardDataController {

    private static final int DISP_ID = 18486321;

    private static final String DISP_TITLE = "RESYNC_PAIRS";

    private static final String KEY_TABLE = "COM_RESYNC_UR_PAIRS_TABLE";

    private static final String KEY_RESYNC_UR_PAIR_MODEL = "COM_RESYNC_UR_PAIR_MODEL";

    /**
     * Protected, so subclasses can reach the priority text box model by the same key.
     */
    protected static final String KEY_COPY_PRIORITY = "COM_COPY_PRIORITY";

    private static final String KEY_BTN_CHANGE = "COM_BTN_CHANGE";

    /**
     * initDataModel runs inside the constructor, so every model looked up by key in the check
     * methods already exists.
     */
    public SJctrResyncURPairsDC() {
        super(DISP_ID);
        initDataModel();
    }

    @Override
    public String getDispName() {
        String dispName = this.getComUtility().getGuidance(DISP_TITLE);
        return dispName;
    }

    /* GetDirect Creating Method */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Extends the parent's set with six requests: UR pairs, LDEV detail, LDEV nickname, CLPR,
        // LUSE and port LUN. Each has a null range and an empty filter list. The port LUN and LDEV
        // detail lists are what checkEndData later reads through SJctrReplicationUtility to build
        // the LU path map.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        SJmoGetKind_IF kind;
        SJmoGetRange_IF range;
        SJmoGetDirect direct;

        /** get All UNIVERSAL REPLICATOR pair **/
        kind = new SJmoGetUniversalReplicatorPairVolInfoMgr();
        range = null;
        List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetLdevDetail();
        range = null;
        List<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList1);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetLdevNicknameInfo();
        range = null;
        List<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList2);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetClprInfo();
        range = null;
        List<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList3);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetLdevLuseInfo();
        range = null;
        List<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList4);
        set.add(new SJctrGetDirectWrapper(direct));

        kind = new SJmoGetPortLunInfo();
        range = null;
        List<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList5);
        set.add(new SJctrGetDirectWrapper(direct));
        return set;
    }

    private void initDataModel() {
        this.addDataObjectModel(KEY_TABLE, new SJctrResyncURPairsTableModel());
        this.addDataObjectModel(KEY_RESYNC_UR_PAIR_MODEL,
                new SJctrResyncURPairsDataModel());
        SJctrTextBoxDataModel copyPrioritySpin = new SJctrTextBoxDataModel();
        // The text box model stores text, so the default priority of 32 goes in as the string
        // "32". changePriority converts it back through getValueTextBoxNum.
        copyPrioritySpin.setValue(String.valueOf(32));
        this.addDataObjectModel(KEY_COPY_PRIORITY, copyPrioritySpin);

        SJctrButtonDataModel changeBtn = new SJctrButtonDataModel();
        this.addDataObjectModel(KEY_BTN_CHANGE, changeBtn);
        // Sets the finish-change flag to true before applying the priority. checkEndData sets the
        // same flag back to false once the confirm data is cached.
        changeBtn.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                SJctrRemoteReplicationUtility.setFinishChangeCheck(
                        event.getSource().getDataController(), true);
                changePriority();
            }
        });
        this.addDataObjectModel("COM_FOOTER",
                new SJctrFooterDataModel());
    }

    /* Overridden Method */
    @Override
    public boolean checkStartData() {
        // ret is never set to false, so the method either returns true or throws.
        boolean ret = true;
        List<?> viewDataList = this.getProxy().getCache(
                "KEY_SELECTED_REMOTE_VOL");
        // A null list and an empty list both raise the same error code, 107001; only the log text
        // differs.
        if (null == viewDataList) {
            this.logUty
                    .putlog("checkStartData", "Inherited list data is null.");
            SJctrError err = new SJctrError(210,
                    22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        if (0 == viewDataList.size()) {
            this.logUty.putlog("checkStartData",
                    "Size of inherited list data is zero.");
            SJctrError err = new SJctrError(210,
                    22,
                    107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return ret;
    }

    @Override
    public boolean checkConstructData() {
        try {
            // Reads the full UR pair list once, so the selection can be matched against current
            // pairs.
            SJmoUniversalReplicatorPairVolInfoMgr allURPairInfo = SJctrRemoteReplicationUtility.getSJmoUniversalReplicatorPairVolInfoMgr(this);

            List<SJmoUniversalReplicatorPairVolInfo> viewData = (List<SJmoUniversalReplicatorPairVolInfo>) this
                    .getProxy().getCache("KEY_SELECTED_REMOTE_VOL");
            SJctrRemoteReplicationUtility.chkCacheUniversalReplicatorDetailData(this);
            // pairExist holds the selected pairs that are found in the full list. It is the list
            // that every later check and model setter uses.
            List<SJmoUniversalReplicatorPairVolInfo> pairExist = SJctrRemoteReplicationUtility.checkAndGetExistUrPairVolInfo(
                    viewData, allURPairInfo);
            // -1 means the pairs mix copy types. The mapping below turns 1 into the open label and
            // 0 into the mainframe label.
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol(pairExist);
            if (copytype == -1) {
                this.logUty.putlog("checkConstructData", "Mixed copytype.");
                SJctrError err = new SJctrError(210,
                        22,
                        206008);
                SJcException exp = err.createException();
                throw exp;
            }
            SJctrUserController uc = this.getOwner();
            // Runs only after the copy type is known to be uniform, because the license check
            // takes a single type for the whole list.
            SJctrRemoteReplicationUtility.checkPpLicenseForURList(uc, copytype);
            boolean attribute = SJctrRemoteReplicationUtility.checkURPairPositionPrimary(pairExist);
            if (!attribute) {
                this.logUty.putlog("checkConstructData",
                        "Contained Secondary volume.");
                SJctrError err = new SJctrError(210,
                        22,
                        206004);
                SJcException exp = err.createException();
                throw exp;
            }
            // Rejected with 206287 when the same local volume appears more than once among the
            // pairs.
            boolean isPvolDuplicate = SJctrRemoteReplicationUtility.isLocalVolDuplicateForUrPair(pairExist);
            if (isPvolDuplicate) {
                this.logUty.putlog("checkConstructData",
                        "Selected Local Volume of Multi Mirror Used.");
                throw SJctrRemoteReplicationUtility
                        .createRemoteReplicationException(206287);
            }
            boolean st = SJctrRemoteReplicationUtility.checkResyncURPairStatus(pairExist);
            if (!st) {
                this.logUty.putlog("checkConstructData",
                        "Contained invaid status.");
                SJctrError err = new SJctrError(210,
                        22,
                        206013);
                SJcException exp = err.createException();
                throw exp;
            }
            // The models are filled only after every check has passed, so a rejected selection
            // leaves them as they were before this method ran.
            SJctrResyncURPairsDataModel dataModel = (SJctrResyncURPairsDataModel) this
                    .getDataObjectModel(KEY_RESYNC_UR_PAIR_MODEL);
            dataModel.setCopytype(copytype);
            dataModel.setPairList(pairExist);
            SJctrResyncURPairsTableModel table = (SJctrResyncURPairsTableModel) this
                    .getDataObjectModel(KEY_TABLE);
            table.setBasicDataList(pairExist);
            // "?" stays for any value other than 0 or 1. -1 cannot reach this point because it was
            // rejected above.
            String copyTypeStr = "?";
            if (copytype == 1) {
                copyTypeStr = "COM_COPY_TYPE_OPEN";
            } else if (copytype == 0) {
                copyTypeStr = "COM_COPY_TYPE_MF";
            }
            this.getManageData().setData(
                    "COM_COPY_TYPE", copyTypeStr);

            return true;
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility
                    .convRReplicaLogicalErr(
                            e,
                            107002);
        }
    }

    @Override
    public boolean checkEndData() {
        try {
            SJctrResyncURPairsConfirmData confirmData = new SJctrResyncURPairsConfirmData();
            SJctrRcPairTableDataModelBase table = (SJctrRcPairTableDataModelBase) this
                    .getDataObjectModel(KEY_TABLE);
            // Takes every table row, not only the selected ones, so all listed pairs go to the
            // confirm step. get(0) needs at least one row; an empty table throws
            // IndexOutOfBoundsException, which this catch does not handle.
            List<?> selectedList = table.getAllRowData();
            SJmoUniversalReplicatorPairVolInfo pair = (SJmoUniversalReplicatorPairVolInfo) selectedList
                    .get(0);
            // The copy type is derived from the first row only. checkConstructData already
            // rejected mixed types, so this row stands for the whole list.
            int copytype = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVolInfo(pair);
            confirmData.setCopyType(copytype);

            SJctrResyncURPairsDataModel dataModel = (SJctrResyncURPairsDataModel) this
                    .getDataObjectModel(KEY_RESYNC_UR_PAIR_MODEL);
            SJctrComboBoxDataModel errorLevel = (SJctrComboBoxDataModel) dataModel
                    .getDataModel("COM_ERROR_LEVEL");
            // A single error level from the combo box overwrites errLv on every row object. The
            // table rows therefore change too, not just the data passed on.
            int errorLv = SJctrRemoteReplicationUtility.getSelectedComboboxKeyNum(errorLevel);
            for (SJmoUniversalReplicatorPairVolInfo pairInfo : (List<SJmoUniversalReplicatorPairVolInfo>) selectedList) {
                pairInfo.setErrLv(errorLv);
            }
            confirmData
                    .setPairsInfo((List<SJmoUniversalReplicatorPairVolInfo>) (List<?>) selectedList);

            List<SJmoPortLunInfo> portLunList = SJctrReplicationUtility.getSJmoPortLunInfo(this);
            List<SJmoLdevDetail> ldevDetailList = SJctrReplicationUtility.getSJmoLdevDetail(this);
            // The map is keyed by Integer and built from the port LUN and LDEV detail lists that
            // the fetches in getModelDirect requested.
            Map<Integer, List<SJmoPortLunDetail>> ldevLUPathMap = SJctrReplicationUtility.createLDEVLUPathMap(
                    portLunList, ldevDetailList);
            confirmData.setLUPathMap(ldevLUPathMap);

            confirmData.setNeedData(this);
            List<SJctrResyncURPairsConfirmData> confirmDataList = new ArrayList<SJctrResyncURPairsConfirmData>();
            confirmDataList.add(confirmData);
            // The cache holds a one-element list keyed by the confirm data class, so the next step
            // finds it by class rather than by a string key.
            this.putCache(SJctrResyncURPairsConfirmData.class, confirmDataList);
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);
            return true;
        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility
                    .convRReplicaLogicalErr(
                            e,
                            107003);
        }
    }

    /**
     * Applies the priority from the text box to the selected rows only. It then refreshes the
     * table, adds the same row objects back to the selection after the refresh, and updates the
     * footer.
     */
    private void changePriority() {
        SJctrResyncURPairsTableModel tableData = (SJctrResyncURPairsTableModel) this
                .getDataObjectModel(KEY_TABLE);
        SJctrTextBoxDataModel prioritySpin = (SJctrTextBoxDataModel) this
                .getDataObjectModel(KEY_COPY_PRIORITY);
        int priority = SJctrRemoteReplicationUtility.getValueTextBoxNum(prioritySpin);
        List<Object> selectRowDataList = tableData.getSelectedRowData();
        for (Object selectRowData : selectRowDataList) {
            ((SJmoUniversalReplicatorPairVolInfo) selectRowData).setCopyPriority(priority);
        }
        tableData.doRefresh();
        tableData.addRowSelectionList(selectRowDataList);
        this.updateFooter();
    }

}
