/*
 * Keeps two linked combo-box filters, one of ports and one of host groups or iSCSI targets. They
 * are built from device query results and from a map of the eligible group IDs for each port.
 * initPortHGFilter resets both combos, indexes the results into per-port maps and a sorted port
 * list, then fills the port combo and selects its first entry. A select event on the port combo
 * rebuilds the second combo from those maps, with an ANY entry first, and records the port's kind.
 * A select event on the second combo fires CHG_HGFILTER, and getDataObject later publishes the
 * port kind as a decimal string under KEY_PTTYPE.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;

/**
 * コントローラ DataModel.<br>
 * ポート/ホストグループフィルタ用のDataModel。<br>
 * ポート,ホストグループ情報と，復帰値のポート（全ポート分）とホストグループ（全ポートのホストグループ分）を保持し，フィルタの選択値によって項目を表示する。
 */
public class SJctrPortHGFilterDataModel extends SJctrSimpleDataModel {

    /** ポートフィルタのID */
    private final String KEY_PTFILTER = "COM_PTFILTER";
    /** ホストグループフィルタのID */
    private final String KEY_HGFILTER = "COM_HGFILTER";
    /** ポート種別のID */
    public static final String KEY_PTTYPE = "COM_PTTYPE";

    /** フィルタで選択可能なポートの一覧 */
    private List<SJmoPortDetail> filterDistPortDtl = null;
    /** ポートとホストグループ情報のMap */
    private Map<Short, List<SJmoHostGroupInfo>> portHGInfoMap = null;
    /** ポートとiSCSIターゲット情報のMap */
    private Map<Short, List<SJmoIscsiTargetInfo>> portIscsiTargetInfoMap = null;
    /** ポートフィルタ */
    private SJctrComboBoxDataModel ptFilter = null;
    /** ホストグループフィルタ */
    private SJctrComboBoxDataModel hgFilter = null;

    /** フィルタの選択で"ANY"を選択した際の値 */
    public static final short HG_ANY = -1;
    /** ANYの翻訳ID */
    public static final String GUID_HG_ANY = "ANY";

    /**
     * メッセージID.<br>
     * ホストグループフィルタに影響があるメッセージ
     */
    public enum CHGFILTER_MSG implements SJctrNotifyState {

        /** ホストグループフィルタが変更された際の動作 */
        CHG_HGFILTER
    }
    /** ポート/ホストグループのユーティリティ */
    private SJctrPortUtility portUtil = null;

    /** ポート種別 */
    private int ptType = 2;

    /**
     * 構築子.
     */
    public SJctrPortHGFilterDataModel() {
        // Both combos are registered as child models under fixed keys. The listeners attached here
        // read the maps and the port list that initPortHGFilter builds, so they depend on it
        // having run before a port is selected.
        super();
        // ポートフィルタの生成
        ptFilter = new SJctrComboBoxDataModel();
        // Only the select side of an event is acted on. The host-group list is rebuilt first, then
        // ptType is looked up in filterDistPortDtl, and the previous kind is kept if the port is
        // not found there.
        ptFilter.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    // ポートフィルタが変更された際にはホストグループを再作成し、ポート種別を更新
                    refHgFilter();
                    updatePortType();
                }
            }
        });
        // ポートフィルタをDataModelに追加
        addDataModel(KEY_PTFILTER, ptFilter);
        // ホストグループフィルタの生成
        hgFilter = new SJctrComboBoxDataModel();
        hgFilter.addItemSelectListener(new SJctrItemSelectListener() {

            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if (event.isSelect()) {
                    // Listeners of this model learn of a new host-group choice through this
                    // message and can read it back with getHGFilter, which gives HG_ANY for the
                    // ANY row.
                    fireMessageEvent(CHGFILTER_MSG.CHG_HGFILTER);
                }
            }
        });
        // ホストグループフィルタをDataModelに追加
        addDataModel(KEY_HGFILTER, hgFilter);
    }

    /**
     * 復帰値のPort,HostGroupから，フィルタの生成.<br>
     * 構築のみで内容は未設定となっているので，一括で全ての対象となるフィルタのデータを生成する。
     * @param portDtlList 復帰値のポート情報
     * @param portHGInfoList 復帰値のポートとホストグループ情報
     * @param portIscsiTargetInfoList 復帰値のポートとiSCSIターゲット情報情報
     * @param portHGMap フィルタ用のポートとホストグループのマップ
     */
    public void initPortHGFilter(List<SJmoPortDetail> portDtlList, List<SJmoPortHostGroupInfo> portHGInfoList, List<SJmoPortIscsiTargetInfo> portIscsiTargetInfoList, Map<Short, Set<Short>> portHGMap) {
        // オブジェクトの初期化
        ptFilter.removeAllItems();
        hgFilter.removeAllItems();
        // portHGInfoMap is cleared so that an early return below leaves no host-group data from a
        // previous call in place.
        portHGInfoMap = null;
        // 共通ユーティリティの作成
        portUtil = getComUtility().getPortUtility();
        // A null or empty eligibility map returns here with both combos left empty and no port
        // list rebuilt.
        if (portHGMap == null || portHGMap.isEmpty()) {
            // フィルタ用のホストグループ情報が存在しない場合
            return;
        }

        // フィルタの作成
        createFilterBaseData(portDtlList, portHGInfoList, portIscsiTargetInfoList, portHGMap);
        // ポートフィルタの項目生成
        for (SJmoPortDetail portDtl : filterDistPortDtl) {
            // Item names are the port number in decimal, which getPortFilter and refHgFilter parse
            // back with Short.valueOf; for port 3 the name is "3", while the label comes from the
            // port detail's display name.
            String name = Short.toString(portDtl.getSPort());
            String label = portDtl.getStrPortDisplayName(); // ポート番号＋表示名称
            ptFilter.addItem(name, label);
        }
        // ポートフィルタの初期選択
        ptFilter.setSelectedIndex(0);
    }

    /**
     * ポートの選択が変更された場合に，ポートに紐づくホストグループを再作成する.
     */
    private void refHgFilter() {
        // ホストグループフィルタの項目を全削除
        hgFilter.removeAllItems();
        // The ANY row's name is Short.toString(HG_ANY), that is "-1", so choosing it makes
        // getHGFilter return -1, the same value it gives when nothing is selected.
        SJctrComUtility comUtil = getComUtility();
        // 先頭にANYの項目を追加
        hgFilter.addItem(Short.toString(HG_ANY), comUtil.getGuidance(GUID_HG_ANY));
        // 選択されたポートを取得
        String selection = ptFilter.getSelection();
        if (selection != null) {
            short portId = Short.valueOf(selection);
            // A port with an entry in portHGInfoMap is listed by its host groups, and only ports
            // with no entry there fall through to iSCSI targets. createFilterBaseData stores a
            // list for every port found in the host-group results, even an empty one, so such a
            // port takes this branch and its iSCSI targets are not listed.
            List<SJmoHostGroupInfo> hgInfoList = portHGInfoMap.get(portId);
            if (hgInfoList != null) {
                for (SJmoHostGroupInfo hgInfo : hgInfoList) {
                    // ホストグループフィルタの項目を作成
                    String name = Short.toString(hgInfo.getSHostGroup());
                    // ポート番号 + ホストグループ番号
                    String label = portUtil.toHostGroupNameDisplay(hgInfo);
                    hgFilter.addItem(name, label);
                }
            } else {
                // Item names here are iSCSI target numbers, so for these ports getHGFilter returns
                // a target number rather than a host-group number.
                List<SJmoIscsiTargetInfo> iscsiTargetInfoList = portIscsiTargetInfoMap.get(portId);
                if (iscsiTargetInfoList != null) {
                    for (SJmoIscsiTargetInfo iscsiTargetInfo : iscsiTargetInfoList) {
                        // ホストグループフィルタの項目を作成
                        String name = Short.toString(iscsiTargetInfo.getSIscsiTarget());
                        // ポート番号 + iSCSIターゲット番号 + iSCSIターゲットエイリアス
                        String label = portUtil.toIscsiTargetAliasDisplay(iscsiTargetInfo);
                        hgFilter.addItem(name, label);
                    }
                }
            }
            // ホストグループの先頭を選択状態にする
            hgFilter.setSelectedIndex(0);
        }
    }

    /**
     * ポートとホストグループの復帰値から，フィルタのベースとなるデータを生成する.
     *
     * @param portDtlList 復帰値のポート情報
     * @param portHGInfoList 復帰値のポートとホストグループ情報
     * @param portIscsiTargetInfoList 復帰値のポートとiSCSIターゲット情報
     * @param portHGMap フィルタ用のポートとホストグループのマップ
     */
    private void createFilterBaseData(List<SJmoPortDetail> portDtlList, List<SJmoPortHostGroupInfo> portHGInfoList, List<SJmoPortIscsiTargetInfo> portIscsiTargetInfoList,
            Map<Short, Set<Short>> portHGMap) {
        // portHGMapのすべてのポートを取得する
        Set<Short> portIdSet = portHGMap.keySet();

        // ポートを検索し、ポートに紐づくホストグループ/iSCSIターゲットを取得する

        SJmoPortIndex searchPortIndex = new SJmoPortIndex();
        // The three search keys are created once and reused for every port; their port and ID
        // fields are set again before each search.
        SJmoHostGroupInfo searchHGinfo = new SJmoHostGroupInfo();
        SJmoIscsiTargetInfo searchIscsiTargetinfo = new SJmoIscsiTargetInfo();

        portHGInfoMap = new HashMap<Short, List<SJmoHostGroupInfo>>(portIdSet.size());
        portIscsiTargetInfoMap = new HashMap<Short, List<SJmoIscsiTargetInfo>>(portIdSet.size());
        filterDistPortDtl = new ArrayList<SJmoPortDetail>(portIdSet.size());

        // Only ports that are keys of portHGMap are considered, in the map's iteration order; the
        // resulting port list is sorted at the end.
        for (short portId : portIdSet) {

            searchPortIndex.setSPort(portId);
            // Collections.binarySearch needs portDtlList sorted in the order its elements compare
            // against an SJmoPortIndex, otherwise matches can be missed. The same holds for
            // portHGInfoList, portIscsiTargetInfoList and each per-port list searched below. A
            // negative result means the port is absent, so it is skipped entirely and gets no
            // combo entry.
            int portDtlSearch = Collections.binarySearch(portDtlList, searchPortIndex);
            if (portDtlSearch < 0) {
                // 該当するポートがない場合は対象外
                continue;
            }

            // 一致するポートのみを残す
            SJmoPortDetail portDtl = portDtlList.get(portDtlSearch);

            filterDistPortDtl.add(portDtl);

            // 絞り込みされたポートに紐づくHGを取得
            Set<Short> hgIdSet = portHGMap.get(portId);
            // The same ID set is read as host-group numbers in step 1 and as iSCSI target numbers
            // in step 2. Both lists are sized for the full set, but IDs that are not found are
            // dropped.
            List<SJmoHostGroupInfo> hgInfoList = new ArrayList<SJmoHostGroupInfo>(hgIdSet.size());
            List<SJmoIscsiTargetInfo> iscsiTargetInfoList = new ArrayList<SJmoIscsiTargetInfo>(hgIdSet.size());

            // 1. ポートに紐づくホストグループを検索
            int portHGSearch = Collections.binarySearch(portHGInfoList, searchPortIndex);
            if (portHGSearch >= 0) {
                SJmoPortHostGroupInfo portHGInfo = portHGInfoList.get(portHGSearch);
                List<SJmoHostGroupInfo> hgList = portHGInfo.getAlPortHostGroup();
                // Example: for port 3 with IDs {5, 9, 1}, where the port's host-group list holds 1
                // and 5, only 1 and 5 are kept. The sort then orders them by the host-group type's
                // natural ordering.
                for (short hgId : hgIdSet) {
                    searchHGinfo.setSPort(portId);
                    searchHGinfo.setSHostGroup(hgId);
                    int hgSearch = Collections.binarySearch(hgList, searchHGinfo);
                    if (hgSearch < 0) {
                        continue;
                    }
                    SJmoHostGroupInfo hgInfo = hgList.get(hgSearch);
                    hgInfoList.add(hgInfo);
                }
                // ソート
                Collections.sort(hgInfoList);
                // The list is stored even when it is empty, and any entry here is what steers
                // refHgFilter to the host-group branch for this port.
                portHGInfoMap.put(portId, hgInfoList);
            }

            // 2. ポートに紐づくiSCSIターゲットを検索
            int portIscsiTargetSearch = Collections.binarySearch(portIscsiTargetInfoList, searchPortIndex);
            if (portIscsiTargetSearch >= 0) {
                SJmoPortIscsiTargetInfo portIscsiTargetInfo = portIscsiTargetInfoList.get(portIscsiTargetSearch);
                List<SJmoIscsiTargetInfo> iscsiTargetList = portIscsiTargetInfo.getAlPortIscsiTarget();
                for (short iscsiTargetId : hgIdSet) {
                    searchIscsiTargetinfo.setSPort(portId);
                    searchIscsiTargetinfo.setSIscsiTarget(iscsiTargetId);
                    int iscsiTargetSearch = Collections.binarySearch(iscsiTargetList, searchIscsiTargetinfo);
                    if (iscsiTargetSearch < 0) {
                        continue;
                    }
                    SJmoIscsiTargetInfo iscsiTargetInfo = iscsiTargetList.get(iscsiTargetSearch);
                    iscsiTargetInfoList.add(iscsiTargetInfo);
                }
                // ソート
                Collections.sort(iscsiTargetInfoList);
                // This step runs whatever step 1 found, so a port can have entries in both maps.
                // refHgFilter uses this map only when the host-group map has no entry for the
                // port.
                portIscsiTargetInfoMap.put(portId, iscsiTargetInfoList);
            }
        }

        // ポート情報をソート
        Collections.sort(filterDistPortDtl);
    }

    /**
     * フィルタで選択されているポートを取得.<br>
     *
     * @return 選択されたポート
     */
    public short getPortFilter() {
        // Without a selection, or with an empty name, this returns HG_ANY (-1). Otherwise the item
        // name is parsed back, so "3" gives 3.
        short ret = SJctrPortHGFilterDataModel.HG_ANY;
        String selection = ptFilter.getSelection();
        if (selection != null && selection.length() > 0) {
            ret = Short.valueOf(selection);
        }
        return ret;
    }

    /**
     * フィルタで選択されているホストグループを取得.<br>
     *
     * @return 選択されたホストグループ
     */
    public short getHGFilter() {
        // For the ANY row the name "-1" parses to HG_ANY, so ANY and no selection both give -1.
        // Other names give the host-group or iSCSI target number.
        short ret = SJctrPortHGFilterDataModel.HG_ANY;
        String selection = hgFilter.getSelection();
        if (selection != null && selection.length() > 0) {
            ret = Short.valueOf(selection);
        }
        return ret;
    }

    /**
     * ポートIDからポート種別を取得.<br>
     */
    private void updatePortType() {
        // 選択されたポートIDを取得
        short portId = getPortFilter();
        // ポートIDから、ポート種別を取得
        SJmoPortIndex searchPortIndex = new SJmoPortIndex();
        searchPortIndex.setSPort(portId);
        // This binary search depends on filterDistPortDtl being sorted at the end of
        // createFilterBaseData. If the port is missing, for example when getPortFilter returned
        // HG_ANY, ptType keeps its previous value, which starts at 2.
        int portDtlSearch = Collections.binarySearch(filterDistPortDtl, searchPortIndex);
        if (portDtlSearch >= 0) {
            ptType = filterDistPortDtl.get(portDtlSearch).getByPortKindNo();
        }
    }

    /** {@inheritDoc} */
    @Override
    public Object getDataObject(SJctrDataObject inputObject) {
        // ポート種別をDataModelに格納
        getManageData().setData(KEY_PTTYPE, SJctrComUtility.toDecString(ptType));
        // The port kind is stored in the managed data before the parent builds its result. The
        // value written comes from the latest port selection that was found, or is 2 if none was.
        return super.getDataObject(inputObject);
    }

}
