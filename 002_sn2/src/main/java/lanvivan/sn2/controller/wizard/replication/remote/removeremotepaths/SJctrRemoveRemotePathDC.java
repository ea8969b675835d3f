/*
 * Drives the wizard screen that removes remote paths from one selected remote replication
 * connection. The constructor registers the panel models and two message listeners, getModelDirect
 * requests five kinds of storage data, and checkStartData validates the connection handed over
 * through the proxy cache. checkConstructData splits that connection's paths into fibre and iSCSI
 * lists, caches them and fills the label panels. While the user ticks remove check boxes,
 * chgStateReomoveCheckboxAction keeps the remaining path count above the minimum by disabling
 * unticked boxes, and switching the select type resets every box. checkEndData then builds the
 * post-removal connection and the removed paths into confirm data cached for the next step.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removeremotepaths;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrObjectSetListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteConnectionUtility;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com.SJctrRemoteReplicationTargetPathInfo;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrLocalStorageSysDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemotePathDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model.SJctrRemoteStorageSysDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUPathInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoSubsystemInfo;

/**
 * Cached state flows in one direction: checkConstructData fills the fibre, iSCSI and target-path
 * caches, the event handlers read them to count paths, and checkEndData reads them again to build
 * confirm data, so the handlers and checkEndData rely on checkConstructData having run first.
 */
public class SJctrRemoveRemotePathDC extends SJctrWizardDataController {

    /**
     * Screen identifier handed to the superclass constructor.
     */
    private static final int DISP_ID = 17831313;

    /**
     * Guidance key that getDispName resolves to the displayed title on each call.
     */
    private static final String DISP_TITLE = "REMOVE_REMOTE_PATHS";

    /**
     * Message fired by the select-index listener; initListener maps it to the remove check box
     * recount.
     */
    private static enum REMOVE_REMOTE_PATH_MSG implements SJctrNotifyState {

        CHECK_REMOVE_PATH,

        ;
    }

    /**
     * Registry key of the simple model that holds the last selected check box index.
     */
    private static final String KEY_SELECT_INDEX_MODEL = "COM_SELECT_INDEX_MODEL";
    /**
     * Data key read from the incoming data object and written into that model's manage data; the
     * value must be an Integer, because the listener casts it.
     */
    private static final String KEY_SELECT_INDEX = "COM_SELECT_INDEX";

    /**
     * Cache key under which checkConstructData stores the connection list returned by the
     * existence check.
     */
    private static final String KEY_SELECTED_RCU_INFO = "COM_SELECTED_RCU_INFO";

    public SJctrRemoveRemotePathDC() {

        super(DISP_ID);

        // Registers the panel, select-index and footer models; initListener then attaches handlers
        // for CHECK_REMOVE_PATH and the remote path model's select-type change message.
        this.initDataModel();
        this.initListener();
    }

    @Override
    public String getDispName() {

        String dispName = this.getComUtility().getGuidance(DISP_TITLE);

        return dispName;
    }

    private void initDataModel() {
        SJctrLocalStorageSysDataModel localSysModel = new SJctrLocalStorageSysDataModel();
        addDataObjectModel("COM_LOCAL_STORAGE_SYS_PANEL", localSysModel);

        SJctrRemoteStorageSysDataModel remoteSysModel = new SJctrRemoteStorageSysDataModel();
        addDataObjectModel("COM_REMOTE_STORAGE_SYS_PANEL", remoteSysModel);

        SJctrRemotePathDataModel remotePathModel = new SJctrRemotePathDataModel();
        addDataObjectModel("COM_REMOTE_PATHS_PANEL", remotePathModel);

        SJctrSimpleDataModel selectIndexModel = new SJctrSimpleDataModel();

        // Runs whenever an object is set on the select-index model; anything that is not a
        // SJctrDataObject, or that carries no index, is ignored without firing a message.
        selectIndexModel.addObjectSetListener(new SJctrObjectSetListener() {

            @Override
            public void doAction(Object setObject) {
                if (setObject instanceof SJctrDataObject) {
                    SJctrDataObject data = (SJctrDataObject) setObject;

                    Integer index = (Integer) data.getData(KEY_SELECT_INDEX);

                    if (index != null) {

                        // Looks the model up by its registry key rather than using the outer
                        // local; this resolves to the same model once initDataModel has added it
                        // below.
                        SJctrSimpleDataModel selectIndexModel =
                        (SJctrSimpleDataModel) getDataObjectModel(KEY_SELECT_INDEX_MODEL);

                        selectIndexModel.getManageData().setData(KEY_SELECT_INDEX, index);

                        // モデルが変更されたことを通知する。
                        fireMessageEvent(REMOVE_REMOTE_PATH_MSG.CHECK_REMOVE_PATH);
                    }
                }
            }
        });

        // Registered only after the listener is attached, so the lookup inside the listener
        // resolves once this call has run.
        this.addDataObjectModel(KEY_SELECT_INDEX_MODEL, selectIndexModel);

        this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    private void initListener() {
        // After the recount, the handler sets the finish change check to true; checkEndData sets
        // it back to false after caching the confirm data.
        this.addMessageEventListener(REMOVE_REMOTE_PATH_MSG.CHECK_REMOVE_PATH, new SJctrRcMessageEventListener() {
            @Override
            public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

                chgStateReomoveCheckboxAction(event, dstModel);

                SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
            }
        });

        // Switching the select type on the remote path panel unticks and re-enables the remove
        // boxes and restores the full path count.
        this.addMessageEventListener(SJctrRemotePathDataModel.REMOTE_PATH_MSG.CHANGED_RADIO_SELECT_TYPE,
                new SJctrRcMessageEventListener() {

                    @Override
                    public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {

                        chgSelectTypeAction(event, dstModel);
                    }
        });
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Adds five requests to the superclass set: MRCU info, subsystem info, port details, all
        // resource groups and iSCSI target path info, each with a null range and an empty filter
        // list.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // コネクタMoC取得
        SJmoGetKind_IF kind = new SJmoGetRemoteReplicationMRCUInfoMgr();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        // コネクタMoC取得
        SJmoGetKind_IF kind1 = new SJmoGetSubsystemInfo();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));

        SJmoGetKind_IF kind2 = new SJmoGetPortDetail();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        SJmoGetKind_IF kind3 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3 = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

        SJmoGetKind_IF kind4 = new SJmoGetPortIscsiTargetPathInfo();
        SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4 = new SJmoGetDirect(kind4, range4, filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));

        return set;
    }

    @Override
    public boolean checkStartData() {

        boolean ret = true;

        // The connection chosen on the previous screen is handed over under this proxy cache key;
        // all three checks below raise the same error 107001 and differ only in the log text.
        List<?> viewDataList = this.getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");

        if (null == viewDataList) {
            // データリストがnull
            this.logUty.putlog("checkStartData", "Inherited list data is null.");

            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        if (0 == viewDataList.size()) {
            // データリストが空
            this.logUty.putlog("checkStartData", "Size of inherited list data is zero.");

            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // Only element 0 is checked, because checkConstructData uses only the first selected
        // connection.
        if (null == viewDataList.get(0)) {
            // データリストが存在するが値が無い。
            this.logUty.putlog("checkStartData", "Information of selected RCU is null.");

            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        // Always true when reached; failures are reported only by exception.
        return ret;
    }


    /**
     * 生成処理データ確認
     */
    @Override
    public boolean checkConstructData() {

        // Any SJcException raised by the getters or checks below is converted with code 107002 in
        // the catch; other runtime exceptions pass through unchanged.
        try {
            // MRCU情報取得
            SJmoRemoteReplicationMRCUInfoMgr mrcuInfoMgr = SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);

            // サブシステム情報取得
            SJmoSubsystemInfo subsysInfo = SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

            // ポート情報取得
            List<SJmoPortDetail> portDtlList = SJctrReplicationUtility.getSJmoPortDetail(this);

            // リソースグループ情報取得
            List<SJmoRSGgetAllRsgs> allRsgInfoList = SJctrReplicationUtility.getSJmoRSGgetAllRsgs(this);
            // The checked single entry, not the list, is what SJctrResourceGroupUtility is built
            // from below.
            SJmoRSGgetAllRsgs allRsgInfo = SJctrReplicationUtility.checkSJmoRSGgetAllRsgsInfo(this, allRsgInfoList);

            // ISCSIパスのターゲット情報
            List<SJmoPortIscsiTargetPathInfo> portIscsiPathInfoList = SJctrIscsiUtility.getSJmoPortIscsiTargetPathInfoList(this);

            // 引継ぎデータとして渡された情報を取得
            List<?> viewDataList = this.getProxy().getCache("KEY_REMOTE_SELECTED_CONNECTION");
            // The unchecked cast expects the previous screen to have cached
            // SJmoRemoteReplicationRCUInfo objects; the list is re-checked against the freshly
            // fetched MRCU info with the flag false, and only its first entry is used.
            List<SJmoRemoteReplicationRCUInfo> selectedRCUInfoList =
            SJctrRemoteReplicationUtility.checkAndGetExistConnectionInfoSelectableClone(
                    (List<SJmoRemoteReplicationRCUInfo>) viewDataList, mrcuInfoMgr, false);
            SJmoRemoteReplicationRCUInfo selectedRCUInfo = selectedRCUInfoList.get(0);

            // 選択されたRCU情報をキャッシュに保存
            this.putCache(KEY_SELECTED_RCU_INFO, selectedRCUInfoList);

            // ホストグループおよびLDEVグループ（リソースグループ）ユーティリティクラスの作成
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(this.getOwner(), allRsgInfo);

            // ローカルポートにリソース権限があるか判定
            if (false == SJctrRemoteReplicationUtility.hasRcuPortRs(selectedRCUInfo, rsgUtil)) {
                // リソース権限がない場合

                this.logUty.putlog("checkConstructData", "Can't remove path because local port don't have resource authorization exist.");

                SJctrError err = new SJctrError(210, 22, 206041);
                SJcException exp = err.createException();
                throw exp;
            }

            // Example: a minimum of 2 with 2 configured paths gives error 206040, a minimum of 3
            // with 2 paths gives 206146, and a minimum of 2 with 3 paths passes, leaving room to
            // remove one path.
            if (selectedRCUInfo.getRCUOption().getINumofMimPath()
                == selectedRCUInfo.getPathInfoList().size())
            {
                this.logUty.putlog("checkConstructData", "Can't remove path because minimum path count equal set path count.");

                SJctrError err = new SJctrError(210, 22, 206040);
                SJcException exp = err.createException();
                throw exp;
            }

            if (selectedRCUInfo.getRCUOption().getINumofMimPath()
                > selectedRCUInfo.getPathInfoList().size())
            {
                this.logUty.putlog("checkConstructData", "Can't remove path because set path count under the minimum path count.");

                SJctrError err = new SJctrError(210, 22, 206146);
                SJcException exp = err.createException();
                throw exp;
            }

            // RCU情報をポート種別ごとに分割して保存
            Map<String, List> rcuInfoMap = SJctrRemoteConnectionUtility.getPortTypeRCUPathInfoMap(
                    selectedRCUInfo, this);

            this.putCachePortTypeRCUPathInfo(rcuInfoMap);

            // ファイバーRCUパス情報リスト
            SJmoRemoteReplicationRCUInfo fibreRCUInfo =
            (SJmoRemoteReplicationRCUInfo) rcuInfoMap.get("COM_FIBRE_RCU_PATH_INFO_LIST").get(0);
            List<SJmoRemoteReplicationRCUPathInfo> fibreRCUPathInfoList = fibreRCUInfo.getPathInfoList();

            // iSCSIRCUパス情報リスト
            SJmoRemoteReplicationRCUInfo iscsiRCUInfo =
            (SJmoRemoteReplicationRCUInfo) rcuInfoMap.get("COM_ISCSI_RCU_PATH_INFO_LIST").get(0);
            List<SJmoRemoteReplicationRCUPathInfo> iscsiRCUPathInfoList = iscsiRCUInfo.getPathInfoList();

            // RCUパス初期選択対象の設定
            SJctrRemoteConnectionUtility.setEnableStatusSelectTypeRadio(
                    fibreRCUPathInfoList, iscsiRCUPathInfoList, selectedRCUInfo.getIControllerID(), this);
            SJctrRemoteConnectionUtility.setSelectStatusSelectTypeRadio(
                    fibreRCUPathInfoList, selectedRCUInfo.getIControllerID(), this);

            // パス数の更新
            int totalPaths = fibreRCUPathInfoList.size() + iscsiRCUPathInfoList.size();
            SJctrRemoteConnectionUtility.updateTotalNumberOfPaths(totalPaths, this);

            // iSCSI RCUパス情報リストと、ISCSIパスのターゲット情報をSJmoから作成
            Map<String, SJctrRemoteReplicationTargetPathInfo> targetPathInfoMap =
                SJctrRemoteConnectionUtility.createRemoteReplicationTargetPathInfoMap(
                        iscsiRCUInfo, portIscsiPathInfoList, subsysInfo.getDKCSNString());

            this.putCacheTargetPathInfoMap(targetPathInfoMap);

            // PORTIDパネル表示のため選択しているRCUPathInfoを新しく取得し直す
            selectedRCUInfo =
                SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(this).get(0);

            // 各種ラベルパネル設定
            // ローカルストレージシステム
            SJctrRemoteConnectionUtility.setRemoteConnLocalStorageSysLabelPanel(
                    subsysInfo, this, selectedRCUInfo, this.getComUtility());

            // リモートストレージシステム
            SJctrRemoteConnectionUtility.setRemoteConnRemoteStorageSysLabelPanel(
                    this, selectedRCUInfo, this.getComUtility());

            // リモートパス
            SJctrRemoteConnectionUtility.setRemoteConnRemotePathLabelPanel(
                    this, selectedRCUInfo, portDtlList);

        } catch (SJcException e) {

            // Converts the failure with code 107002, distinct from the 107003 used by checkEndData
            // and the 107004 used by the check box handlers.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }

        return true;
    }

    /**
     * 総合実行前データ確認
     */
    @Override
    public boolean checkEndData() {

        try {

            // 選択されたRCU情報をキャッシュから取得
            List<SJmoRemoteReplicationRCUInfo> moRcuInfoList =
                SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(this);

            // 選択しているRCU情報を取得
            SJmoRemoteReplicationRCUInfo rcuInfo = null;
            try {
                // Works on a clone of the cached entry for the current select type; only element 0
                // of the cached list is read.
                rcuInfo = (SJmoRemoteReplicationRCUInfo) moRcuInfoList.get(0).clone();
            } catch (CloneNotSupportedException e) {
                // A CloneNotSupportedException becomes error 107003, the same code the outer catch
                // applies.
                this.getLogUty().putlog( "checkEndData", "Information of SJmoRemoteReplicationRCUInfo cannot clone.");

                SJctrError err = new SJctrError(210, 22, 107003);
                SJcException exp = err.createException();
                throw exp;
            }

            // checkが入っているポートIDのインデックスを計算
            ArrayList<Integer> portIDIdxList = this.getCheckOnPortIDIndexList();

            // 削除確認用データ用に
            // 生成したSJmoRemoteReplicationRCUPathInfoを保存するListを用意
            ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList =
                new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

            // 選択しているSelectTypeの番号を取得
            SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);
            int selectType = remotePathModel.getSelectType();

            // ISCSIのパスリスト作成時に必要なTargetPathInfoを取得
            Map<String, SJctrRemoteReplicationTargetPathInfo> targetPathInfoMap =
            (Map<String, SJctrRemoteReplicationTargetPathInfo>) this.getCache(
                    "COM_ISCSI_TARGET_PATH_INFO_LIST").get(0);

            // リモートパス作成
            List<SJctrRemoteReplicationTargetPathInfo> targetPathInfoList =
                new ArrayList<SJctrRemoteReplicationTargetPathInfo>();

            int idx;
            SJmoRemoteReplicationRCUPathInfo pathInfo;
            // Each ticked index must be a valid position in the clone's path list, so box i must
            // correspond to path i of the selected type; an index past the end throws
            // IndexOutOfBoundsException, which the SJcException handler does not catch.
            for (Integer integer : portIDIdxList) {
                // 取り外すポートIDのパスを取得
                idx = integer.intValue();
                pathInfo = new SJmoRemoteReplicationRCUPathInfo();
                pathInfo = (SJmoRemoteReplicationRCUPathInfo) rcuInfo.getPathInfoList().get(idx);
                pathInfoList.add(pathInfo);

                // iSCSI PathInfoの追加
                SJctrRemoteReplicationTargetPathInfo replicaPathInfo =
                    SJctrRemoteConnectionUtility.createSJctrRemoteReplicationTargetPathInfo(
                            pathInfo, selectType, targetPathInfoMap);
                targetPathInfoList.add(replicaPathInfo);
            }

            // チェックされているポートを削除するべく末尾からポートIDのインデックスと同じ要素を削除する
            for (int delIdx = portIDIdxList.size() - 1; delIdx >= 0; delIdx--) {
                // intValue() selects List.remove(int), removal by position; passing the Integer
                // would call remove(Object) and search for an equal element instead.
                rcuInfo.getPathInfoList().remove(portIDIdxList.get(delIdx).intValue());
            }

            // 変更を加えていないほうのRCUパス情報を取得
            SJmoRemoteReplicationRCUInfo otherSelectRCUPathInfo = null;
            // Select types 0 and 1 are the two port-type views; the untouched one is fetched by
            // number so that its paths are appended unchanged.
            if (selectType == 0) {
                otherSelectRCUPathInfo =
                    (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.
                    getCacheSelectTypeRCUPathInfoList(1, this).get(0);
            } else {
                otherSelectRCUPathInfo =
                    (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.
                    getCacheSelectTypeRCUPathInfoList(0, this).get(0);
            }

            // The result is the full set of paths that stay: for example 4 fibre paths with 1
            // ticked plus 2 iSCSI paths gives 5 paths in rcuInfo.
            rcuInfo.getPathInfoList().addAll(otherSelectRCUPathInfo.getPathInfoList());

            // 1つのIFにするためにリスト化
            List<SJmoRemoteReplicationRCUInfo> rcuInfoList = new ArrayList<SJmoRemoteReplicationRCUInfo>();
            rcuInfoList.add(rcuInfo);

            // 遷移用に保存するデータ(remove_path_confirm)のリストを作成
            SJctrRemoveRemotePathConfirmData confirmData = new SJctrRemoveRemotePathConfirmData();
            confirmData.setRCUInfo(rcuInfoList);
            confirmData.setRmvRCUPathInfo(pathInfoList);
            confirmData.setRemotePathInfoList(targetPathInfoList);

            List<SJctrRemoveRemotePathConfirmData> confirmDataList =
                new ArrayList<SJctrRemoveRemotePathConfirmData>();

            confirmDataList.add(confirmData);

            confirmData.setNeedData(this);

            // データはSJctrRemoveRemotePathConfirmDataで渡す
            putCache(SJctrRemoveRemotePathConfirmData.class, confirmDataList);

            // Resets the finish change check that the CHECK_REMOVE_PATH handler sets to true.
            SJctrRemoteReplicationUtility.setFinishChangeCheck(this, false);

        } catch (SJcException e) {

            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107003);
        }
        return true;
    }

    /**
     * Remotepathsのリムーブ時にチェックが入った時に行う処理です:
     * 残りのパス数が最小パス数以下になる場合は、未チェックのリムーブチェックボックスを無効にする。
     */
    protected void chgStateReomoveCheckboxAction(
            SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel)
    {

        try {

            // リモートモデル取得
            SJctrRemotePathDataModel remotePathModel = SJctrRemoteConnectionUtility.getRemotePathModel(this);

            // パスの現在の数を取得
            int pathCount = (Integer)
            remotePathModel.getManageData().getData("COM_DISP_PATH_COUNT");

            // リムーブチェックボックスの状態の取得
            int checkOnCount = 0;                                           // チェック状態のチェックボックス個数
            ArrayList<SJctrCheckBoxDataModel> checkOffs = new ArrayList<SJctrCheckBoxDataModel>();   // 未チェック状態のチェックボックス

            for (int pid = 0; pid < pathCount; pid++)
            {
                // 各チェックボックスモデル取得
                SJctrCheckBoxDataModel chkBox =
                    SJctrRemoteConnectionUtility.getRemotePathRemoveCheckboxModel(this, pid);

                // 状態確認
                if (chkBox.isSelect() == false) {
                    // 状態がOffの場合は配列に格納
                    checkOffs.add(chkBox);

                } else {
                    // 状態がOnの場合はカウントを更新
                    checkOnCount++;
                }
            }

            // チェックOFFの個数取得
            int checkOffCount = checkOffs.size();

            // 最小本数を取得
            int minPath = Integer.parseInt(
                (String) remotePathModel.getManageData().getData(
                    "COM_MIN_NUM_OF_PATHS_STR"));

            // 取り外し後に残るパスの数を取得
            int totalPaths = getCacheRCUPathInfoSize() - checkOnCount;

            // チェックボックス状態の更新
            for (int idx = 0; idx < checkOffCount; idx++)
            {
                // 各チェックボックス取得
                SJctrCheckBoxDataModel rmCheckbox = checkOffs.get(idx);

                // Example with a minimum of 4: 6 paths with 2 ticked leaves 4, so every unticked
                // box is disabled; unticking one leaves 5 and re-enables them. Ticked boxes are
                // never disabled, so a tick can always be undone.
                if (totalPaths <= minPath) {
                    rmCheckbox.setEnable(false); // このチェックボックスは 選択不可 とする

                } else {
                    rmCheckbox.setEnable(true); // このチェックボックスは 選択可能 とする
                }
            }

            // パスの数を更新
            SJctrRemoteConnectionUtility.updateTotalNumberOfPaths(totalPaths, this);

            // フッター部分の状態更新
            updateFooter();

            // 画面描画更新
            this.setDirtyAll();

        } catch (SJcException e) {

            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
        }

    }

    /**
     * リムーブチェックボックスがチェックされているパスのインデックスを返す。
     */
    private ArrayList<Integer> getCheckOnPortIDIndexList() {
        // Collects positions 0 to COM_DISP_PATH_COUNT-1 whose box is ticked, in ascending order;
        // the list is empty when nothing is ticked, and checkEndData then removes nothing.
        ArrayList<Integer> portIDIdx = new ArrayList<Integer>();
        SJctrRemotePathDataModel remotePathModel =
            SJctrRemoteConnectionUtility.getRemotePathModel(this);
        int pathCount = (Integer)
                remotePathModel.getManageData().getData("COM_DISP_PATH_COUNT");
        for (int pid = 0; pid < pathCount; pid++)
        {
            // 各チェックボックスモデル取得
            SJctrCheckBoxDataModel chkBox =
                SJctrRemoteConnectionUtility.getRemotePathRemoveCheckboxModel(this, pid);

            // 状態確認
            if (chkBox.isSelect() == true) {
                // 状態がOnの場合配列に格納
                portIDIdx.add(Integer.valueOf(pid));
            }
        }
        return portIDIdx;
    }

    private void chgSelectTypeAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
        try {
            // モデルに保存されている選択したRCUの情報を表示
            SJmoRemoteReplicationRCUInfo rcuInfo =
                (SJmoRemoteReplicationRCUInfo) SJctrRemoteConnectionUtility.getCacheSelectTypeRCUPathInfoList(this).get(0);
            List<SJmoPortDetail> portDetailList = SJctrReplicationUtility.getSJmoPortDetail(this);
            SJctrRemoteConnectionUtility.setPortIDPanel(this, rcuInfo, portDetailList);

            // 全てのチェックボックスを未選択・選択可能にする
            int pid;
            // Resets indices 0 to 7 regardless of COM_DISP_PATH_COUNT, so boxes beyond the current
            // row count are also unticked and enabled, and ticks from the previous type do not
            // carry over.
            for (pid = 0; pid < 8; pid++) {
                // 各チェックボックスモデル取得
                SJctrCheckBoxDataModel removeCheckBoxModel =
                    SJctrRemoteConnectionUtility.getRemotePathRemoveCheckboxModel(this, pid);
                removeCheckBoxModel.setSelect(false);
                removeCheckBoxModel.setEnable(true);
            }

            // パスの数を更新
            int totalNumPaths = getCacheRCUPathInfoSize();
            SJctrRemoteConnectionUtility.updateTotalNumberOfPaths(totalNumPaths, this);

            // フッター部分の状態更新
            updateFooter();

            // 画面描画更新
            this.setDirtyAll();

        } catch (SJcException e) {
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107004);
        }
    }

    /**
     * Copies both port-type lists into the proxy cache under the same keys used in the map;
     * getCacheRCUPathInfoSize reads them back.
     */
    private void putCachePortTypeRCUPathInfo(Map<String, List> map) {
        // ファイバーRCUパス情報リスト
        List<SJmoRemoteReplicationRCUInfo> fibreRCUInfoList =
        map.get("COM_FIBRE_RCU_PATH_INFO_LIST");
        this.getProxy().putCache("COM_FIBRE_RCU_PATH_INFO_LIST", fibreRCUInfoList);

        // iSCSIRCUパス情報リスト
        List<SJmoRemoteReplicationRCUInfo> iscsiRCUInfoList =
        map.get("COM_ISCSI_RCU_PATH_INFO_LIST");
        this.getProxy().putCache("COM_ISCSI_RCU_PATH_INFO_LIST", iscsiRCUInfoList);
    }

    private void putCacheTargetPathInfoMap(Map<String, SJctrRemoteReplicationTargetPathInfo> map) {
        // The map is wrapped in a one-element list; checkEndData reads it back with get(0).
        List mapList = new ArrayList(1);
        mapList.add(map);
        this.getProxy().putCache("COM_ISCSI_TARGET_PATH_INFO_LIST", mapList);
    }

    /**
     * Sums the path counts of both port types from the cached entries, independent of ticks or the
     * select type; for example 3 fibre and 2 iSCSI paths give 5.
     */
    private int getCacheRCUPathInfoSize() {

        // Fibre,iSCSIRCUパス情報リストを取得
        SJmoRemoteReplicationRCUInfo fibreRCUInfo =
        (SJmoRemoteReplicationRCUInfo) this.getCache("COM_FIBRE_RCU_PATH_INFO_LIST").get(0);
        SJmoRemoteReplicationRCUInfo iscsiRCUInfo =
        (SJmoRemoteReplicationRCUInfo) this.getCache("COM_ISCSI_RCU_PATH_INFO_LIST").get(0);

        return fibreRCUInfo.getPathInfoList().size() + iscsiRCUInfo.getPathInfoList().size();
    }

}
