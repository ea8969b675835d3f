/*
 * Selection screen controller for disconnecting external paths when iSCSI is chosen.
 * getModelDirect adds a request for the port iSCSI target path list to the parent's loads, and
 * checkModelData fails if that list did not arrive. getTargetPhysicalPathList picks physical paths
 * either by ports or by external storage port. It throws when any chosen path is unusable at its
 * port or external volume. createConfirmData then narrows port details and port iSCSI target path
 * info to the chosen paths' initiator ports. It caches a one-element confirm data list, which the
 * confirm table model and sub wizard read.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.comparator.SJctrIscsiTargetPathInfoIpAddressComparator;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * 外部接続パス切り離し(iSCSI選択時)の対象選択画面のDC
 */
public class SJctrDisconnectExtiSCSIPathsDC extends SJctrDiscnctExtPathsDC{

    /* 画面ID */
    private static final int DISP_ID = 17834081;
    /** ポートiSCSIターゲットパス情報リスト */
    private List<SJmoPortIscsiTargetPathInfo> ptiSCSITargetPathInfoList = Collections.emptyList();
    /** iSCSIターゲットパス情報IPアドレスComparator */
    private SJctrIscsiTargetPathInfoIpAddressComparator ipaddtrssComp = new SJctrIscsiTargetPathInfoIpAddressComparator();

    /* 追加メッセージID */
    /** 外部ストレージポート指定時、ポートで使用できない物理パスが存在する */
    public static int DISCNCTEXTPATHS_UNUSABLE_RSGPORT_EXTPORT = 205153;
    /** 外部ストレージポート指定時、外部ボリュームで使用できない物理パスが存在する */
    public static int DISCNCTEXTPATHS_UNUSABLE_RSGPG_EXTPORT = 205154;

    /**
     * コンストラクタ
     */
    public SJctrDisconnectExtiSCSIPathsDC() {
        super(DISP_ID);
    }

    /**
     * 本クラスの使用可能に伴って初期化される、表示に必要なデータ領域を保持するDOMクラスをDCに設定する。
     */
    protected void initDataModel() {
        // データオブジェクトモデル(切り離し情報)
        SJctrByiSCSITargetDataMode byiSCSITargetDataModel = new SJctrByiSCSITargetDataMode();
        // getTargetPhysicalPathList reads this model back by the same "COM_DISCONNECTINFO" key and
        // casts it, so key and type must stay in step.
        addDataObjectModel("COM_DISCONNECTINFO", byiSCSITargetDataModel);
        // データオブジェクトモデル(フッター)
        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * 画面表示可能かの判定を行う
     */
    protected void checkModelData() {
        // The parent's checks run first; only a null list is rejected here, and an empty one is
        // accepted.
        super.checkModelData();
        // Replaces the initial empty list; getPhysicalPathInfoByExtStrgPort and createConfirmData
        // read this field.
        ptiSCSITargetPathInfoList = (List<SJmoPortIscsiTargetPathInfo>)getCache(SJmoGetPortIscsiTargetPathInfo.class);
        if (ptiSCSITargetPathInfoList == null) {
            // キャッシュエラー
            SJctrError err = new SJctrError(6, 22, DISCNCTEXTPATHS_NOT_FOUND_MODEL);
            SJcException exp = err.createException();
            throw exp;
        }
    }

    /**
     * 必要なRMIGetWrapperを返す
     *
     * @return RMIGetWrapper
     */
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        // Extends the parent's set so the parent's data and the port iSCSI target path list are
        // all fetched together.
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();
        // ポートiSCSIターゲットパス情報リスト取得
        SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetPathInfo();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        // Its result is cached under SJmoGetPortIscsiTargetPathInfo, the key checkModelData reads.
        set.add(new SJctrGetDirectWrapper(direct));

        return set;
    }

    /**
     * 対象となる物理パスのリストを取得する
     *
     * @return 物理パスリスト
     */
    protected List<SJmoExdPhysicalPathInfo> getTargetPhysicalPathList() {
        List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList = Collections.emptyList();
        
        SJctrByiSCSITargetDataMode byiSCSITargetDataModel = (SJctrByiSCSITargetDataMode)getDataObjectModel("COM_DISCONNECTINFO");
        // The data model's mode decides the selection: by ports uses the inherited method,
        // otherwise paths are gathered by external storage port through IP address grouping.
        if (byiSCSITargetDataModel.isSelectByPorts()) {
            targetPhysicalPathInfoList = getPhysicalPathInfoByPorts(exdPhysicalPathList);
        } else {
            targetPhysicalPathInfoList = getPhysicalPathInfoByExtStrgPort(exdPhysicalPathList);
        }
        
        // 対象物理パスの到達チェック
        SJmoExdPathGroupInfoMgr pathGrpMgr = exdPathGrpMgrList.get(0);
        List<SJmoExdPathGroupInfo> pathGrpList = pathGrpMgr.getAlExdPathGroupInfo();
        // Each path is checked at its port before its external volume. The first failing path
        // throws, so no partial list is returned. The message ID depends on the mode: PATH2 IDs
        // for port selection, EXTPORT IDs for external storage port selection.
        for (SJmoExdPhysicalPathInfo physicalPath : targetPhysicalPathInfoList) {
            if (!isUsablePhysicalPathAtPort(physicalPath, rsgUtil)) {
                // Built with the normal code and then given the real message through setError.
                SJctrError errInfo = new SJctrError(6, 22, RESULT_NORMAL);
                if (byiSCSITargetDataModel.isSelectByPorts()) {
                    errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPORT_PATH2);
                } else {
                    errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPORT_EXTPORT);
                }
                SJcException exp = errInfo.createException();
                throw exp;
            }
            if (!isUsablePhysicalPathAtExtVol(physicalPath, exdVolMgr, pathGrpList, rsgUtil)) {
                SJctrError errInfo = new SJctrError(6, 22, RESULT_NORMAL);
                if (byiSCSITargetDataModel.isSelectByPorts()) {
                    errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPG_PATH2);
                } else {
                    errInfo.setError(DISCNCTEXTPATHS_UNUSABLE_RSGPG_EXTPORT);
                }
                SJcException exp = errInfo.createException();
                throw exp;
            }
        }
        
        return targetPhysicalPathInfoList;
    }

    /**
     * 確認画面上で使用するデータを生成する。<br>
     * 確認画面表示用にポートとiSCSIターゲットパス情報の絞り込み行う。
     *
     * @param targetPhysicalPathInfoList 対象となる物理パスリスト
     */
    protected void createConfirmData(List<SJmoExdPhysicalPathInfo> targetPhysicalPathInfoList) {
        // Copies the parent's manager lists so the confirm table can map paths to target ports.
        SJctrMainteExtiSCSIPathsConfirmData confirmData = new SJctrMainteExtiSCSIPathsConfirmData();
        confirmData.setExdPhysicalPathInfo(targetPhysicalPathInfoList);
        confirmData.setExdSubsystemInfoMgr(exdSubsystemMgrList);
        confirmData.setExdProfileInfoMgr(exdProfileMgrList);
        confirmData.setExdTargetPortInfoMgr(exdTargetPortMgrList);

        // 指定対象のみに絞り込み
        List<SJmoPortDetail> confirmPortDtlList = new ArrayList<SJmoPortDetail>(targetPhysicalPathInfoList.size());
        List<SJmoPortIscsiTargetPathInfo> confirmPtiSCSITargetPathInfoList = new ArrayList<SJmoPortIscsiTargetPathInfo>(targetPhysicalPathInfoList.size());
        // Each initiator port is looked up once: paths on ports 1, 1 and 2 give two lookups, for
        // ports 1 and 2.
        Set<Short> portSet = new HashSet<Short>(targetPhysicalPathInfoList.size());
        // A single index object serves as the search key, with its port reset on each pass.
        SJmoPortIndex portIndex = new SJmoPortIndex();
        for (SJmoExdPhysicalPathInfo targetPhysicalPathInfo : targetPhysicalPathInfoList) {
            short portId = (short)targetPhysicalPathInfo.getRmiExdPhysicalPathInfo().referInitiatorPortId();
            if (!portSet.add(portId)) {
                continue;
            }
            portIndex.setSPort(portId);
            // binarySearch needs portDetailList sorted in the order SJmoPortIndex compares by. A
            // negative result means the port is absent, and it is skipped.
            int searchPtDtlIndex = Collections.binarySearch(portDetailList, portIndex);
            if (searchPtDtlIndex >= 0) {
                confirmPortDtlList.add(portDetailList.get(searchPtDtlIndex));
            }
            // The same key is searched in the port iSCSI target path list, which likewise must be
            // sorted by port.
            int searchPtiSCSIPathlIndex = Collections.binarySearch(ptiSCSITargetPathInfoList, portIndex);
            if (searchPtiSCSIPathlIndex >= 0) {
                confirmPtiSCSITargetPathInfoList.add(ptiSCSITargetPathInfoList.get(searchPtiSCSIPathlIndex));
            }
        }
        // Entries were added in path order, so sorting restores port order for the confirm screen.
        Collections.sort(confirmPortDtlList);
        Collections.sort(confirmPtiSCSITargetPathInfoList);
        confirmData.setPortDetail(confirmPortDtlList);
        confirmData.setPortiSCSITargetPathInfo(confirmPtiSCSITargetPathInfoList);

        List<SJctrMainteExtiSCSIPathsConfirmData> confirmDataList = new ArrayList<SJctrMainteExtiSCSIPathsConfirmData>();
        confirmDataList.add(confirmData);
        // Cached under the base confirm data class; the confirm table model and sub wizard look it
        // up by that key and read element 0.
        putCache(SJctrMainteExtPathsConfirmData.class, confirmDataList);
    }

    /**
     * 外部ストレージポート指定による対象物理パス情報一覧を取得する。
     *
     * @param physicalPathinfoList 物理パス情報一覧
     * @return 対象物理パス情報一覧
     */
    protected List<SJmoExdPhysicalPathInfo> getPhysicalPathInfoByExtStrgPort(List<SJmoExdPhysicalPathInfo> physicalPathinfoList) {
        // Works in two phases. First, each input path's iSCSI target path index is collected, plus
        // the index of every target path on any port whose IP address compares equal. Then every
        // path in the first physical path manager whose target path index is in the set is
        // returned. Example: a chosen path maps to index 3 at one IP address, and port 2 has index
        // 7 at the same address, so the set is {3, 7}. Every known path on 3 or 7 is returned,
        // even one not in the input list.
        List<SJmoExdPhysicalPathInfo> retList = new ArrayList<SJmoExdPhysicalPathInfo>();
        Set<Integer> targetPathIndexSet = new HashSet<Integer>();

        SJmoExdTargetPortInfoMgr exdTargetPortMgr = exdTargetPortMgrList.get(0);

        // 対象物理パス情報からiSCSIターゲットパス情報を取得
        for (SJmoExdPhysicalPathInfo physicalPathInfo : physicalPathinfoList) {
            SJmoIscsiTargetPathInfo iTPathInfo = SJctrExtUtility.getiSCSITargetPathInfo(physicalPathInfo, ptiSCSITargetPathInfoList, exdTargetPortMgr);
            // Paths with no matching iSCSI target path add nothing.
            if (iTPathInfo == null) {
                continue;
            }
            // An index already in the set, from an earlier path or an earlier IP match, is
            // skipped, so the scan below runs only for new indexes.
            if (!targetPathIndexSet.add(iTPathInfo.getITargetPathIndex())) {
                continue;
            }
            // 同じIPアドレスのiSCSIターゲットパスのインデックスを収集
            for (SJmoPortIscsiTargetPathInfo ptiSCSITargetPathInfo : ptiSCSITargetPathInfoList) {
                for (SJmoIscsiTargetPathInfo chkITPathInfo : ptiSCSITargetPathInfo.getAlPortIscsiTargetPath()) {
                    // A zero result means the comparator treats both addresses as equal; this
                    // includes the path's own entry.
                    if (ipaddtrssComp.compare(iTPathInfo, chkITPathInfo) == 0) {
                        targetPathIndexSet.add(chkITPathInfo.getITargetPathIndex());
                    }
                }
            }
        }

        // iSCSIターゲットパスに応じた物理パスを返す
        SJmoExdPhysicalPathInfoMgr physicalPathMgr = exdPhysicalPathMgrList.get(0);
        // Scans the manager's full path list, not the input list, so paths outside the selection
        // can be returned.
        for (Object obj : physicalPathMgr.getAlExdPhysicalPathInfo()) {
            SJmoExdPhysicalPathInfo physicalPathInfo = (SJmoExdPhysicalPathInfo)obj;
            int iTPathIndex = SJctrExtUtility.getIscsiTargetPathIndex(physicalPathInfo, exdTargetPortMgr);
            // A negative index means the path has no iSCSI target path, and it is left out.
            if (iTPathIndex >= 0 && targetPathIndexSet.contains(iTPathIndex)) {
                retList.add(physicalPathInfo);
            }
        }
        return retList;
    }
}
