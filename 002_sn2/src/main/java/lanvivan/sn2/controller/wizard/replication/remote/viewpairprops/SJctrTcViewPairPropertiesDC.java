/*
 * Drives a dialog that pages through the selected TrueCopy pairs, one pair's properties and
 * summary per page. getModelDirect declares the connector data to fetch, and checkStartData
 * requires a non-empty selection under "KEY_SELECTED_REMOTE_VOL". checkConstructData narrows the
 * selection to pairs that still exist, have per-pair detail records and have an accepted status,
 * caches the details and copies their fields onto the pair objects. makeDataModel then shows the
 * first pair. The BACK and NEXT listeners move currentIndex within tcPairList and redraw the
 * models and footer; both fields are shared by every one of these steps.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairprops;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel.Button;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController.WIZ_MSG;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcMessageEventListener;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRemoteReplicationDataMacro;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRemoteReplicationMRCUInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TCペアのデータコントローラー
 */

@SuppressWarnings("unchecked")
public class SJctrTcViewPairPropertiesDC extends SJctrDialogDataController {

    /**
     * Passed to the base constructor as this dialog's display id.
     */
    private final static int DISP_ID = 34664520;

    /**
     * Maps each LDEV index to its port LUN keys; built in checkConstructData and rebuilt from a
     * fresh port LUN list in removeDisapearPairInfo.
     */
    private Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>> ldevLunMap = new HashMap<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>>();
    /**
     * The pairs that are shown, in page order; checkConstructData replaces and then trims it, and
     * currentIndex indexes into it.
     */
    private List<SJmoTrueCopyPairVolInfo> tcPairList = new ArrayList<SJmoTrueCopyPairVolInfo>();
    /**
     * Stays -1 until makeDataModel sets it to 0, so refDataModel builds nothing for a page before
     * then.
     */
    private int currentIndex = -1;

    public SJctrTcViewPairPropertiesDC() {
        super(DISP_ID);

        // 情報モデル初期化
        initDataModel();

        // リスナー初期化
        initListener();
    }

    /**
     * データモデル初期化
     * 
     */
    private void initDataModel() {

        /**
         * 共通
         */
        // プロパティ情報 部品
        {
            addDataObjectModel("COM_PAIR_PROPERTIES_INF", new SJctrTcViewPairPropertiesPropertiesDataModel());
        }
        // ペア概要 部品
        {
            addDataObjectModel("COM_PAIR_DETAIL_INF", new SJctrTcViewPairPropertiesDetailDataModel());
        }
        // ページ番号
        {
            addDataObjectModel("COM_PAGE_NUM", new SJctrTextLabelDataModel());
        }
        // フッター 部品
        {
            // The footer has exactly these three buttons; updateFooter sets whether BACK and NEXT
            // are enabled.
            Set<Button> footerButton = Collections.unmodifiableSet(EnumSet.of(Button.BACK, Button.NEXT, Button.CLOSE));
            addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(footerButton));
        }
    }

    private void initListener() {

        // 共通
        {
            // Footer button messages are routed to the paging actions; CLOSE gets no listener
            // here.
            addMessageEventListener(WIZ_MSG.BACK, new SJctrRcMessageEventListener() {
                @Override
                public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    backAction();
                }
            });
        }

        {
            addMessageEventListener(WIZ_MSG.NEXT, new SJctrRcMessageEventListener() {
                @Override
                public void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                    nextAction();
                }
            });
        }
    }

    /**
     * パネル起動に必要なコネクタ情報リスト
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // 親のリスト情報を取得
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        // TrueCopyペアボリューム情報管理部
        {
            // Each of the ten blocks below has the same shape: a data kind, a null range and an
            // empty filter list, wrapped and added to the set inherited from the parent.
            SJmoGetKind_IF pairVolInfoMgrKind = new SJmoGetTrueCopyPairVolInfoMgr();
            SJmoGetRange_IF pairVolInfoMgrRange = null;
            ArrayList<SJmoSearchTerm_IF> pairVolInfoMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect pairVolInfoMgrDirect = new SJmoGetDirect(pairVolInfoMgrKind, pairVolInfoMgrRange,
                    pairVolInfoMgrFilterList);
            set.add(new SJctrGetDirectWrapper(pairVolInfoMgrDirect));
        }

        // LDEV詳細
        {
            SJmoGetKind_IF ldevDetailKind = new SJmoGetLdevDetail();
            SJmoGetRange_IF ldevDetailRange = null;
            ArrayList<SJmoSearchTerm_IF> ldevDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect ldevDetailDirect = new SJmoGetDirect(ldevDetailKind, ldevDetailRange, ldevDetailFilterList);
            set.add(new SJctrGetDirectWrapper(ldevDetailDirect));
        }

        // LDEVニックネーム
        {
            SJmoGetKind_IF ldevNicknameKind = new SJmoGetLdevNicknameInfo();
            SJmoGetRange_IF ldevNicknameRange = null;
            ArrayList<SJmoSearchTerm_IF> ldevNicknameFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect ldevNicknameDirect = new SJmoGetDirect(ldevNicknameKind, ldevNicknameRange,
                    ldevNicknameFilterList);
            set.add(new SJctrGetDirectWrapper(ldevNicknameDirect));
        }

        // キャッシュパーティション
        {
            SJmoGetKind_IF clprKind = new SJmoGetClprInfo();
            SJmoGetRange_IF clprRange = null;
            ArrayList<SJmoSearchTerm_IF> clprFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect clprDirect = new SJmoGetDirect(clprKind, clprRange, clprFilterList);
            set.add(new SJctrGetDirectWrapper(clprDirect));
        }

        // LDEV LUSE
        {
            SJmoGetKind_IF ldevLuseKind = new SJmoGetLdevLuseInfo();
            SJmoGetRange_IF ldevLuseRange = null;
            ArrayList<SJmoSearchTerm_IF> ldevLuseFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect ldevLuseDirect = new SJmoGetDirect(ldevLuseKind, ldevLuseRange, ldevLuseFilterList);
            set.add(new SJctrGetDirectWrapper(ldevLuseDirect));
        }

        // ポートLUN
        {
            SJmoGetKind_IF portLunKind = new SJmoGetPortLunInfo();
            SJmoGetRange_IF portLunRange = null;
            ArrayList<SJmoSearchTerm_IF> portLunFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect portLunDirect = new SJmoGetDirect(portLunKind, portLunRange, portLunFilterList);
            set.add(new SJctrGetDirectWrapper(portLunDirect));
        }

        // ポート詳細
        {
            SJmoGetKind_IF portDetailKind = new SJmoGetPortDetail();
            SJmoGetRange_IF portDetailRange = null;
            ArrayList<SJmoSearchTerm_IF> portDetailFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect portDetailDirect = new SJmoGetDirect(portDetailKind, portDetailRange, portDetailFilterList);
            set.add(new SJctrGetDirectWrapper(portDetailDirect));
        }
        // ポートホストグループ
        {
            SJmoGetKind_IF portHostGroupKind = new SJmoGetPortHostGroupInfo();
            SJmoGetRange_IF portHostGroupRange = null;
            ArrayList<SJmoSearchTerm_IF> portHostGroupFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect portHostGroupDirect = new SJmoGetDirect(portHostGroupKind, portHostGroupRange,
                    portHostGroupFilterList);
            set.add(new SJctrGetDirectWrapper(portHostGroupDirect));
        }

        // リモートレプリケーションリモート側MRCU情報管理部
        {
            SJmoGetKind_IF remoteMrcuMgrKind = new SJmoGetRemoteReplicationMRCUInfoMgr();
            SJmoGetRange_IF remoteMrcuMgrRange = null;
            ArrayList<SJmoSearchTerm_IF> remoteMrcuMgrFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect remoteMrcuMgrDirect = new SJmoGetDirect(remoteMrcuMgrKind, remoteMrcuMgrRange,
                    remoteMrcuMgrFilterList);
            set.add(new SJctrGetDirectWrapper(remoteMrcuMgrDirect));
        }

        // サブシステム
        {
            SJmoGetKind_IF subsystemKind = new SJmoGetSubsystemInfo();
            SJmoGetRange_IF subsystemRange = null;
            ArrayList<SJmoSearchTerm_IF> subsystemFilterList = new ArrayList<SJmoSearchTerm_IF>();
            SJmoGetDirect subsystemDirect = new SJmoGetDirect(subsystemKind, subsystemRange, subsystemFilterList);
            set.add(new SJctrGetDirectWrapper(subsystemDirect));
        }

        // The set holds the parent's requests plus the ten added above.
        return set;
    }

    @Override
    public boolean checkStartData() {

        // コネクタ情報
        List<?> infoList = getProxy().getCache("KEY_SELECTED_REMOTE_VOL");

        // A missing selection and an empty one raise the same error (210, 22, 107001) and differ
        // only in the log text, so the dialog cannot start without at least one selected volume.
        if (null == infoList) {
            logUty.putlog("checkStartData", "Information of data list is null.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        if (infoList.isEmpty()) {
            logUty.putlog("checkStartData", "Size of data list is zero.");
            SJctrError err = new SJctrError(210, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }

        return true;
    }

    @Override
    public boolean checkConstructData() {

        try {
            // These loads run in order; only the pair manager and the port LUN list are kept in
            // local variables, and the other return values are not used here.
            SJmoTrueCopyPairVolInfoMgr pairMgr = SJctrRemoteReplicationUtility.getSJmoTrueCopyPairVolInfoMgr(this);

            SJctrReplicationUtility.getSJmoLdevDetail(this);

            SJctrReplicationUtility.getSJmoLdevNicknameInfo(this);

            SJctrReplicationUtility.getSJmoClprInfo(this);

            SJctrReplicationUtility.getSJmoLdevLuseInfo(this);

            List<SJmoPortLunInfo> modelPtLun = SJctrReplicationUtility.getSJmoPortLunInfo(this);

            SJctrRemoteReplicationUtility.getSJmoRemoteReplicationMRCUInfoMgr(this);

            SJctrRemoteReplicationUtility.getSJmoSubsystemInfo(this);

            // Builds the LDEV-to-port-LUN map from the port LUN list just fetched.
            ldevLunMap = SJctrPortUtility.getPortLunMapFromLdevDetail(modelPtLun);

            // サブROMに登録
            List<Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>>> ldevLunMapList = new ArrayList<Map<SJmoLdevIndex, ArrayList<SJctrPortLunTableKey>>>(
                    1);
            // The map is wrapped in a one-element list and cached under the SJctrGetLDEVLUPathInfo
            // class key.
            ldevLunMapList.add(ldevLunMap);
            getProxy().putCache(SJctrGetLDEVLUPathInfo.class, ldevLunMapList);

            // The cast is unchecked; checkStartData has already required this cache entry to be
            // non-null and non-empty.
            List<SJmoTrueCopyPairVolInfo> selectedPairList = (List<SJmoTrueCopyPairVolInfo>) getProxy().getCache(
                    "KEY_SELECTED_REMOTE_VOL");

            // Keeps only the selected pairs that the pair manager reports as existing; none left
            // raises error 206502.
            tcPairList = SJctrRemoteReplicationUtility.getExistTcPairVolInfo(selectedPairList, pairMgr);

            if (tcPairList.isEmpty()) {
                SJctrError err = new SJctrError(210, 22, 206502);
                SJcException exp = err.createException();
                throw exp;
            }

            // ここにRMCPget1PairDetailの情報を持っている。
            List<RMCPget1PairDetail> rmiPairDetail = SJctrRemoteReplicationUtility.getRMCPget1PairDetailList(this, tcPairList);

            // Logs the key fields of every detail record before any filtering.
            for (RMCPget1PairDetail pairdetail : rmiPairDetail) {
                logUty.putlog("checkConstructData### RMCPget1PairDetail Info ###", "PairDetail.PLDKC=" + pairdetail.PLDKC + ":" + "PairDetail.PCUNo=" + pairdetail.PCUNo + ":"
                        + "PairDetail.PVolNo=" + pairdetail.PVolNo + ":" + "PairDetail.SLDKC=" + pairdetail.SLDKC + ":" + "PairDetail.SCUNo=" + pairdetail.SCUNo + ":" + "PairDetail.SVolNo=" + pairdetail.SVolNo
                        + ":" + "PairDetail.VolumeType=" + pairdetail.VolumeType + ":" + "PairDetail.PairStatus=" + pairdetail.PairStatus + ":" + "PairDetail.PairOption.Behavior="
                        + pairdetail.PairOption.Behavior);
            }

            // 有効ステータス以外のペア（無効ペア）情報を削除
            removeInvalidStatusPair(rmiPairDetail);

            // Error 206502 is raised when every detail record has a status outside the accepted
            // set.
            if (rmiPairDetail.isEmpty()) {
                logUty.putlog("checkConstructData", "All Pair Information is Invalid.");
                SJctrError err = new SJctrError(210, 22, 206502);
                SJcException exp = err.createException();
                throw exp;
            }

            // 受取ったペア詳細情報に対応するペアが存在しないペア（消えたペア）を削除
            removeDisapearPairInfo(rmiPairDetail);

            // removeDisapearPairInfo may have removed every pair, so the emptiness check is
            // repeated with the same error.
            if (tcPairList.isEmpty()) {
                logUty.putlog("checkConstructData", "All pairs is invalid.");
                SJctrError err = new SJctrError(210, 22, 206502);
                SJcException exp = err.createException();
                throw exp;
            }

            // 複数ペア中で一つでも無効ペアがあれば内部に警告情報（処理はそのまま継続）
            boolean warnFlg = selectedPairList.size() != tcPairList.size();
            // True when any selected pair was dropped; for example, 3 selected and 2 left gives
            // true. Processing continues either way.
            getManageData().setData("COM_WARN_INFO_FLG", warnFlg);

            // RMCPget1PairDetail情報をキャッシュに保存
            getProxy().putCache(SJctrGetRmcp1PairDetailList.class, rmiPairDetail);

            // 取得したRCMPget1PairDetail情報を取得してモデルに格納する
            updateModelPairInfo(rmiPairDetail);

            // Reached only when at least one pair survived both filters.
            return true;
        } catch (SJcException e) {
            // Each SJcException from the block is passed through convRReplicaLogicalErr with code
            // 107002 before it is rethrown, including the ones raised above.
            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }
    }

    /**
     * Refetches the port LUN list and rebuilds ldevLunMap, then removes from tcPairList, in place,
     * each pair that has no matching detail record in rmiPairList.
     */
    private void removeDisapearPairInfo(List<RMCPget1PairDetail> rmiPairList) {
        List<SJmoPortLunInfo> modelPtLun = SJctrReplicationUtility.getSJmoPortLunInfo(this);
        ldevLunMap = SJctrPortUtility.getPortLunMapFromLdevDetail(modelPtLun);

        Iterator<SJmoTrueCopyPairVolInfo> ite = tcPairList.iterator();
        while (ite.hasNext()) {
            SJmoTrueCopyPairVolInfo tcPair = ite.next();
            RMCPget1PairDetail rmiPair = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(rmiPairList, tcPair);

            if (null == rmiPair) {
                ite.remove();
            }
        }
    }

    /**
     * Removes, in place, each detail record whose PairStatus is not in the view-properties status
     * set, so later lookups only match pairs with an accepted status.
     */
    private void removeInvalidStatusPair(List<RMCPget1PairDetail> rmiPairList) {
        Iterator<RMCPget1PairDetail> ite = rmiPairList.iterator();
        while (ite.hasNext()) {
            RMCPget1PairDetail rmiPair = ite.next();
            if (!checkViewPairPropTcStatus(rmiPair.PairStatus)) {
                ite.remove();
            }
        }
    }

    /**
     * Returns true only when the status value is a member of the shared TC/TCMF status set.
     */
    private boolean checkViewPairPropTcStatus(int pairStatus) {
        boolean rtn;
        rtn = SJctrRemoteReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_PAIR_PROP_TC_TCMF.contains(pairStatus);
        return rtn;
    }

    @Override
    public void makeDataModel() {
        try {
            super.makeDataModel();

            // The index is set only after the base model build succeeds, so the first pair is
            // shown on the opening page.
            currentIndex = 0;

            // データ更新
            refDataModel();

        } catch (SJcException e) {

            throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e, 107002);
        }

    }

    private void refDataModel() {

        // An index outside 0..size-1, such as the initial -1, skips the property, summary and page
        // label updates, but setDirtyAll below still runs.
        if (0 <= currentIndex && currentIndex < tcPairList.size()) {

            SJmoTrueCopyPairVolInfo tcPair = tcPairList.get(currentIndex);

            // プロパティモデル
            SJctrTcViewPairPropertiesPropertiesDataModel prop = (SJctrTcViewPairPropertiesPropertiesDataModel) getDataObjectModel("COM_PAIR_PROPERTIES_INF");
            prop.makeProperties(tcPair, this);

            // Detailモデル
            SJctrTcViewPairPropertiesDetailDataModel detail = (SJctrTcViewPairPropertiesDetailDataModel) getDataObjectModel("COM_PAIR_DETAIL_INF");
            detail.makeSummary(tcPair);

            // ページラベルに反映
            makePageLabel();
        }

        // 更新通知
        setDirtyAll();
    }

    private void makePageLabel() {
        // Shows a 1-based page number over the pair count; index 0 of 3 pairs gives "1 / 3".
        String pageLabelString = String.valueOf(currentIndex + 1) + " / " + tcPairList.size();
        SJctrTextLabelDataModel pageLabel = (SJctrTextLabelDataModel) getDataObjectModel("COM_PAGE_NUM");
        pageLabel.setLabel(pageLabelString);
    }

    /**
     * 共通なアクションメソッド
     */

    private void backAction() {
        // Clamps at the first pair; at index 0 the index stays put, but the models and footer are
        // still refreshed.
        if (0 < currentIndex) {
            currentIndex--;
        }

        // データ更新
        refDataModel();

        // ボタン設定
        updateFooter();
    }

    private void nextAction() {
        // Clamps at the last pair; with 3 pairs, index 2 stays 2.
        if (currentIndex < tcPairList.size() - 1) {
            currentIndex++;
        }

        // データ更新
        refDataModel();

        // ボタン設定
        updateFooter();
    }

    /**
     * オーバーライド メソッド
     */

    @Override
    protected void updateFooter() {

        super.updateFooter();

        // フッター
        SJctrFooterDataModel footer = (SJctrFooterDataModel) getDataObjectModel("COM_FOOTER");
        // With 3 pairs, index 0 enables only NEXT, index 1 enables both and index 2 enables only
        // BACK; with a single pair, both stay disabled.
        footer.setEnableButton(Button.BACK, 0 < currentIndex && currentIndex < tcPairList.size());
        footer.setEnableButton(Button.NEXT, 0 <= currentIndex && currentIndex < tcPairList.size() - 1);
    }

    /**
     * Copies the fields of each pair's matching detail record onto the pair object; pairs with no
     * match keep their current values.
     */
    private void updateModelPairInfo(List<RMCPget1PairDetail> rmiPairList) {

        // Create DateFormat information
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        // After the shift, this mask keeps only the lowest bit.
        int BEHAVIOR_MASK = 0x01;
        for (SJmoTrueCopyPairVolInfo remoteVol : tcPairList) {

            RMCPget1PairDetail rmiPair = SJctrRemoteReplicationUtility.getRmiPairRelatedModelPair(rmiPairList, remoteVol);
            if (null == rmiPair) {
                continue;
            }

            remoteVol.setIPairStatus(rmiPair.PairStatus); // pair status
            remoteVol.setStrPairSN(rmiPair.SN); // S/N
            remoteVol.setIPairSSID(rmiPair.SSID); // SSID
            remoteVol.setICUFree(rmiPair.CUFree); // CU:Free
            remoteVol.setIPairRCUID(rmiPair.PairRCUID); // Main Control Unit ID
            remoteVol.setIPairControllerID(rmiPair.PairControllerID); // Storage Internal Process ID
            remoteVol.setIPriority(rmiPair.Priority); // Priority
            remoteVol.setITracks(rmiPair.CopyPace); // Track Size
            remoteVol.setICtgId(rmiPair.CTGNo); // CTG ID

            // A time that fails to parse with the "MM/dd/yyyy HH:mm:ss" pattern is logged and the
            // pair's create time is left unset by this call; the renew time below is handled the
            // same way.
            try {
                remoteVol.setDaPairCreateTime(df.parse(rmiPair.PairCreateTime)); // Paircreate time
            } catch (ParseException e) {
                logUty.putlog("updateModelPairInfo", "Parse error occured. PairCreateTime: " + rmiPair.PairCreateTime);
            }

            try {
                remoteVol.setDaPairRenewTime(df.parse(rmiPair.PairRenewTime)); // Pairrenew time
            } catch (ParseException e) {
                logUty.putlog("updateModelPairInfo", "Parse error occured. PairRenewTime: " + rmiPair.PairRenewTime);
            }

            // The raw copy time is converted to a long by the replication utility before it is
            // stored.
            long copyTime = SJctrRemoteReplicationUtility.getCopyTimeNumber(rmiPair.PairCopyTime);
            remoteVol.setLPairCopyTime(copyTime); // PairCopy Time

            remoteVol.setILockID(rmiPair.iLockID); // iLockID
            remoteVol.setISSWS(rmiPair.iSSWS); // iSSWS
            remoteVol.setILockStatus(rmiPair.iLockStatus); // iLockStatus

            // get Behavior status
            BitSet behaviorBitSet = remoteVol.getBehaviorBitSet();
            // Sets bit i of the pair's BitSet to bit i of Behavior for each index below size();
            // for example, Behavior 5 gives i=0 (5&1=1) set, i=1 ((5>>1)&1=0) clear and i=2
            // ((5>>2)&1=1) set.
            for (int i = 0; i < behaviorBitSet.size(); i++) {
                behaviorBitSet.set(i, ((rmiPair.PairOption.Behavior >> i) & BEHAVIOR_MASK) == 1);
            }

            remoteVol.setStrHostPairStatus(rmiPair.sHostPairStatus);

            remoteVol.setIFormatinfo(rmiPair.Formatinfo);
            remoteVol.setIQueu(rmiPair.CopyQueu);
        }
    }

}
