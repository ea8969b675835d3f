/*
 * Drives the wizard page that adds quorum disks, with or without an LDEV, for a chosen remote
 * storage system. The constructor registers the page's data models, and the ADD and REMOVE button
 * messages are routed to addAction and removeAction. getModelDirect requests eight kinds of
 * storage data. checkConstructData reads that data back to build three lists: unregistered quorum
 * disk IDs, LDEVs that may serve as quorum, and reachable remote storage systems. Those lists are
 * kept in step with the combo boxes and tables as rows move between the available and selected
 * tables. checkEndData sorts the selected rows and caches them as confirmation data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrCuInfoModelSNoComparator;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetQuorumDiskInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationMRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;

/**
 * Quorum Disksの追加の入力を受け取るコントローラ。
 */
public class SJctrAddQuorumDisksDC extends SJctrWizardDataController {

    /** ダイアログID。 */
    private static final int DISP_ID = 17831169;

    /** ダイアログタイトル。 */
    private static final String DISP_TITLE = "ADD_QUORUM_DISKS";

    // データモデルキー値群
    /** Quorum Disk ID 用キー。 */
    public static final String KEY_QUORUM_DISK_ID = "COM_QUORUM_DISK_ID";
    /** Quorum Disk (LDEVなし) 用キー。 */
    private static final String KEY_CHECKBOX_QUORUM_LESS = "COM_QUORUM_LESS";
    /** 利用可能なLDEV一覧用キー。 */
    public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
    public static final String KEY_TABLE_AVAILABLE_QUORUM_LESS = "COM_TABLE_AVAILABLE_QUORUM_LESS";
    /** モデルS/N用キー。 */
    public static final String KEY_MODEL_SERIAL = "COM_MODEL_SERIAL";
    /** 選択されたQuorum Disks一覧用キー。 */
    public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
    /** Quorum Diskを追加 用キー。 */
    public static final String KEY_ADD = "COM_ADD";
    /** Quorum Diskを削除 用キー。 */
    public static final String KEY_REMOVE = "COM_REMOVE";

    /**
     * 最初に選択されるインデックス - Quorum Disk ID
     */
    public static final int SELECT_TOP_INDEX = 0;

    /**
     * ADD/REMOVE のメッセージ
     */
    public enum ADD_QUORUM_MSG implements SJctrNotifyState {
        /** ADDボタン押下時メッセージ */
        SELECT_ADD,
        /** REMOVEボタン押下時メッセージ */
        SELECT_REMOVE
    };

    /** 利用可能LDEVリスト */
    private List<SJmoLdevDetail> availableLdevList = new ArrayList<SJmoLdevDetail>();

    /** Quorum Disk IDリスト */
    private ArrayList<String> quorumDiskIdItemList = new ArrayList<String>();

    /**
     * Remote storage systems behind the model S/N combo box; after makeCmbRemoteStorageSystem
     * sorts it, combo index i matches element i, which getAddQuorumInfo relies on.
     */
    private ArrayList<SJmoRemoteReplicationRCUInfo> modelSNItemList = new ArrayList<SJmoRemoteReplicationRCUInfo>();

    /**
     * Registers every data model first, then maps the SELECT_ADD and SELECT_REMOVE messages fired
     * by the button listeners onto addAction and removeAction.
     */
    public SJctrAddQuorumDisksDC() {
        super(DISP_ID);
        initDataModel();
        initListener();
    }

    @Override
    public String getDispName() {
        // The title is looked up as guidance text under the DISP_TITLE key, not used literally.
        return getComUtility().getGuidance(DISP_TITLE);
    }

    /**
     * データモデルをマップに登録。<br>
     */
    private void initDataModel() {
        // Quorum Disk ID
        addDataObjectModel(KEY_QUORUM_DISK_ID, new SJctrComboBoxDataModel());
        // Quorum Disk Diskless
        addDataObjectModel(KEY_CHECKBOX_QUORUM_LESS, new SJctrCheckBoxDataModel());
        // 利用可能なLDEV一覧
        addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAddQuorumAvailableTableModel());
        addDataObjectModel(KEY_TABLE_AVAILABLE_QUORUM_LESS, new SJctrAddQuorumAvailableTableModel());
        // モデルS/N
        addDataObjectModel(KEY_MODEL_SERIAL, new SJctrComboBoxDataModel());
        // 追加ボタン
        SJctrButtonDataModel addButton = new SJctrButtonDataModel();
        // Fires SELECT_ADD only on a selection event, but marks the owning controller's
        // finish-change check on every event; checkEndData sets it back to false.
        SJctrItemSelectListener btnListener = new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(ADD_QUORUM_MSG.SELECT_ADD);
                }
                SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }

        };
        addButton.addItemSelectListener(btnListener);
        addDataObjectModel(KEY_ADD, addButton);
        // 選択済みQuorum Disk一覧
        addDataObjectModel(KEY_TABLE_SELECTED, new SJctrAddQuorumDisksSelectedTableModel());
        // 削除ボタン
        SJctrButtonDataModel removeButton = new SJctrButtonDataModel();
        // Same pattern as the ADD button: SELECT_REMOVE is fired only when the event is a
        // selection, while the finish-change check is set on every event.
        removeButton.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    fireMessageEvent(ADD_QUORUM_MSG.SELECT_REMOVE);
                }
                SJctrHaUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });
        addDataObjectModel(KEY_REMOVE, removeButton);
        // フッター
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * 追加ボタン、削除ボタンのリスナを登録。<br>
     */
    private void initListener() {
        // Message listeners registered here receive what the button listeners fire, so button
        // presses reach addAction and removeAction only through this mapping.
        addMessageEventListener(ADD_QUORUM_MSG.SELECT_ADD, new SJctrRcMessageEventListener() {
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> target) {
                addAction();
            }
        });

        addMessageEventListener(ADD_QUORUM_MSG.SELECT_REMOVE, new SJctrRcMessageEventListener() {
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> target) {
                removeAction();
            }
        });
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Extends the superclass request set with eight fetches, each with a null range and an
        // empty filter list, so every item of that kind is requested; checkConstructData reads the
        // results back through the utility getters.
        Set<SJctrGetDirectWrapper> directWrapper = super.getModelDirect();
        // Quorum Disk
        SJmoGetKind_IF kind = new SJmoGetQuorumDiskInfo();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> fil = new ArrayList<SJmoSearchTerm_IF>();
        // Each request is given its own new filter list rather than sharing a single list
        // instance.
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, fil);
        directWrapper.add(new SJctrGetDirectWrapper(direct));
        // LDEV DETAIL Information
        kind = new SJmoGetLdevDetail();
        range = null;
        fil = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, fil);
        directWrapper.add(new SJctrGetDirectWrapper(direct));
        // LDEV nickname
        kind = new SJmoGetLdevNicknameInfo();
        range = null;
        fil = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, fil);
        directWrapper.add(new SJctrGetDirectWrapper(direct));
        // CLPR
        kind = new SJmoGetClprInfo();
        range = null;
        fil = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, fil);
        directWrapper.add(new SJctrGetDirectWrapper(direct));
        // LDEV status
        kind = new SJmoGetLdevStatusInfo();
        range = null;
        fil = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, fil);
        directWrapper.add(new SJctrGetDirectWrapper(direct));
        // remote storage system
        kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
        range = null;
        fil = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, fil);
        directWrapper.add(new SJctrGetDirectWrapper(direct));
        // resource group
        kind = new SJmoGetRSGgetAllRsgs();
        range = null;
        fil = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, fil);
        directWrapper.add(new SJctrGetDirectWrapper(direct));
        // HUVM virtual ldev Information
        kind = new SJmoGetHUVMVirtualLdev();
        range = null;
        fil = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, fil);
        directWrapper.add(new SJctrGetDirectWrapper(direct));

        return directWrapper;
    }

    @Override
    public boolean checkConstructData() {
        // All fetched data is read before any list is built; it stops with 206152 when no
        // unregistered ID exists and with 206154 when no remote storage system remains. Any
        // SJcException is rethrown through convRReplicaLogicalErr with code 107002.
        try {
            // Quorum Disk Information
            List<SJmoQuorumDiskInfo> quorumDiskList = SJctrHaUtility.getSJmoQuorumDiskInfo(this);
            // LDEV DETAIL Information
            List<SJmoLdevDetail> ldevDetailList = SJctrHaUtility.getSJmoLdevDetailFilteredByAllRsg(this);
            // LDEV nickname
            SJctrReplicationUtility.getSJmoLdevNicknameInfo(this);
            // CLPR
            SJctrReplicationUtility.getSJmoClprInfo(this);
            // LDEV status information
            List<SJmoLdevStatusInfo> ldevStatusList = SJctrHaUtility.getSJmoLdevStatusInfo(this);
            // Remote replication MRCU Information Manager
            SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrHaUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);
            // resource group
            List<SJmoRSGgetAllRsgs> rsgList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
            // The resource group information checked here scopes the remote storage systems to the
            // user's resources in makeRemoteStorageSystemList.
            SJmoRSGgetAllRsgs rsg = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, rsgList);
            // HUVM virtual ldev Information
            List<SJmoHUVMVirtualLdev> hUVMVirtualLdev = SJctrHaUtility.getSJmoHUVMVirtualLdev(this);
            // Turns the IDs of unregistered entries into combo strings; a null quorum list leaves
            // the ID list empty, which leads to the 206152 exception below.
            makeQuorumIDList(quorumDiskList);
            if (0 == quorumDiskIdItemList.size()) {
                logUty.putlog("checkConstructData", "Available quorum id does not exist .");
                throw SJctrHaUtility.createRemoteReplicationException(206152);
            } else {
                makeCmbQuorumDiskID();
            }
            // Fills availableLdevList, and the same list object is handed to the available table
            // so later adds and removes can rebuild the table from it.
            makeAvailableLdevList(ldevDetailList, ldevStatusList, hUVMVirtualLdev);
            SJctrAddQuorumAvailableTableModel availableLdevsTable = (SJctrAddQuorumAvailableTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
            availableLdevsTable.setBasicDataList(availableLdevList);
            SJctrCheckBoxDataModel quorumLessCheckBox = getCheckBoxtQuorumWithoutLdev();
            // 表示可能LDEVなしの場合Quorum Disk With LDEVはdisableのため、チェックを入れる
            if (availableLdevList.size() == 0) {
                quorumLessCheckBox.setSelect(true);
            } else {
                quorumLessCheckBox.setSelect(false);
            }
            // The list is built from the free MRCU entry; when that entry is null the list stays
            // empty and the 206154 exception follows.
            makeRemoteStorageSystemList(mrcuInfoMgr, rsg);
            if (0 == modelSNItemList.size()) {
                logUty.putlog("checkConstructData", "Available RCU connection does not exist.");
                throw SJctrHaUtility.createRemoteReplicationException(206154);
            } else {
                makeCmbRemoteStorageSystem();
            }
            return true;
        } catch (SJcException e) {
            throw SJctrHaUtility.convRReplicaLogicalErr(e, 107002);
        }
    }

    @Override
    public boolean checkEndData() {
        try {
            // Table rows are cast to SJmoQuorumDiskInfo and sorted by that class's natural
            // ordering before being stored as the confirmation input.
            SJctrAddQuorumDisksConfirmData confirmData = new SJctrAddQuorumDisksConfirmData();
            SJctrAddQuorumDisksSelectedTableModel selectedQuorumDisksTable = (SJctrAddQuorumDisksSelectedTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
            List<SJmoQuorumDiskInfo> rowData = (List<SJmoQuorumDiskInfo>) (List) selectedQuorumDisksTable.getAllRowData();
            Collections.sort(rowData);
            confirmData.setQuorumInfo(rowData);
            confirmData.setNeedData(this);
            List<SJctrAddQuorumDisksConfirmData> confirmDataList = new ArrayList<SJctrAddQuorumDisksConfirmData>();
            confirmDataList.add(confirmData);
            // The cache entry is keyed by the confirm data class and holds a one-element list.
            putCache(SJctrAddQuorumDisksConfirmData.class, confirmDataList);
            // Clears the finish-change flag that every button event set to true.
            SJctrHaUtility.setFinishChangeCheck(this, false);
            return true;
        } catch (SJcException e) {
            throw SJctrHaUtility.convRReplicaLogicalErr(e, 107003);
        }
    }

    /**
     * ADDボタン押下時の処理
     */
    private void addAction() {
        // getAddQuorumInfo runs first, so a failure to read the ID leaves both tables and the ID
        // list untouched; afterwards the row is put at the top of the selected table and the
        // chosen ID and LDEV leave the available side.
        try {
            SJctrAddQuorumAvailableTableModel availableLDEVsTable = (SJctrAddQuorumAvailableTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
            SJctrAddQuorumDisksSelectedTableModel selectedQuorumDisksTable = (SJctrAddQuorumDisksSelectedTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
            SJmoQuorumDiskInfo addQuorumInfo = getAddQuorumInfo(availableLDEVsTable, selectedQuorumDisksTable);
            List<SJmoQuorumDiskInfo> addQuorumList = new ArrayList<SJmoQuorumDiskInfo>();
            addQuorumList.add(addQuorumInfo);
            selectedQuorumDisksTable.addRowDataTop(addQuorumList);
            SJctrComboBoxDataModel quorumDiskId = getCmbQuorumDiskId();
            // Removes by position, which is valid only because makeCmbQuorumDiskID adds combo
            // items in the sorted list's order; with items "01","02","05" and index 1 selected,
            // "02" is removed.
            quorumDiskIdItemList.remove(quorumDiskId.getSelectedIndex());
            availableLDEVsTable.removeSelectedRowData();
            // Rebuilding the combo drops the used ID and selects the first remaining item again.
            makeCmbQuorumDiskID();
            updateFooter();
            setDirtyAll();
        } catch (SJcException e) {
            throw SJctrHaUtility.convRReplicaLogicalErr(e, 107004);
        }
    }

    /**
     * REMOVEボタン押下時の処理
     */
    private void removeAction() {
        // For each selected row, returns its quorum ID to the ID list and, unless the option marks
        // it as having no LDEV, returns its LDEV to availableLdevList.
        try {
            SJctrAddQuorumAvailableTableModel availableLDEVsTable = (SJctrAddQuorumAvailableTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
            SJctrAddQuorumDisksSelectedTableModel selectedQuorumDisksTable = (SJctrAddQuorumDisksSelectedTableModel) getDataObjectModel(KEY_TABLE_SELECTED);
            List<Object> selectedRows = selectedQuorumDisksTable.getSelectedRowData();
            for (Object selectedRow : selectedRows) {
                SJmoQuorumDiskInfo selectedQuorumInfo = (SJmoQuorumDiskInfo) selectedRow;
                // Uses the same toHexString call as makeQuorumIDList so a returned ID sorts and
                // displays like the IDs loaded at start.
                String strQuorumDiskID = SJctrComUtility.toHexString(selectedQuorumInfo.getIQuorumDiskID(), 2, true);
                quorumDiskIdItemList.add(strQuorumDiskID);
                if (!SJctrHaUtility.isQuorumLess(selectedQuorumInfo.getIQuorumOption())) {
                    SJmoLdevIndex ldevIndex = selectedQuorumInfo.getQuorumLdevIndex();
                    // The stored LDEV index is cast back to SJmoLdevDetail, so rows added by
                    // getAddQuorumInfo must hold the LDEV objects taken from the available table.
                    availableLdevList.add((SJmoLdevDetail)ldevIndex);
                }
            }
            // Returned LDEVs were appended to the end, so sorting restores the order before the
            // table is rebuilt from the list.
            Collections.sort(availableLdevList);
            availableLDEVsTable.setBasicDataList(availableLdevList);
            availableLDEVsTable.doRefresh();
            // Selected rows are removed only after their ID and LDEV have been copied back to the
            // available side.
            selectedQuorumDisksTable.removeSelectedRowData();
            makeCmbQuorumDiskID();
            updateFooter();
            setDirtyAll();
        } catch (SJcException e) {
            throw SJctrHaUtility.convRReplicaLogicalErr(e, 107004);
        }
    }

    /**
     * コンボボックスに表示させるQuorum Disk IDを作成。<br>
     * @param quorumDiskList Quorum Diskリスト
     */
    private void makeQuorumIDList(List<SJmoQuorumDiskInfo> quorumDiskList) {
        if (null != quorumDiskList) {
            for (SJmoQuorumDiskInfo quorumInfo : quorumDiskList) {
                int quorumFlg = quorumInfo.getIRegist();
                // 未登録のIDのみ対象
                if (0 == quorumFlg) {
                    int quorumDiskID = quorumInfo.getIQuorumDiskID();
                    String quorumID = SJctrComUtility.toHexString(quorumDiskID, 2, true);
                    quorumDiskIdItemList.add(quorumID);
                }
            }
        }
    }

    /**
     * Quorum Disk ID コンボボックス用のアイテム群を作成し登録。<br>
     */
    private void makeCmbQuorumDiskID() {
        SJctrComboBoxDataModel cmbQuorumDiskId = getCmbQuorumDiskId();
        cmbQuorumDiskId.removeAllItems();
        // Sorts strings, not numbers; for hex strings of equal length and letter case this matches
        // numeric order.
        Collections.sort(quorumDiskIdItemList);
        for (String quorumId : quorumDiskIdItemList) {
            cmbQuorumDiskId.addItem(quorumId, quorumId);
        }
        // The first ID is always preselected after a rebuild, whether the rebuild came from setup,
        // ADD or REMOVE.
        cmbQuorumDiskId.setSelectedIndex(SELECT_TOP_INDEX);
    }

    /**
     * 利用可能なLDEVリストを作成。<br>
     * @param ldevDetailList LDEVの詳細情報
     * @param ldevStatusList LDEVの状態情報
     * @param virtualLdev HUVMの情報（仮想LDEVのboolean値）
     */
    private void makeAvailableLdevList(List<SJmoLdevDetail> ldevDetailList,
            List<SJmoLdevStatusInfo> ldevStatusList, List<SJmoHUVMVirtualLdev> virtualLdev){
        // 二分探索のためLDEVステータスをソート
        Collections.sort(ldevStatusList);
        // LDEVs whose LBA size is below this minimum are dropped at the size check in the chain
        // below.
        long MIN_LDEV_VOL_LBA_SIZE = 25174016L;
        long MAX_LDEV_VOL_LBA_SIZE = 0x200000000L; // 8589934592
        for (SJmoLdevDetail ldev : ldevDetailList) {
            // A negative result means no status entry exists; such an LDEV is not rejected for
            // status and goes on to the checks below.
            int ldevStatusIndex = Collections.binarySearch(ldevStatusList, ldev);
            // ステータスがペア作成不可のLDEVは除外
            if (ldevStatusIndex >= 0) {
                SJmoLdevStatusInfo ldevStatus = ldevStatusList.get(ldevStatusIndex);
                if (!SJctrCreatePairUtility.checkCreatePiarUsableStatus(ldevStatus)) {
                    continue;
                }
            }
            // An LDEV is kept only if it has emulation type 625, is an external volume and passes
            // every exclusion; for example, a type-625 external LDEV with LBA size 25174015 fails
            // only the size check and is skipped.
            if (ldev.getIEmulationType() != 625) {
                continue;
            } else if (SJctrLdevUtility.isAllocateVolume(ldev)) {
                continue;
            } else if (!ldev.getbExternalVolume()) {
                continue;
            } else if (ldev.getbLUPathCmdDev()) {
                continue;
            } else if (ldev.getbRmtComDev()) {
                continue;
            } else if (ldev.getbPoolVol()) {
                continue;
            } else if (ldev.getbQsVvol()) {
                continue;
            } else if (ldev.getBLockVolume()) {
                continue;
            } else if (checkHUVMVol(ldev, virtualLdev)) {
                continue;
            } else if (ldev.getLLDEVLBASize() < MIN_LDEV_VOL_LBA_SIZE) {
                continue;
            } else if (ldev.getBPoolOnlyLDEV()) {
                continue;
            } else {
                availableLdevList.add(ldev);
            }
        }
    }

    /**
     * 該当のLDEVがHUVMであるか判定。<br>
     * @param ldev LDEVの詳細情報
     * @param virtualLdevList 仮想LDEV情報リスト
     * @return 対象がHUVM情報であるか（true:HUVM　false:HUVMでない）
     */
    private boolean checkHUVMVol(SJmoLdevDetail ldev, List<SJmoHUVMVirtualLdev> virtualLdevList) {
        // binarySearch needs virtualLdevList sorted in an order comparable with SJmoLdevDetail,
        // and this method does not sort it; an LDEV with no entry returns false.
        boolean hUVMFlg = false;
        int index = Collections.binarySearch(virtualLdevList, ldev);
        if (0 <= index) {
            SJmoHUVMVirtualLdev virtualLdev = virtualLdevList.get(index);
            // An entry without a valid virtual LDEV index counts as HUVM at once, with no reserve
            // check.
            if (!virtualLdev.isValidIndexVirtualLdev()) {
                hUVMFlg = true;
                return hUVMFlg;
            }
            if (SJctrHaUtility.isHuvmReserve(virtualLdev)) {
                hUVMFlg = true;
            }
        }

        return hUVMFlg;
    }

    /**
     * ストレージシステム(モデルS/N)リストを作成。<br>
     * @param mrcuInfoMgr Remote Replication MRCU Information Manager情報
     * @param rsgInfo リソースグループ情報
     */
    private void makeRemoteStorageSystemList(SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr, SJmoRSGgetAllRsgs rsgInfo) {
        // Keying by controller ID followed by the S/N string keeps one entry per pair; for
        // controller 7 and S/N "12345" the key is "712345", and a later duplicate replaces the
        // earlier one.
        HashMap<String, SJmoRemoteReplicationRCUInfo> mapRcuInfo = new HashMap<String, SJmoRemoteReplicationRCUInfo>();
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), rsgInfo);

        SJmoRemoteReplicationMRCUInfo mrcuFreeInfo = mrcuInfoMgr.getMRCUFreeInfo();
        if (null != mrcuFreeInfo && null != rsgUtil) {
            // Remote Replication RCU Information List
            List<SJmoRemoteReplicationRCUInfo> rcuInfoList = mrcuFreeInfo.getTrueCopyRCUInfoList();
            // 権限フィルタ
            rcuInfoList = SJctrHaUtility.removeNoResourceRCUInfo(rcuInfoList, rsgUtil);
            for (SJmoRemoteReplicationRCUInfo rcuInfo : rcuInfoList) {
                // Entries with controller ID 6 or lower, or exactly 19, are never offered.
                if (rcuInfo.getIControllerID() <= 6 ||
                        rcuInfo.getIControllerID() == 19) {
                    continue;
                }
                mapRcuInfo.put(String.valueOf(rcuInfo.getIControllerID())+rcuInfo.getStrSN(), rcuInfo);
            }
            // HashMap iteration order is unspecified, so the list is in no useful order until
            // makeCmbRemoteStorageSystem sorts it.
            for (Map.Entry<String, SJmoRemoteReplicationRCUInfo> e : mapRcuInfo.entrySet()) {
                modelSNItemList.add(e.getValue());
            }
        }
    }


    /**
     * ストレージシステムS/Nコンボボックスの生成。<br>
     * モデル名xS/N（Ctrl ID）
     */
    private void makeCmbRemoteStorageSystem() {
        SJctrHaUtility remoteUty = getComUtility().getHaUtility();
        SJctrComboBoxDataModel comboObj= (SJctrComboBoxDataModel) getDataObjectModel(KEY_MODEL_SERIAL);
        // Sorting the list in place before adding items keeps combo index and list index equal,
        // which getAddQuorumInfo uses to find the controller ID and S/N.
        Collections.sort(modelSNItemList, new SJctrCuInfoModelSNoComparator());
        for (SJmoRemoteReplicationRCUInfo rcuInfo : modelSNItemList) {
            // ストレージシステム(モデル名 / S/N)
            String modelSnStr = remoteUty.getModelSNoString(rcuInfo);
            comboObj.addItem(modelSnStr, modelSnStr);
        }
        comboObj.setSelectedIndex(SELECT_TOP_INDEX);
    }


    /**
     * Quorum Diskを追加する為のSJmoQuorumDiskInfoを作成
     * @param availableLDEVsTable 利用可能なLDEV一覧
     * @param selectedLDEVsTable 選択されたQuorum Disk一覧
     * @return 追加するQuorum Disk情報（SJmoQuorumDiskInfo）
     */
    private SJmoQuorumDiskInfo getAddQuorumInfo(SJctrAddQuorumAvailableTableModel availableLDEVsTable, SJctrAddQuorumDisksSelectedTableModel selectedLDEVsTable) {
        // Builds the new row from three inputs: the selected quorum ID, the no-LDEV checkbox, and
        // the selected remote storage system.
        SJmoQuorumDiskInfo addQuorumInfo = new SJmoQuorumDiskInfo();

        // Quorum DiskのID-------------------------------------------------------------------------
        try {
            // The selection is parsed as base 16, so "1F" becomes 31 and is then narrowed to
            // short; any failure, including a missing selection, becomes a remote replication
            // exception with code 107004.
            addQuorumInfo.setIQuorumDiskID( (short) (Integer.parseInt(getCmbQuorumDiskId().getSelection(), 16)));
        } catch (Exception e) {
            // 選択中のQuorum Disk IDを取得できない場合
            throw SJctrHaUtility.createRemoteReplicationException(107004);
        }

        // QUORUM LDEVが無い場合-------------------------------------------------------------------
        SJctrCheckBoxDataModel qorumLessCheckBox = getCheckBoxtQuorumWithoutLdev();
        // A checked box sets quorum option 2 with no LDEV; otherwise option 0 is used and an LDEV
        // is attached.
        if (qorumLessCheckBox.isSelect()) {
            // QUORUM LDEVが無い場合
            addQuorumInfo.setIQuorumOption(2);
        } else {
            // This path needs at least one selected row in the available table; only the first
            // selected row is used.
            List<Object> selectedLdevs = availableLDEVsTable.getSelectedRowData();
            SJmoLdevIndex index = (SJmoLdevIndex)selectedLdevs.get(0);
            addQuorumInfo.setQuorumLdevIndex(index);
            // Only the backing list loses the LDEV here; addAction removes the table rows
            // afterwards.
            availableLdevList.remove(index);
            addQuorumInfo.setIQuorumOption(0);
        }
        // S/N -----------------------------------------------------------------------------------
        int modelSNIndex = getCmbModelSN().getSelectedIndex();
        // Valid only while the combo index matches the sorted modelSNItemList order.
        addQuorumInfo.setICtrlID(modelSNItemList.get(modelSNIndex).getIControllerID());
        addQuorumInfo.setStrSN(modelSNItemList.get(modelSNIndex).getStrSN());

        return addQuorumInfo;
    }

    /**
     * Quorum Disk ID コンボボックスを取得。<br>
     * @return Quorum Disk ID コンボボックス
     */
    private SJctrComboBoxDataModel getCmbQuorumDiskId() {
        // The Quorum Disk ID combo box registered under KEY_QUORUM_DISK_ID; both the add path and
        // every combo rebuild fetch it through here.
        return (SJctrComboBoxDataModel) getDataObjectModel(KEY_QUORUM_DISK_ID);
    }

    /**
     * Quorum Disk (LDEVなし) チェックボックスを取得。<br>
     * @return Quorum Disk (LDEVなし) チェックボックス
     */
    private SJctrCheckBoxDataModel getCheckBoxtQuorumWithoutLdev() {
        // getAddQuorumInfo reads this checkbox to choose between a row with an LDEV and one
        // without, and checkConstructData sets it.
        return (SJctrCheckBoxDataModel) getDataObjectModel(KEY_CHECKBOX_QUORUM_LESS);
    }

    /**
     * ストレージシステムS/Nコンボボックスを取得。<br>
     * @return ストレージシステムS/Nコンボボックス
     */
    private SJctrComboBoxDataModel getCmbModelSN() {
        // makeCmbRemoteStorageSystem fills this same model by looking up its key directly; here it
        // is read for the selected index.
        return (SJctrComboBoxDataModel) getDataObjectModel(KEY_MODEL_SERIAL);
    }
}
