package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDDiscoveryDevice;
import lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort;
import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.serverux.dataimpl.EXDTargetPort_Fiber;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryDevice_OUT;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_IN;
import lanvivan.serverux.dataimpl.EXDgetDiscoveryTargetPort_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrExdDiscoveryTargetPortPhysicalPathComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetExdDiscoveryDevice;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetExdDiscoveryTargetPort;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmWizardDataController;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrExternalPathStatusManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrExternalVolumeManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPathGroupManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrSubsytemManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.controller.wizard.uvm.comdialog.discovernewstoragesystem.SJctrDiscoverNewStorageSystemDialogDC;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.table.SJctrAvailableExternalPathTableModel;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.table.SJctrExternalStorageSystemDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.table.SJctrPathGroupDataModel;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.table.SJctrSelectedExternalPathTableModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExDVirtualPgInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExDVirtualPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathStatusInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdProfileInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdProfileInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Its instance fields hold the state of one path group edit, and the button and message handlers
 * below read and replace them.
 */
public class SJctrEditExtPathGrpsDC extends SJctrUvmWizardDataController {
    // 表示識別ID
    private static final int DISP_ID = 17827457;
    /** ObjectModelキー パスグループ番号ラベル */
    public static final String KEY_EXTPATHGPID = "COM_EXTPATHGPID";
    /**
     * Key of the external storage system combo box model; makeDataModel preselects the group's
     * subsystem in it, and exitDiscoverAction reads its selected id to rebuild the available
     * table.
     */
    public static final String KEY_EXTSTORAGE = "COM_EXTSTORAGE";
    /** Tableモデルキー 未選択パスグループ情報 */
    public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";
    /** Tableモデルキー 選択パスグループ情報 */
    public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";
    /** Dialogから連携されるtableデータキー */
    public static final String KEY_DISCOVERY_PORTLIST = "COM_DISCOVERY_PORTLIST";
    /** タイトル */
    public static final String TITLE = "DISP_DI68S_TITLE";

    /**
     * Keys of the Discover, Add and Remove button models; initDataModel wires them to
     * discoverNewStorageSystem, addAction and removeAction respectively.
     */
    private static final String KEY_DISCOVER_BTN = "COM_DISCOVER_BTN";
    private static final String KEY_ADD = "COM_ADD";
    private static final String KEY_REMOVE = "COM_REMOVE";
    /** 巻き戻しボタン */
    private static final String KEY_ROLLBACK = "COM_ROLLBACK";

    public static final String PATHGRP_AUTO = "AUTO";

    /**
     * Message states posted to this controller to move the highlighted rows of the selected table
     * up or down; initListener maps them to risePriorityAction and lowerPriorityAction.
     */
    public enum EDIT_EXTPATHGRP_MSG implements SJctrNotifyState {
        RAISE_PRIORITY, LOWER_PRIORITY;
    }

    /**
     * Path group being edited. checkStartData sets it from the first cached element, and
     * checkConstructData, makeDataModel, createConfirmData and getDiscoveryTargetPort all
     * dereference it, so it must be set before any of them runs.
     */
    private SJmoExdPathGroupInfo selectPathGrpInfo = null;
    /**
     * Selected physical paths in priority order; createConfirmData writes the path at position i
     * as priority i. makeDataModel seeds it from the group, addAction appends to it, removeAction
     * removes from it, and the raise and lower actions replace it with a reordered list.
     */
    private List<SJmoExdPhysicalPathInfo> priorityInfo = null;
    private List<SJmoExdPathGroupInfo> availableTableKeyList = null;

    /** リソースグループユーティリティ */
    private SJctrResourceGroupUtility rsgUtil = null;

    /** 物理パス比較関数 */
    static SJctrExdDiscoveryTargetPortPhysicalPathComparator DIS_PHYSICALPATH_COMP = new SJctrExdDiscoveryTargetPortPhysicalPathComparator();

    /** PATH設定時の接続確認で使用する物理ポートIDとWWNの対応表 */
    private HashMap<String, PortWwnInfo> discoveryDeviceMap = new HashMap<String, PortWwnInfo>();

    /** iSCSIターゲットパスグループ構成情報 */
    private List<SJmoPortIscsiTargetPathInfo> ptITPathList = Collections.emptyList();

    /**
     * ポートIDとWWNの対応を保持するprivateクラス.
     */
    private class PortWwnInfo {
        /** 物理ポートID. */
        private int portId = 0;

        /** WWN. */
        private String wwn;

        /**
         * Wwn情報クラスコンストラクタ.
         * 
         * @param portId 物理ポートID
         * @param wwn WWN
         */
        public PortWwnInfo(int portId, String wwn) {
            // Holds one initiator port id and target WWN pair; the pair is both an input of the
            // device discovery query and the source of the discoveryDeviceMap key.
            this.portId = portId;
            this.wwn = wwn;
        }

        public int getPortId() {
            return portId;
        }

        public String getWwn() {
            return wwn;
        }

        /**
         * ポートID+WWNを表すキーを返す。<br>
         * 【ポートID(5桁ゼロ埋め)】【WWN】形式で格納して返す。<br>
         * 
         * @return 対応表に使用するキー
         */
        public String getIndexKey() {
            // Joins the zero-padded port id and the WWN, so equal pairs give equal keys and
            // getDiscoveryDeviceOutData keeps one map entry per distinct pair.
            String key = SJctrComUtility.toPaddingZeroString(portId, 5) + wwn;
            return key;
        }
    };

    /**
     * Values for the local errorCode variables: RESULT_NORMAL means no check has failed so far,
     * while checkAlternatePath starts from RESULT_ERROR until a usable path is found.
     */
    static int RESULT_NORMAL = 0;
    static int RESULT_ERROR = -1;
    /**
     * Message numbers passed as the third argument of SJctrError; each failure path below picks
     * one of them and throws the exception that the error object creates.
     */
    static final int MSG_ERR_DATA = 107001;
    static final int MSG_ERR_CACHE_MODEL = 107018;
    static final int MSG_ERR_UNMATCE_CONFIG = 106086;
    static final int MSG_ERR_NOTEQUIP_PATHGROUP = 106527;
    static final int MSG_NO_SELECTION = 105235;
    static final int MSG_INVALID_SUBSYSTEMID = 107004;
    static final int MSG_FAILD_CREATE_PATHGROUP = 105240;
    static final int MSG_TOO_MANY_SELECT_PATH = 105239;
    static final int MSG_ALTERNATEPATH_CHANGE_FAILED = 105258;
    static final int MSG_ERR_PATH_CONF_NOTSET = 105244;
    static final int MSG_ERR_UNUSABLE_PATHGRP = 105268;
    // メッセージ番号105275(共通) PG情報の一部が使用不可のものが含まれています
    static final int MSG_ERR_UNUSABLE_PG = 105275;

    /**
     * コンストラクタ.<br>
     * 表示IDの設定、DataModel、及びDataModelのListener登録、ManagerのListener登録を行う。
     */
    public SJctrEditExtPathGrpsDC() throws SJcException {
        // Data models and their button listeners are registered first, then the message listeners,
        // then the managers that the checks and makeDataModel later fetch with getManager.
        super(DISP_ID);
        initDataModel();
        initListener();
        initManager();
    }

    /**
     * ウィンドウタイトル取得.<br>
     * {@inheritDoc}
     */
    @Override
    public String getDispName() {
        // The title text is looked up in the UVM guidance resources under the TITLE key.
        return getComUtility().getGuidance("UVM", SJctrEditExtPathGrpsDC.TITLE);
    }

    /**
     * dataModel 初期化用.<br>
     * 各DataModelにListenerを登録する。
     */
    private void initDataModel() {
        // Both table models hold physical path rows: the available table holds candidate paths and
        // the selected table holds the group's members in priority order.
        addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAvailableExternalPathTableModel());
        addDataObjectModel(KEY_TABLE_SELECTED, new SJctrSelectedExternalPathTableModel());
        addDataObjectModel(KEY_EXTSTORAGE, new SJctrExternalStorageSystemDataModel());
        addDataObjectModel(KEY_EXTPATHGPID, new SJctrPathGroupDataModel());

        SJctrButtonDataModel button = new SJctrButtonDataModel();
        addDataObjectModel(KEY_DISCOVER_BTN, button);
        // Each button model calls its action on any selection change; the content of the event is
        // not read.
        button.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                discoverNewStorageSystem();
            }
        });

        SJctrButtonDataModel button1 = new SJctrButtonDataModel();
        addDataObjectModel(KEY_ADD, button1);
        button1.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                addAction();
            }
        });

        SJctrButtonDataModel button2 = new SJctrButtonDataModel();
        addDataObjectModel(KEY_REMOVE, button2);
        button2.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                removeAction();
            }
        });

        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    // DataModelのsetBasicData(Manager.class)の登録
    public void setCtrManager() {
        // Hands the subsystem, physical path and target port managers to both table models through
        // setBasicData, keyed by manager class, with each manager wrapped in a one-element list.
        SJctrSubsytemManager subsystemMgr = getManager(SJctrSubsytemManager.class);
        SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
        SJctrTargetPortManager targetPortMgr = getManager(SJctrTargetPortManager.class);

        SJctrTableDataModel avaliableTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);

        List<SJctrSubsytemManager> list = new ArrayList<SJctrSubsytemManager>();
        list.add(subsystemMgr);
        avaliableTable.setBasicData(SJctrSubsytemManager.class, list);
        selectedTable.setBasicData(SJctrSubsytemManager.class, list);

        List<SJctrPhysicalPathManager> physicalPathList = new ArrayList<SJctrPhysicalPathManager>();

        physicalPathList.add(physicalPathMgr);

        avaliableTable.setBasicData(SJctrPhysicalPathManager.class, physicalPathList);
        selectedTable.setBasicData(SJctrPhysicalPathManager.class, physicalPathList);

        List<SJctrTargetPortManager> targetPortList = new ArrayList<SJctrTargetPortManager>();

        targetPortList.add(targetPortMgr);
        avaliableTable.setBasicData(SJctrTargetPortManager.class, targetPortList);
        selectedTable.setBasicData(SJctrTargetPortManager.class, targetPortList);
    }

    /**
     * 雛形作成.<br>
     * {@inheritDoc}<br>
     */
    @Override
    public void makeDataModel() {
        // setCtrManager runs before super.makeDataModel, so the table models already have their
        // managers when the base method runs.
        setCtrManager();
        super.makeDataModel();

        SJctrComUtility util = getComUtility();
        SJctrPathGroupDataModel pathGrpLabel = (SJctrPathGroupDataModel) getDataObjectModel(KEY_EXTPATHGPID);

        // A fresh priority list is created on each call, so any earlier ordering is dropped and
        // the list is rebuilt from the stored path group below.
        priorityInfo = new ArrayList<SJmoExdPhysicalPathInfo>(8);

        // ローカル変数の初期化
        SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);

        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
        SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
        finishButton.setChangeCheck(false);

        // パスグループ番号
        String name = util.getGuidance("UVM", "EXT_PATHGROUP");
        // The label is the guidance text followed by the group number; for example, group 12 shows
        // the text with "12" appended.
        final int pathGrpId = selectPathGrpInfo.getRmiExdPathGroupInfo().getPathGroupID();
        pathGrpLabel.setLabel(name + Integer.toString(pathGrpId));

        // updateTable fills the available table with the subsystem's paths whose initiator port
        // passes the RSG filter; it needs the rsgUtil that checkConstructData built.
        updateTable(selectPathGrpInfo.getRmiExdPathGroupInfo().referSubsystemID());

        SJctrAvailableExternalPathTableModel availableTable = (SJctrAvailableExternalPathTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        SJctrSelectedExternalPathTableModel selectedTable = (SJctrSelectedExternalPathTableModel) getDataObjectModel(KEY_TABLE_SELECTED);

        // RMIのID配列を取り出す
        final int[] pathIdList = selectPathGrpInfo.getRmiExdPathGroupInfo().referAllPhysicalPathList();
        List<SJmoExdPhysicalPathInfo> selectList = new ArrayList<SJmoExdPhysicalPathInfo>(8);

        // The physical path id array lists members by priority, and the first -1 ends the members.
        // For [4, 9, -1, ...], the selected table and priorityInfo both receive path 4 and then
        // path 9.
        for (int index = 0; index < pathIdList.length; index++) {
            int pathId = pathIdList[index];
            if (pathId == -1) {
                break;
            }
            SJmoExdPhysicalPathInfo physicalPathInfo = physicalPathMgr.getPhysicalPathInfo(pathId);
            selectList.add(physicalPathInfo);
            priorityInfo.add(physicalPathInfo);

        }

        // removeRowData takes the group's current members out of the list that updateTable built,
        // so the members are not also offered as candidates.
        availableTable.removeRowData(selectList);
        selectedTable.setBasicDataList(selectList);

        SJctrExternalStorageSystemDataModel storage = (SJctrExternalStorageSystemDataModel) getDataObjectModel(KEY_EXTSTORAGE);
        final int subsystemId = selectPathGrpInfo.getRmiExdPathGroupInfo().referSubsystemID();

        // The combo box now points at the group's subsystem, and exitDiscoverAction later reads
        // this choice back with getSelectId.
        storage.selectComboBoxItem(subsystemId);
    }

    /**
     * {@inheritDoc} .<br>
     * 受け取ったデータ引数数のチェック、データの整合性を行う。<br>
     * また、判定したデータをDataModelにセットする。<br>
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean checkStartData() {
        // 結果
        boolean ret = true;
        // エラーコード
        int errorCode = RESULT_NORMAL;
        // キャッシュの情報を取得する。
        final List<?> targetList = (List<?>) getCache(SJctrEditExtPathGrpsSubWizard.EDIT_EXT_PATHGRPS_DATA);

        // The cache must hold a non-empty list in which every element is an SJmoExdPathGroupInfo.
        // Otherwise MSG_ERR_DATA is thrown rather than false being returned, so ret is true on
        // every normal return.
        if (targetList == null || targetList.size() == 0) {
            errorCode = MSG_ERR_DATA;
        } else {
            for (final Object targetObj : targetList) {
                if (!(targetObj instanceof SJmoExdPathGroupInfo)) {
                    errorCode = MSG_ERR_DATA;
                }
            }
        }
        if (errorCode != RESULT_NORMAL) {
            final SJctrError err = new SJctrError(6, 22, errorCode);
            final SJcException exp = err.createException();
            throw exp;
        }
        // Only the first element is edited; any further path groups in the list are type-checked
        // but otherwise ignored.
        selectPathGrpInfo = (SJmoExdPathGroupInfo) targetList.get(0);
        return ret;
    }

    /**
     * {@inheritDoc} .<br>
     * 環境チェックを行う。<br>
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean checkConstructData() {
        // 結果
        boolean result = true;
        // エラーコード
        int errorCode = RESULT_NORMAL;
        { // RSGインフォメーション取得
            // rsgUtil is built from the first cached RSG result. Every RSG filter in this
            // controller goes through it (the PG check below, isUsablePathGroupRSG, updateTable
            // and exitDiscoverAction), so this block must run before any of them.
            SJmoRSGgetAllRsgs allRsgInfo = (SJmoRSGgetAllRsgs) getCache(SJmoGetRSGgetAllRsgs.class).get(0);
            rsgUtil = new SJctrResourceGroupUtility(getOwner(), allRsgInfo);
        }
        // ローカル変数初期化
        final SJctrSubsytemManager subsystemMgr = getManager(SJctrSubsytemManager.class);
        final SJctrPathGroupManager pathGrpMgr = getManager(SJctrPathGroupManager.class);
        final SJctrExternalVolumeManager volumeMgr = getManager(SJctrExternalVolumeManager.class);
        availableTableKeyList = new ArrayList<SJmoExdPathGroupInfo>();
        // 外部サブシステム存在チェック
        int subsystemId = selectPathGrpInfo.getRmiExdPathGroupInfo().referSubsystemID();
        // A missing subsystem means the configuration no longer matches the cached group; result
        // then turns false, the later checks are skipped, and MSG_ERR_UNMATCE_CONFIG is thrown at
        // the end.
        SJmoExdSubsystemInfo subsystemInfo = subsystemMgr.getSubsystemInfo(subsystemId);

        if (subsystemInfo == null) {
            logUty.putlog("checkConstructData", "Changed Config ");
            errorCode = MSG_ERR_UNMATCE_CONFIG;
            result = false;
        }
        // パスグループ
        if (result) {
            final int pathGrpId = selectPathGrpInfo.getRmiExdPathGroupInfo().getPathGroupID();
            // The group is looked up again by its id in the manager's current data, and it is this
            // fresh copy whose member initiator ports are checked against the RSG.
            SJmoExdPathGroupInfo pathGrpInfo = pathGrpMgr.getPathGroupInfo(pathGrpId);
            if (pathGrpInfo != null) {
                // 未使用論理パスリストに追加
                availableTableKeyList.add(pathGrpInfo);
                if (!isUsablePathGroupRSG(pathGrpInfo)) {
                    logUty.putlog("checkConstructData", "PathGroup No." + pathGrpId + "is Unusable");
                    errorCode = MSG_ERR_UNUSABLE_PATHGRP;
                    result = false;
                }
            } else {
                logUty.putlog("checkConstructData", "PathGroup No." + pathGrpId + "is Not Equip");
                errorCode = MSG_ERR_NOTEQUIP_PATHGROUP;
                result = false;
            }
            // パスグループ配下のPGID使用チェック
            if (result) {
                // 選択されたパスグループ配下のVOL情報を取得
                SJmoExdVolumeInfoOnPathGroup exdvolOnpathGp = volumeMgr.getExternalVolumeInfo(pathGrpId);
                // Each volume under the group becomes a PG index built from its FB4 and PG values;
                // if rsgUtil reports any of these PGs as not usable, the edit cannot start.
                List<SJmoExdVolumeInfo> volumeInfoList = exdvolOnpathGp.getAlExdVolumeInfo();
                List<SJmoPgIndex> pgList = new ArrayList<SJmoPgIndex>(volumeInfoList.size());
                for (SJmoExdVolumeInfo volInfo : volumeInfoList) {
                    EXDExternalVolume rmiExdVol = volInfo.getRmiExdVolumeInfo();
                    SJmoPgIndex pgIndex = new SJmoPgIndex();
                    pgIndex.setFB4(rmiExdVol.getIFB4());
                    pgIndex.setPG(rmiExdVol.getIPG());
                    pgList.add(pgIndex);
                }
                // RSGで使用不可のPGが含まれているか確認。
                // エラーがあれば、メッセージを表示して画面を進行不能とする。
                if (rsgUtil.extractImpossiblePg(pgList).size() > 0) {
                    // PGが使用不可なので操作できない
                    logUty.putlog("checkConstructData", "PG. is Unusable");
                    errorCode = MSG_ERR_UNUSABLE_PG;
                    result = false;
                }
            }
        }
        // Only the first failing check sets errorCode, because each later check is guarded by
        // result.
        if (!result) {
            final SJctrError err = new SJctrError(6, 22, errorCode);
            final SJcException exp = err.createException();
            throw exp;
        }
        // Loads the iSCSI target path entries that createConfirmData searches by port. A null
        // cache entry is an error, while an empty list is accepted.
        this.ptITPathList = (List<SJmoPortIscsiTargetPathInfo>) this.getCache(SJmoGetPortIscsiTargetPathInfo.class);
        if(this.ptITPathList == null){
            final SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_MODEL);
            final SJcException exp = err.createException();
            throw exp;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkEndData() {
        // Refuses to finish with an empty selected table, then builds and caches the confirmation
        // data; any exception thrown by createConfirmData propagates out of this check.
        final SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);

        List<Object> rowData = selectedTable.getAllRowData();
        if (rowData.size() == 0) {
            final SJctrError err = new SJctrError(6, 22, MSG_NO_SELECTION);
            final SJcException exp = err.createException();
            throw exp;
        }

        createConfirmData();

        return true;
    }

    /**
     * ウィザード終了データ作成.<br>
     * パスグループ情報エリアに表示するための情報を作成する。
     */
    public List<SJctrEditExtPathGrpsConfirmData> createConfirmData() {

        // ローカル変数の初期化
        final SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
        // Builds one confirmation object from a clone of the edited group. The clone's path slots
        // are rewritten from priorityInfo and the alternate path rule is checked. Each volume's
        // logical paths are then rebuilt from a device discovery keyed by port and WWN, and
        // subsystem, profile, port and PG details are attached. Finally the single-element result
        // list is cached and returned.
        final SJctrTargetPortManager targetPortMgr = getManager(SJctrTargetPortManager.class);
        final SJctrPathGroupManager pathGrpMgr = getManager(SJctrPathGroupManager.class);
        final SJctrExternalVolumeManager volumeMgr = getManager(SJctrExternalVolumeManager.class);
        final SJctrSubsytemManager subsystemMgr = getManager(SJctrSubsytemManager.class);

        // SJmoGetPortDetail情報取得
        final List<?> moPortDetailList = getCache(SJmoGetPortDetail.class);
        // ポートIDでソート
        Collections.sort((List<SJmoPortDetail>) moPortDetailList);
        // SJmoGetExDVirtualPgInfo情報取得
        final List<?> moVirtualPgInfoList = getCache(SJmoGetExDVirtualPgInfo.class);
        // The port detail list was sorted by the call above so that the binary search further down
        // can find entries; only the first element of the virtual PG info cache is used, so that
        // cache must not be empty.
        SJmoExDVirtualPgInfo moVirtualPgInfo = (SJmoExDVirtualPgInfo) moVirtualPgInfoList.get(0);

        // 選択パスグループ情報を設定する
        SJmoExdPathGroupInfo setPathGrpInfo = null;
        // If cloning throws, the failure is only logged and setPathGrpInfo stays null, so the very
        // next statement fails with a NullPointerException.
        try {
            setPathGrpInfo = (SJmoExdPathGroupInfo) selectPathGrpInfo.clone();
        } catch (final CloneNotSupportedException e) {
            this.getLogUty().putlog("selectPathGroupInfo", "PathGroupInfo clone fail", e, 40000);
        }

        final EXDPathGroup exdPathGroup = setPathGrpInfo.getRmiExdPathGroupInfo();
        int[] pathList = exdPathGroup.referAllPhysicalPathList();

        // 選択パスGメンバを優先順の装備可否を判断し、未装備は-1に変換

        for (int priority = 0; priority < pathList.length; priority++) {
            // 選択したパスグループは、優先順位が不連続になることもある 例:09_9 09_A
            // 09_C 09_Dの場合 priorityInfoのサイズより優先順位が高くなる可能性がある
            if (priority >= priorityInfo.size()) {
                // Slots past the number of selected paths become -1. For an eight-slot array and
                // priorityInfo [path 9, path 3], the result is [9, 3, -1, -1, -1, -1, -1, -1]; the
                // group's earlier order and gaps are not kept.
                pathList[priority] = -1;
            } else {
                SJmoExdPhysicalPathInfo physicalPathInfo = priorityInfo.get(priority);
                int physicalPathId = physicalPathInfo.getRmiExdPhysicalPathInfo().getId();
                pathList[priority] = physicalPathId;
            }
        }

        // パスグループ配下の論理パスから接続状態を決定

        EXDgetDiscoveryDevice_OUT rmiOutputData = null;
        // portwwnListサイズ0の場合パスグループには物理パスが存在しない
        List<PortWwnInfo> portwwnList = getDiscoveryDeviceInData(setPathGrpInfo);
        // An empty pair list skips the discovery query and leaves rmiOutputData null, so the
        // volume loop below throws MSG_ERR_PATH_CONF_NOTSET at the first live slot. After this,
        // checkAlternatePath compares the stored group's original member ids with the rewritten
        // slots.
        if (portwwnList.size() != 0) {
            rmiOutputData = getDiscoveryDeviceOutData(portwwnList);
        }

        // alternatepathの切り替えができるかどうか。
        checkAlternatePath(selectPathGrpInfo.getRmiExdPathGroupInfo().referAllPhysicalPathList(), pathList);

        EXDPathGroup _exdPathGroup = setPathGrpInfo.getRmiExdPathGroupInfo();
        int[] _pathList = _exdPathGroup.referAllPhysicalPathList();
        _pathList = pathList;
        // 確認データクラス
        SJctrEditExtPathGrpsConfirmData confirmData = new SJctrEditExtPathGrpsConfirmData();

        final List<SJctrExdPathGroupPhysicalPathInfoTableKey> setTableKeyList = new ArrayList<SJctrExdPathGroupPhysicalPathInfoTableKey>();
        ArrayList<SJmoExdTargetPortInfo> targetPortList = new ArrayList<SJmoExdTargetPortInfo>(8);

        // Each live slot yields one table key that pairs the cloned group with that physical path,
        // and the path's target port is collected in the same slot order.
        for (int index = 0; index < pathList.length; index++) {
            if (pathList[index] != -1) {
                SJmoExdPhysicalPathInfo physicalPathInfo = physicalPathMgr.getPhysicalPathInfo(pathList[index]);
                final SJctrExdPathGroupPhysicalPathInfoTableKey tableKey = new SJctrExdPathGroupPhysicalPathInfoTableKey(
                        setPathGrpInfo, physicalPathInfo);
                setTableKeyList.add(tableKey);

                int targetPortId = physicalPathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
                SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortId);
                targetPortList.add(targetPortInfo);
            }
        }
        // The confirm data takes lists of managers; here a single manager wraps all the target
        // ports collected above.
        SJmoExdTargetPortInfoMgr moTargePortMgr = new SJmoExdTargetPortInfoMgr(targetPortList);
        List<SJmoExdTargetPortInfoMgr> setTargetPortMgrList = new ArrayList<SJmoExdTargetPortInfoMgr>(1);
        setTargetPortMgrList.add(moTargePortMgr);
        confirmData.setTargetPortMgr(setTargetPortMgrList);

        confirmData.setPathInfo(setTableKeyList);
        // 選択パスグループ情報エリア

        // パスグループに紐づく上位装置volume情報を取得して画面に表示する。

        int pathGrpId = setPathGrpInfo.getRmiExdPathGroupInfo().getPathGroupID();

        // Volumes are cloned before their logical path arrays are rewritten. A volume whose clone
        // throws is logged and left out of the confirmation data.
        SJmoExdVolumeInfoOnPathGroup volumeInfoOnPathGrp = volumeMgr.getExternalVolumeInfo(pathGrpId);
        List<SJmoExdVolumeInfo> volumeInfoList = volumeInfoOnPathGrp.getAlExdVolumeInfo();

        List<SJmoExdVolumeInfo> copyVolumeInfoList = new ArrayList<SJmoExdVolumeInfo>(volumeInfoList.size());

        for (SJmoExdVolumeInfo volumeInfo : volumeInfoList) {
            SJmoExdVolumeInfo copyVolumeInfo = new SJmoExdVolumeInfo(volumeInfo.getRmiExdVolumeInfo());

            try {
                copyVolumeInfo = (SJmoExdVolumeInfo) volumeInfo.clone();
                copyVolumeInfoList.add(copyVolumeInfo);
            } catch (final CloneNotSupportedException e) {
                this.getLogUty().putlog("selelctVolumeInfo", "ExdVolumeInfo clone fail", e, 40000);
            }
        }

        for (SJmoExdVolumeInfo copyVolumeInfo : copyVolumeInfoList) {

            // For each volume and each slot, a live slot is matched to the discovered device at
            // the same initiator port and target WWN whose Identity2 equals the volume's. That
            // device's logical path is stored at the same index, stamped with the path id and with
            // the slot index as priority; a -1 slot is set to null. For example, slot 1 holding
            // path 7 gets the matching logical path with id 7 and priority 1.
            EXDLogicalPath[] copyLogicalPath = copyVolumeInfo.getRmiExdVolumeInfo().getLogicalPathList();
            for (int index = 0; index < pathList.length; index++) {
                if (pathList[index] != -1) {
                    final String identify2 = copyVolumeInfo.getRmiExdVolumeInfo().getExternalDeviceInfo().getIdentity2();

                    SJmoExdPhysicalPathInfo physicalPath = physicalPathMgr.getPhysicalPathInfo(pathList[index]);
                    final int portId = physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
                    final int wwnId = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
                    SJmoExdTargetPortInfo targetPort = targetPortMgr.getTargetPortInfo(wwnId);
                    final String wwn = targetPort.getRmiExdTargetPortInfo().getDispTargetPortAddress();

                    if (rmiOutputData == null) {
                        final SJctrError err = new SJctrError(6, 22, MSG_ERR_PATH_CONF_NOTSET);
                        final SJcException exp = err.createException();
                        throw exp;
                    }
                    // These are the devices discovered for exactly this port and WWN pair. If none
                    // of them has the volume's Identity2, the loop ends without a match and
                    // MSG_ERR_PATH_CONF_NOTSET is thrown.
                    EXDDiscoveryDevice[] discoveryDeviceOut = rmiOutputData.getDiscoveryDevice((short) portId, wwn);
                    boolean found = false;
                    for (int out = 0; out < discoveryDeviceOut.length; out++) {
                        final String outIdentify2 = discoveryDeviceOut[out].getExternalDevice().getIdentity2();
                        if (outIdentify2.equals(identify2)) {
                            copyLogicalPath[index] = discoveryDeviceOut[out].getLogicalPath();
                            if (pathList[index] >= 0) {
                                copyLogicalPath[index].setPhysicalpathID(pathList[index]);
                            }
                            copyLogicalPath[index].setPriority((byte) index);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        final SJctrError err = new SJctrError(6, 22, MSG_ERR_PATH_CONF_NOTSET);
                        final SJcException exp = err.createException();
                        throw exp;
                    }
                } else {
                    copyLogicalPath[index] = null;
                }
            }

        }

        confirmData.setExtVolumeInfo(copyVolumeInfoList);

        // 外部サブシステム(ある一個）
        final int subsystemId = selectPathGrpInfo.getRmiExdPathGroupInfo().referSubsystemID();
        // The subsystem and its profile are each wrapped in a one-element list inside a
        // one-element manager list, the shape the confirm data setters take.
        SJmoExdSubsystemInfo systemInfo = subsystemMgr.getSubsystemInfo(subsystemId);

        final ArrayList<SJmoExdSubsystemInfo> systemInfoList = new ArrayList<SJmoExdSubsystemInfo>();
        systemInfoList.add(systemInfo);
        final SJmoExdSubsystemInfoMgr systemMgr = new SJmoExdSubsystemInfoMgr(systemInfoList);
        final List<SJmoExdSubsystemInfoMgr> systemMgrList = new ArrayList<SJmoExdSubsystemInfoMgr>();
        systemMgrList.add(systemMgr);

        confirmData.setSubsystemMgr(systemMgrList);

        // 外部サブシステムに対するプロファイル(ある一個)
        final int profileId = systemInfo.getRmiExdSubsystemInfo().referProfileId();
        SJmoExdProfileInfo profileInfo = subsystemMgr.getProfileInfo(profileId);
        final ArrayList<SJmoExdProfileInfo> profileInfoList = new ArrayList<SJmoExdProfileInfo>();
        profileInfoList.add(profileInfo);
        final SJmoExdProfileInfoMgr profileMgr = new SJmoExdProfileInfoMgr(profileInfoList);
        final List<SJmoExdProfileInfoMgr> profileMgrList = new ArrayList<SJmoExdProfileInfoMgr>();
        profileMgrList.add(profileMgr);
        confirmData.setProfileMgr(profileMgrList);

        // 確認画面で表示するポート情報、PG情報を設定する
        List<PortWwnInfo> getInfoList = new ArrayList<PortWwnInfo>();
        // discoveryDeviceMap only ever gains entries, in getDiscoveryDeviceOutData, so the ports
        // gathered here include those from every device discovery this controller has made, not
        // only the one above.
        getInfoList.addAll(discoveryDeviceMap.values());

        List<SJmoPortDetail> portDetailList = new ArrayList<SJmoPortDetail>();
        // iSCSIターゲットパスグルーポート情報
        List<SJmoPortIscsiTargetPathInfo> confirmPtITPathList = new ArrayList<SJmoPortIscsiTargetPathInfo>();
        // portIDSet makes each initiator port be looked up once even when several WWNs share it.
        // One SJmoPortIndex is reused as the search key, with its port reset on each pass.
        Set<Short> portIDSet = new HashSet<Short>();

        SJmoPortIndex port = new SJmoPortIndex();
        for (PortWwnInfo info : getInfoList) {
            short portId = (short) info.getPortId();
            if (portIDSet.add(portId)) {
                port.setSPort(portId);

                // Port details and iSCSI target path entries are found by binary search against
                // the port key; a negative index means no entry exists for that port, and the port
                // is skipped.
                int portIndex = Collections.binarySearch((List<SJmoPortDetail>) moPortDetailList, port);
                if (portIndex >= 0) {
                    final SJmoPortDetail portDetail = (SJmoPortDetail) moPortDetailList.get(portIndex);
                    portDetailList.add(portDetail);
                }
                // iSCSIターゲットパスグルーポート情報取得
                int itPathIndex = Collections.binarySearch(ptITPathList, port);
                if(itPathIndex >= 0){
                    SJmoPortIscsiTargetPathInfo ptItPathInfo = ptITPathList.get(itPathIndex);
                    confirmPtITPathList.add(ptItPathInfo);
                }
            }
        }
        // HashMap values come out in no fixed order, so both result lists are sorted before they
        // are stored.
        Collections.sort(portDetailList);
        Collections.sort(confirmPtITPathList);
        confirmData.setPortDtlInfo(portDetailList);
        confirmData.setiSCSITargetPathInfo(confirmPtITPathList);
        // The list returned by getAlVpgForExd is sorted itself, not a copy, and is then handed to
        // the confirm data.
        List<SJmoExDPgInfo> exdPgInfoList = moVirtualPgInfo.getAlVpgForExd();
        Collections.sort(exdPgInfoList);
        confirmData.setExdPgInfo(exdPgInfoList);

        // The result is cached under EDIT_EXT_PATHGRPS_CONFIRM_DATA as well as returned;
        // checkEndData does not use the return value.
        List<SJctrEditExtPathGrpsConfirmData> confirmDataList = new ArrayList<SJctrEditExtPathGrpsConfirmData>(1);
        confirmDataList.add(confirmData);

        // 終了データを補完する
        putCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA, confirmDataList);

        return confirmDataList;
    }

    @Override
    public void restoreControlData() {
    }


    // =======================================================================
    // リスナー登録部
    // =======================================================================

    /**
     * Discoverボタン押下時の処理.<br>
     * 新規ストレージシステム検出ダイアログを起動する。
     */
    private void discoverNewStorageSystem() {
        // Opens the discovery dialog with an empty carry map; its answer comes back through the
        // DIALOG_MSG.EXIT listener registered in initListener.
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        SJctrRelatedDispDataObject relatedObj = createDialog(SJctrDiscoverNewStorageSystemDialogDC.class, map);

        addUpdateDisp(relatedObj);
    }

    /**
     * リスナー登録メソッド<br>
     *
     */
    private void initListener() {

        addMessageEventListener(SJctrDialogDataController.DIALOG_MSG.EXIT, new SJctrMessageEventListener() {

            @Override
            @SuppressWarnings("unchecked")
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                // Only a Map payload is acted on and any other notify object is ignored;
                // exitDiscoverAction then expects the port list under KEY_DISCOVERY_PORTLIST.
                Object notifyObj = event.getNofifyObject();
                if (notifyObj instanceof Map) {
                    Map<String, List<?>> map = (Map<String, List<?>>) notifyObj;
                    exitDiscoverAction(map);
                }

            }
        });

        addMessageEventListener(EDIT_EXTPATHGRP_MSG.RAISE_PRIORITY, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                risePriorityAction();
            }
        });

        addMessageEventListener(EDIT_EXTPATHGRP_MSG.LOWER_PRIORITY, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                lowerPriorityAction();
            }
        });

    }

    // 選択パスの優先順位を上げる機能
    private void risePriorityAction() {
        // Moves every highlighted row one place toward index 0. Working bottom-up on a copy, each
        // unselected path is reinserted at newPriority (the end at first, later the index of the
        // previous unselected path handled), and its first occurrence is removed. Selected paths
        // are never moved directly, so each one ends up swapped with the unselected path just
        // above it.
        final SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
        ArrayList<SJmoExdPhysicalPathInfo> newPriorityInfo = new ArrayList<SJmoExdPhysicalPathInfo>(16);
        for (SJmoExdPhysicalPathInfo priority : priorityInfo) {
            newPriorityInfo.add(priority);
        }
        List<Object> SelectRowList = selectedTable.getSelectedRowData();
        Collections.sort(SelectRowList, DIS_PHYSICALPATH_COMP);
        int lowPriority = priorityInfo.size() - 1;
        int newPriority = lowPriority + 1;
        // Example: [A, B, C, D] with C selected. For D, it is inserted at 4 and the first D is
        // removed, leaving the list unchanged, and newPriority becomes 3. C is skipped. For B, it
        // is inserted at 3 giving [A, B, C, B, D], the first B is removed giving [A, C, B, D], and
        // newPriority becomes 1. For A, nothing changes. A selected row at index 0 stays there.
        for (int priority = lowPriority; priority >= 0; priority--) {

            SJmoExdPhysicalPathInfo pathInfo = priorityInfo.get(priority);

            // Selected rows are identified through DIS_PHYSICALPATH_COMP, so the selection was
            // sorted with that same comparator; a negative index means this path is not selected.
            int index = Collections.binarySearch(SelectRowList, pathInfo, DIS_PHYSICALPATH_COMP);
            if (index < 0) {
                newPriorityInfo.add(newPriority, pathInfo);

                int topIndex = newPriorityInfo.indexOf(pathInfo);
                if (priority == 0) {
                    newPriority = 0;
                }
                else {
                    newPriority = priority;
                }

                // The inserted copy always lands below the old position, so indexOf finds and
                // removes the old entry.
                newPriorityInfo.remove(topIndex);

            }

        }
        // ArrayList の サイズを縮小
        newPriorityInfo.trimToSize();
        // 新しい優先順位情報をセットする
        setpriorityInfo(newPriorityInfo);

        // newPriorityInfoにもとづきSelectedのテーブル情報
        updateTableRowData(newPriorityInfo, selectedTable);
        // 同時に絞込みソートは解除される
        selectedTable.doRefresh("COM_COL_PRIORITY");
        // After priorityInfo is replaced, the rows are reordered to match it and the priority
        // column is refreshed; the wizard window's rollback is then called, as in the other
        // row-moving actions.
        getWizardWindow().rollback();
    }

    // 選択パスの優先順位を下げる機能
    private void lowerPriorityAction() {
        // Mirror of risePriorityAction: each highlighted row moves one place toward the end.
        // Working top-down, each unselected path is reinserted at newPriority (0 at first, later
        // just after the previous unselected path's index), and its last occurrence is removed, so
        // each selected path swaps with the unselected path just below it.
        final SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
        ArrayList<SJmoExdPhysicalPathInfo> newPriorityInfo = new ArrayList<SJmoExdPhysicalPathInfo>(16);
        for (SJmoExdPhysicalPathInfo priority : priorityInfo) {
            newPriorityInfo.add(priority);

        }
        int newPriority = 0;
        List<Object> SelectRowList = selectedTable.getSelectedRowData();
        Collections.sort(SelectRowList, DIS_PHYSICALPATH_COMP);
        // Example: [A, B, C, D] with B selected. A is reinserted at 0, its later copy is removed,
        // and newPriority becomes 1. B is skipped. C is inserted at 1 giving [A, C, B, C, D], the
        // last C is removed giving [A, C, B, D], and newPriority becomes 3. D changes nothing. A
        // selected last row stays last.
        for (int priority = 0; priority < priorityInfo.size(); priority++) {

            SJmoExdPhysicalPathInfo pathInfo = priorityInfo.get(priority);

            int index = Collections.binarySearch(SelectRowList, pathInfo, DIS_PHYSICALPATH_COMP);

            if (index < 0) {
                newPriorityInfo.add(newPriority, pathInfo);
                // The inserted copy always lands at or above the old position, so lastIndexOf
                // removes the old entry.
                int lastIndex = newPriorityInfo.lastIndexOf(pathInfo);
                newPriorityInfo.remove(lastIndex);
                if (priority == priorityInfo.size() - 1) {
                    newPriority = priority;
                }
                else {
                    newPriority = priority + 1;
                }

            }

        }

        // ArrayList の サイズを縮小
        newPriorityInfo.trimToSize();
        // 新しい優先順位情報をセットする
        setpriorityInfo(newPriorityInfo);
        // newPriorityInfoにもとづきSelectedのテーブル情報
        updateTableRowData(newPriorityInfo, selectedTable);
        // 同時に絞込みソートは解除される
        selectedTable.doRefresh("COM_COL_PRIORITY");
        getWizardWindow().rollback();

    }

    /**
     * テーブルデータモデルのセレクト済みテーブルのテーブルデータを更新する機能
     *
     * @param newPriorityInfo テーブルデータ更新のための、テーブル発行データ
     * @param selectedTable テーブルデータを更新したいテーブルモデル
     */
    private void updateTableRowData(List<SJmoExdPhysicalPathInfo> newPriorityInfo, SJctrTableDataModel selectedTable) {
        // Rows are matched to newPriorityInfo by physical path id, taking the first match. Rows
        // whose id is not in the list are dropped, and a list entry without a row adds nothing.
        // The table is then cleared and refilled in one add.
        List<Object> changeRowDataList = new ArrayList<Object>(newPriorityInfo.size());
        List<?> rowDataList = selectedTable.getAllRowData();

        for (int priority = 0; priority < newPriorityInfo.size(); priority++) {
            for (Object rowData : rowDataList) {
                final SJmoExdPhysicalPathInfo path = (SJmoExdPhysicalPathInfo) rowData;
                if (newPriorityInfo.get(priority).getRmiExdPhysicalPathInfo().getId() == path
                        .getRmiExdPhysicalPathInfo().getId()) {
                    changeRowDataList.add(path);
                    break;
                }
            }

        }

        selectedTable.clearRowData();

        selectedTable.addRowData(changeRowDataList);

    }

    /**
     * 新規ストレージシステムの検出ウィザードの終了時に実行.<br>
     * 検索されたデバイス一覧の作成とUI表示の更新を行う。 ※ ＤＩ６７Ｓの持つＣＭＯＤＥＬのRMIのDATAとして、
     * 論理パスリストが無くなったため変更作成
     *
     * @param carryMap ダイアログから連携されるデータ
     */
    @SuppressWarnings("unchecked")
    private void exitDiscoverAction(Map<String, List<?>> carryMap) {
        List<SJmoPortIndex> getList = (List<SJmoPortIndex>) carryMap.get(KEY_DISCOVERY_PORTLIST);
        // A missing or empty port list from the dialog is thrown as a data error rather than
        // skipped.
        if (getList == null || getList.size() == 0) {
            final SJctrError err = new SJctrError(6, 22, MSG_ERR_DATA);
            final SJcException exp = err.createException();
            throw exp;
        }
        // The work is done on a new list holding the same port index objects.
        List<SJmoPortIndex> portList = getExecutList(getList);
        if (portList.size() == 0) {
            return;
        }

        // Discovery results are limited to the edited group's subsystem and then registered with
        // the managers, which also adds their subsystems to the combo box.
        List<EXDDiscoveryTargetPort> discoveryInfo = getDiscoveryTargetPort(portList);

        createModelData(discoveryInfo);

        SJctrExternalStorageSystemDataModel comboBox = (SJctrExternalStorageSystemDataModel) getDataObjectModel(KEY_EXTSTORAGE);
        final int subsystemId = comboBox.getSelectId();
        // If the combo box has no valid selection, the available table is left as it was and only
        // a log entry is written.
        if (subsystemId == SJctrExternalStorageSystemDataModel.INVALID_VALUE) {
            logUty.putlog("SubsystemId", "subsystemId is Invalid subsystemId = " + subsystemId);
            return;
        }

        List<SJmoExdPhysicalPathInfo> pathList = new ArrayList<SJmoExdPhysicalPathInfo>(256);
        final SJctrTargetPortManager targetPortMgr = getManager(SJctrTargetPortManager.class);

        List<SJmoExdTargetPortInfo> targetPortList = getAllTargetPortListOfSubsystemId(subsystemId);

        final SJctrAvailableExternalPathTableModel availableTable = (SJctrAvailableExternalPathTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        final SJctrSelectedExternalPathTableModel selectedTable = (SJctrSelectedExternalPathTableModel) getDataObjectModel(KEY_TABLE_SELECTED);

        List<?> selectedList = selectedTable.getAllRowData();

        // The selected rows are sorted by their natural ordering because the binary search below
        // uses natural ordering too; updateTable uses DIS_PHYSICALPATH_COMP for both steps
        // instead.
        Collections.sort((List<SJmoExdPhysicalPathInfo>) selectedList);

        for (SJmoExdTargetPortInfo targetPort : targetPortList) {
            final int targetPortId = targetPort.getRmiExdTargetPortInfo().getId();
            List<SJmoExdPhysicalPathInfo> physicalPathlist = getAllPhysicalPathListOfTargetPortId(targetPortId);

            for (SJmoExdPhysicalPathInfo physicalPath : physicalPathlist) {
                // 右テーブルに表示されている内容、または、イニシエータがRSG外のパスが追加されないよう左テーブルのデータを作成
                int portId = physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
                SJmoPortIndex portIndex = new SJmoPortIndex();
                portIndex.setSPort((short) portId);
                List<SJmoPortIndex> portindexList = new ArrayList<SJmoPortIndex>();
                portindexList.add(portIndex);
                // RSGの物理ポートに含まれていなければ、追加しない
                if (rsgUtil.extractPort(portindexList).size() != 0) {
                    // A path is offered only if its initiator port passes rsgUtil.extractPort and
                    // the path is not already in the selected table.
                    if (Collections.binarySearch((List<SJmoExdPhysicalPathInfo>) selectedList, physicalPath) < 0) {
                        pathList.add(physicalPath);
                    }
                }
            }

        }

        // The available table's contents are replaced by the rebuilt list.
        availableTable.setBasicDataList(pathList);

    }

    /**
     * テーブルの内容をSJmoExdPhysicalInfoをimpl.<br>
     * Discover結果からサブシステム、ターゲットポート、物理パスのモデル情報を作成する。
     *
     * @param discoverList Discover結果リスト
     */
    private void createModelData(List<EXDDiscoveryTargetPort> discoverList) {
        // 外部サブシステム
        SJctrExternalStorageSystemDataModel subsysCmbo = (SJctrExternalStorageSystemDataModel) getDataObjectModel(KEY_EXTSTORAGE);
        // サブシステム管理クラス
        final SJctrSubsytemManager subsystemMgr = getManager(SJctrSubsytemManager.class);
        // 物理パス管理クラス
        final SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
        // ターゲットポート管理クラス
        final SJctrTargetPortManager targetPortMgr = getManager(SJctrTargetPortManager.class);

        // 0から順番に検証する
        for (EXDDiscoveryTargetPort discoveryData : discoverList) {
            // モデル：サブイシステム情報の作成と検査
            EXDSubsystem subsystemInfo = discoveryData.getSubsystem();
            // For each discovery entry, the subsystem, the target port and the physical path are
            // registered in that order, because each step stamps the id produced by the previous
            // one. A null from any manager throws MSG_ERR_UNMATCE_CONFIG, and entries handled
            // before the failing one have already been passed to the managers.
            SJmoExdSubsystemInfo moSubsystem = subsystemMgr.createDiscoveryProductInfo(subsystemInfo);
            if (moSubsystem == null) {
                // 画面を受け付けない
                final SJctrError err = new SJctrError(6, 22, MSG_ERR_UNMATCE_CONFIG);
                final SJcException exp = err.createException();
                throw exp;
            }
            // Adds or updates the combo box item for this subsystem id, so discovered subsystems
            // become selectable.
            subsysCmbo.upDateComboBoxItem(moSubsystem.getRmiExdSubsystemInfo().getId());

            // モデル：ターゲットポート情報の作成と検査
            EXDTargetPort_Fiber targetPortInfo = (EXDTargetPort_Fiber) discoveryData.getTargetPort();
            // The target port is cast to the fiber type, so an entry carrying any other target
            // port type fails here with ClassCastException.
            targetPortInfo.setSubsystemId(moSubsystem.getRmiExdSubsystemInfo().getId());
            SJmoExdTargetPortInfo moTargePort = targetPortMgr.createDiscoveryTargetPortInfo(targetPortInfo);
            if (moTargePort == null) {
                // 画面を受け付けない
                final SJctrError err = new SJctrError(6, 22, MSG_ERR_UNMATCE_CONFIG);
                final SJcException exp = err.createException();
                throw exp;
            }

            // モデル：物理パス情報の作成と検査
            EXDPhysicalPath physicalPathInfo = discoveryData.getPhysicalPath();
            physicalPathInfo.setTargetPortId(moTargePort.getRmiExdTargetPortInfo().getId());
            SJmoExdPhysicalPathInfo moPhysicalPath = physicalPathMgr.createDiscoveryPhysicalPathInfo(physicalPathInfo);
            if (moPhysicalPath == null) {
                // 画面を受け付けない
                final SJctrError err = new SJctrError(6, 22, MSG_ERR_UNMATCE_CONFIG);
                final SJcException exp = err.createException();
                throw exp;
            }
        }
    }

    /**
     * テーブル実行対象ポートリストを取得する。<br>
     * 渡されたポートリストの複製を返す。
     *
     * @param portList 対象ポートリスト
     * @return 実行対象ポートリスト
     */
    private List<SJmoPortIndex> getExecutList(List<SJmoPortIndex> portList) {
        // Copies references only: the returned list is new, but its SJmoPortIndex elements are
        // shared with the caller's list.
        List<SJmoPortIndex> retList = new ArrayList<SJmoPortIndex>(portList.size());

        for (SJmoPortIndex port : portList) {
            retList.add(port);
        }
        return retList;
    }


    /**
     * テーブル更新.<br>
     * Subsystem_Labelから選択されたストレージシステムのノード情報を取り出し、 パスグループエリアに表示する内容を設定する。
     */
    public void updateTable(final int subsystemId) {

        // Rebuilds the available table for one subsystem. It walks the subsystem's mapped and
        // unmapped target ports, then each port's mapped and unmapped paths, and keeps the paths
        // whose initiator port passes the RSG filter and that are not already selected.
        final SJctrAvailableExternalPathTableModel avaliableTable = (SJctrAvailableExternalPathTableModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        final SJctrSelectedExternalPathTableModel selectedTable = (SJctrSelectedExternalPathTableModel) getDataObjectModel(KEY_TABLE_SELECTED);

        final List<?> selectedList = selectedTable.getAllRowData();
        // The list is sorted with DIS_PHYSICALPATH_COMP because the binary search below relies on
        // the same ordering.
        Collections.sort((List<SJmoExdPhysicalPathInfo>) selectedList, DIS_PHYSICALPATH_COMP);

        List<SJmoExdTargetPortInfo> targetPortList = getAllTargetPortListOfSubsystemId(subsystemId);

        List<SJmoExdPhysicalPathInfo> addList = new ArrayList<SJmoExdPhysicalPathInfo>(256);

        for (SJmoExdTargetPortInfo targetPort : targetPortList) {
            List<SJmoExdPhysicalPathInfo> physicalPathlist = getAllPhysicalPathListOfTargetPortId(targetPort.getRmiExdTargetPortInfo().getId());
            for (SJmoExdPhysicalPathInfo physicalPath : physicalPathlist) {
                // 右テーブルに表示されている内容、または、イニシエータがRSG外のパスが追加されないようパス一覧を作成
                int portId = physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();
                // Each path's initiator port is checked on its own as a one-element list; an empty
                // result from extractPort means the port is outside the RSG, and the path is
                // skipped.
                SJmoPortIndex portIndex = new SJmoPortIndex();
                portIndex.setSPort((short) portId);
                List<SJmoPortIndex> portindexList = new ArrayList<SJmoPortIndex>();
                portindexList.add(portIndex);
                // RSGの物理ポートに含まれていなければ、追加しない
                if (rsgUtil.extractPort(portindexList).size() == 0) {
                    continue;
                }

                int index = Collections.binarySearch((List<SJmoExdPhysicalPathInfo>) selectedList, physicalPath,
                        DIS_PHYSICALPATH_COMP);
                if (index >= 0) {
                    continue;
                }
                addList.add(physicalPath);
            }
        }
        avaliableTable.setBasicDataList(addList);

    }

    /**
     * パスエリア追加ボタン押下時の処理.<br>
     * パスグループエリア、選択パスエリアにデータを追加する。
     */
    private void addAction() {
        // Moves the highlighted available rows into the selected table, within a total cap of
        // eight selected paths.
        final SJctrTableDataModel avaliableTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        final SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);
        // 追加も同様に、選択行数＋既に選択された数が上限数を超えるとエラー
        int availableSelectRowCount = avaliableTable.getSelectedRowCount();
        int selectedRowCount = selectedTable.getRowCount();

        // For example, 6 paths already selected plus 3 highlighted gives 9, so
        // MSG_TOO_MANY_SELECT_PATH is thrown before any row moves.
        if ((availableSelectRowCount + selectedRowCount) > 8) {
            final SJctrError err = new SJctrError(6, 22, MSG_TOO_MANY_SELECT_PATH);
            final SJcException exp = err.createException();
            throw exp;
        }
        final List<?> list = avaliableTable.removeSelectedRowData();

        // New paths are appended to priorityInfo and so take the lowest priorities. The insert at
        // row 0 is then reordered away by updateTableRowData, which follows priorityInfo.
        priorityInfo.addAll((List<SJmoExdPhysicalPathInfo>) list);
        selectedTable.addRowData(list, 0);

        // ArrayList priorityInfo に合わせて、優先順位をきちんとソートする
        // priorityInfoをselectedTableに反映する
        updateTableRowData(priorityInfo, selectedTable);

        // The moved rows stay highlighted, and the sort state of both tables is cleared so that
        // the selected rows show in priority order.
        selectedTable.setRowSelectionList(new ArrayList<Object>(list));
        // ソート状態を解除する
        avaliableTable.setSortColumn(null, false);
        selectedTable.setSortColumn(null, false);
        // テーブルの更新を行う。
        selectedTable.doRefresh("COM_COL_PRIORITY");
        getWizardWindow().rollback();

    }

    /**
     * パスエリア削除ボタン押下時の処理.<br>
     * パスグループエリア、選択パスエリアのデータ操作を行う。
     */
    private void removeAction() {
        final SJctrTableDataModel avaliableTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_AVAILABLE);
        final SJctrTableDataModel selectedTable = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE_SELECTED);

        // The highlighted rows are dropped from priorityInfo (matched by equals) and put at the
        // top of the available table; the remaining paths keep their relative order and move up.
        // No minimum count is checked here, because checkEndData refuses an empty selection later.
        final List<?> list = selectedTable.removeSelectedRowData();

        priorityInfo.removeAll(list);

        avaliableTable.addRowDataTop(list);
        selectedTable.doRefresh("COM_COL_PRIORITY");
        getWizardWindow().rollback();

    }

    /**
     * ポートIDからデータを取得する.<br>
     * 選択されたポートリストからDiscover結果を取得し、選択中のパスグループと同一の
     * 外部サブシステムに属するものを抽出する。<br>
     *
     * @param portList 対象ポートリスト
     * @return 抽出したDiscover結果
     */
    @SuppressWarnings("unchecked")
    private List<EXDDiscoveryTargetPort> getDiscoveryTargetPort(final List<SJmoPortIndex> portList) {

        // Runs one target port discovery for all the given initiator ports and keeps only the
        // results whose subsystem has the same serial id and profile id as the edited group's
        // subsystem.
        final List<EXDDiscoveryTargetPort> discoveryInfo = new ArrayList<EXDDiscoveryTargetPort>(256);

        // 入力データを設定する
        EXDgetDiscoveryTargetPort_IN input = new EXDgetDiscoveryTargetPort_IN();
        for (SJmoPortIndex port : portList) {
            input.setInitiatorPort(port.getSPort());
        }

        // ModelManager取得情報のセットアップ
        SJmoGetKind_IF kind = new SJctrGetExdDiscoveryTargetPort(input);
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        // データ取得したRMI結果を取得する
        SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct, false);

        // 配列のおおきさはひとつ枚のはず、だからSJmoThroughRmiData RmiObjの配列の一番目を取得
        SJmoThroughRmiData rmiObj = (SJmoThroughRmiData) getModelData(wrapper).get(0);
        // これでOUTPUTを取得する
        EXDgetDiscoveryTargetPort_OUT output = (EXDgetDiscoveryTargetPort_OUT) rmiObj.getObjRmi();

        // 外部ストレージシステムIDとの同一性検査

        final int subsystemId = selectPathGrpInfo.getRmiExdPathGroupInfo().referSubsystemID();
        // The edited group's subsystem is looked up again to get the serial id and profile id used
        // as match keys.
        SJctrSubsytemManager subsystemMgr = getManager(SJctrSubsytemManager.class);
        SJmoExdSubsystemInfo subsystemInfo = subsystemMgr.getSubsystemInfo(subsystemId);
        final String serialId = subsystemInfo.getRmiExdSubsystemInfo().getSerialId();
        final int profileId = subsystemInfo.getRmiExdSubsystemInfo().referProfileId();

        for (SJmoPortIndex port : portList) {
            EXDDiscoveryTargetPort[] discoveryList = output.getDiscoveryTargetPort(port.getSPort());
            // A port for which the output holds no array is skipped.
            if (discoveryList == null) {
                // データがないポートは読み飛ばす
                continue;
            }
            for (int index = 0; index < discoveryList.length; index++) {

                EXDSubsystem subsystem = discoveryList[index].getSubsystem();
                // Both keys must match, so a device with the same serial id under a different
                // profile is not taken.
                if (serialId.equals(subsystem.getSerialId()) && profileId == subsystem.referProfileId()) {
                    discoveryInfo.add(discoveryList[index]);
                }

            }
        }
        return discoveryInfo;

    }

    /**
     * Discoverした物理パスを検索条件に変更する。<br>
     * 選択中のパスグループの物理パス情報からRMIの引数を取得する。
     *
     * @param setPathGrpInfo パスグループ情報
     * @return portwwnList discoverの検索条件
     */
    private List<PortWwnInfo> getDiscoveryDeviceInData(SJmoExdPathGroupInfo setPathGrpInfo) {
        // ローカル変数の初期化
        final SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
        // Collects one initiator port and target WWN pair per member path, in slot order, up to
        // the first -1. A path id or target port missing from the managers throws
        // MSG_ERR_CACHE_MODEL, because the pair cannot be built.
        final SJctrTargetPortManager targetPortMgr = getManager(SJctrTargetPortManager.class);

        int portId;
        String wwn;

        List<PortWwnInfo> portwwnList = new ArrayList<PortWwnInfo>();

        // パスグループに紐づく物理パスを取得する
        final int[] physicalPathList = setPathGrpInfo.getRmiExdPathGroupInfo().referAllPhysicalPathList();

        for (int index = 0; index < physicalPathList.length; index++) {
            int physicalPathId = physicalPathList[index];
            if (physicalPathId == -1) {
                break;
            }

            SJmoExdPhysicalPathInfo physicalPath = physicalPathMgr.getPhysicalPathInfo(physicalPathId);
            if (physicalPath == null) {
                final SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_MODEL);
                final SJcException exp = err.createException();
                throw exp;
            }

            final int wwnId = physicalPath.getRmiExdPhysicalPathInfo().referTargetPortId();
            // ターゲットポートID-便宜上のID
            SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(wwnId);
            if (targetPortInfo == null) {
                final SJctrError err = new SJctrError(6, 22, MSG_ERR_CACHE_MODEL);
                final SJcException exp = err.createException();
                throw exp;
            }

            final int initiatorPortID = physicalPath.getRmiExdPhysicalPathInfo().referInitiatorPortId();

            // 物理ポートID
            portId = initiatorPortID;
            // Discoverに引き渡すWWNのパラメータ
            wwn = targetPortInfo.getRmiExdTargetPortInfo().getDispTargetPortAddress();
            // The WWN passed to discovery is the target port's display address string.
            PortWwnInfo portwwn = new PortWwnInfo(portId, wwn);

            portwwnList.add(portwwn);
        }
        return portwwnList;
    }

    /**
     * Discoverをする。
     *
     * @param portwwnList Discoverの検索条件
     * @return rmiExOutData Discoverの結果
     */
    private EXDgetDiscoveryDevice_OUT getDiscoveryDeviceOutData(List<PortWwnInfo> portwwnList) {
        // Sends all pairs in one device discovery request and returns its output, which may be
        // null. The pairs are recorded in discoveryDeviceMap under their index key only when the
        // output is non-null, and createConfirmData later reads their port ids from there.
        EXDgetDiscoveryDevice_IN input = new EXDgetDiscoveryDevice_IN();

        for (PortWwnInfo portwwn : portwwnList) {
            // ポートID・WWNをセットする。
            input.setPhysicalPath((short) portwwn.getPortId(), portwwn.getWwn());
        }
        SJmoGetKind_IF kind = new SJctrGetExdDiscoveryDevice(input);
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct, false);
        // 配列の大きさはひとつ枚のはず、だからSJmoThroughRmiData
        // RmiObjの配列の一番目を取得する
        SJmoThroughRmiData rmiObj = (SJmoThroughRmiData) getModelData(wrapper).get(0);

        // Discoverの結果を取得する
        EXDgetDiscoveryDevice_OUT output = (EXDgetDiscoveryDevice_OUT) rmiObj.getObjRmi();

        // Discoverの結果を保持する
        if (output != null) {
            for (PortWwnInfo portwwn : portwwnList) {
                discoveryDeviceMap.put(portwwn.getIndexKey(), portwwn);
            }
        }
        return output;
    }

    /**
     * 優先順位情報の取得.<br>
     *
     * @return priorityInfo
     */
    public List<?> getpriorityInfo() {
        // Returns the live priority list rather than a copy, so changes made through it affect
        // later actions.
        return priorityInfo;
    }

    /**
     * 優先順位情報の設定.<br>
     *
     * @param priorityInfo 優先順位情報
     */
    private void setpriorityInfo(final List<SJmoExdPhysicalPathInfo> priorityInfo) {
        // Replaces the list reference; the raise and lower actions pass in their rebuilt copy.
        this.priorityInfo = priorityInfo;
    }

    /**
     * 外部サブシステムに属するターゲットポート情報を取得する。
     *
     * @param subsystemId 外部サブシステムID
     * @return ターゲットポート情報リスト
     */
    private List<SJmoExdTargetPortInfo> getAllTargetPortListOfSubsystemId(final int subsystemId) {

        // Returns a new list with the subsystem's mapped target ports first, followed by its
        // unmapped ones.
        SJctrTargetPortManager targetPortMgr = getManager(SJctrTargetPortManager.class);

        List<SJmoExdTargetPortInfo> ret = null;

        List<SJmoExdTargetPortInfo> mapList = targetPortMgr.getTargetPortListOfSubsystemId(subsystemId);
        List<SJmoExdTargetPortInfo> unMapList = targetPortMgr.getUnmapTargetPortListOfSubsystemId(subsystemId);
        if (mapList.isEmpty()) {
            mapList = new ArrayList<SJmoExdTargetPortInfo>(0);
        }
        ret = new ArrayList<SJmoExdTargetPortInfo>(mapList.size() + unMapList.size());
        ret.addAll(mapList);
        ret.addAll(unMapList);
        return ret;
    }

    /**
     * Returns a new list with the target port's mapped physical paths first, followed by its
     * unmapped ones, in the same way as the target port lookup above.
     */
    private List<SJmoExdPhysicalPathInfo> getAllPhysicalPathListOfTargetPortId(final int wwnId) {
        SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
        List<SJmoExdPhysicalPathInfo> ret = null;
        List<SJmoExdPhysicalPathInfo> mapList = physicalPathMgr.getPhysicalPathListOfTargetPortId(wwnId);
        List<SJmoExdPhysicalPathInfo> unMapList = physicalPathMgr.getUnmapPhysicalPathListOfTargetPortId(wwnId);
        if (mapList.isEmpty()) {
            mapList = new ArrayList<SJmoExdPhysicalPathInfo>(0);
        }
        ret = new ArrayList<SJmoExdPhysicalPathInfo>(mapList.size() + unMapList.size());
        ret.addAll(mapList);
        ret.addAll(unMapList);
        return ret;
    }

    /**
     * パスグループ内のAlternate Pathの切り替えができるかどうかの検査
     *
     * @param beforePathList 変更前の物理パスIDリスト
     * @param afterPathList 変更後の物理パスIDリスト
     */
    private void checkAlternatePath(int[] beforePathList, int[] afterPathList) {

        // Passes only if some path id that appears in both lists, ignoring -1, has physical path
        // status 1 in the path status manager; otherwise MSG_ALTERNATEPATH_CHANGE_FAILED is
        // thrown. For example, before [5, 7, -1] and after [7, 9, -1] share only 7, so the edit
        // passes only if path 7 has status 1. Removing every original path always fails.
        SJctrExternalPathStatusManager pathStatusMgr = getManager(SJctrExternalPathStatusManager.class);
        int errorCode = RESULT_ERROR;
        boolean found = false;
        for (int before = 0; before < beforePathList.length; before++) {
            if (beforePathList[before] != -1) {
                for (int after = 0; after < afterPathList.length; after++) {
                    if (afterPathList[after] != -1) {
                        if (beforePathList[before] == afterPathList[after]) {
                            final int physicalPathId = afterPathList[after];
                            SJmoExdPathStatusInfo statusInfo = pathStatusMgr.getExternalPathStatusInfo(physicalPathId);
                            final int status = statusInfo.getRmiExdPathStatusInfo().getPhysicalPathStatus().getStatus();
                            // 状態1の物理パスが残っていれば切り替え可能
                            if (status == 1) {
                                errorCode = RESULT_NORMAL;
                                found = true;
                                break;
                            }
                        }
                    }
                }
                // The first shared path with status 1 ends both loops.
                if (found) {
                    // 一つでもクリアしてれば終了
                    break;
                }
            }
        }
        if (!found) {
            // フェイル
            final SJctrError err = new SJctrError(6, 22, MSG_ALTERNATEPATH_CHANGE_FAILED);
            final SJcException exp = err.createException();
            throw exp;
        }

    }

    /**
     * ManagerをRecipeに登録する機能
     */

    private void initManager() {
        // Registers the six manager classes that this controller's methods fetch with getManager.
        addManager(SJctrSubsytemManager.class);
        addManager(SJctrPhysicalPathManager.class);
        addManager(SJctrTargetPortManager.class);
        addManager(SJctrPathGroupManager.class);
        addManager(SJctrExternalVolumeManager.class);
        addManager(SJctrExternalPathStatusManager.class);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds three direct queries to the base class's set, for port details, virtual PG info and
        // all RSGs, each with no range and an empty filter list. These are the same kinds that
        // createConfirmData and checkConstructData look up with getCache.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        {//PortDetail情報の取得.
            SJmoGetKind_IF kind = new SJmoGetPortDetail();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }

        {//SJmoGetExDVirtualPgInfo情報の取得.
            SJmoGetKind_IF kind = new SJmoGetExDVirtualPgInfo();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }

        {//RSG情報の取得
            SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
            SJmoGetRange_IF range = null;
            ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
            set.add(new SJctrGetDirectWrapper(direct));
        }
        return set;
    }

    /**
     * すでに存在する、RSGで使用可能かチェックする。
     *
     * @param pathGrpInfo
     * @return true＝RSGで使う。false＝RSGで使用不可のポートを含む
     */
    boolean isUsablePathGroupRSG(SJmoExdPathGroupInfo pathGrpInfo) {

        // Gathers the initiator port of each member path up to the first -1 slot and returns false
        // if rsgUtil.extractImpossiblePort returns any of them; rsgUtil must already have been
        // built by checkConstructData.
        boolean result = true;

        EXDPathGroup rmiPathGrp = pathGrpInfo.getRmiExdPathGroupInfo();

        int[] pysicalPathIdList = rmiPathGrp.referAllPhysicalPathList();
        SJmoExdPhysicalPathInfo phsicalPathInfo;

        final SJctrPhysicalPathManager physicalPathMgr = getManager(SJctrPhysicalPathManager.class);
        int portId;
        int physicalPathId;
        int portcnt;
        SJmoPortIndex portIndex;
        List<SJmoPortIndex> portList = new ArrayList<SJmoPortIndex>(pysicalPathIdList.length);
        for (portcnt = 0; portcnt < pysicalPathIdList.length; portcnt++) {
            physicalPathId = pysicalPathIdList[portcnt];
            // 物理パスIDが-1の場合は、その先のポートIDもないので、処理しない
            if (physicalPathId == -1) {
                break;
            }
            // 物理パスに付加するRSGチェック.このポート含まれるRSGを取得
            phsicalPathInfo = physicalPathMgr.getPhysicalPathInfo(physicalPathId);
            portId = phsicalPathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId();
            portIndex = new SJmoPortIndex();
            portIndex.setSPort((short) portId);
            portList.add(portIndex);
        }
        // A non-empty result means at least one member's initiator port cannot be used under the
        // RSG.
        List<SJmoPortIndex> unUsableList = rsgUtil.extractImpossiblePort(portList);
        if (unUsableList.size() != 0) {
            result = false;
        }
        return result;
    }
}
