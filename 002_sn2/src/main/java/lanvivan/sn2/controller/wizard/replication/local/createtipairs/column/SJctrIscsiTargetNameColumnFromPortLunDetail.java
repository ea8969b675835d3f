/*
 * Shows the iSCSI target name for an LU path row, first using the port detail to decide the
 * protocol. getNeedModelData finds the port detail by binary search with the LU path as the port
 * index and always adds it, even when it is null. Only for an iSCSI port does it also look up the
 * target, through the port's target list and the path's host group number. toDispString reads
 * position 0 as the port and the optional position 1 as the target. It shows "?" for an unknown
 * port or target, the target name for an iSCSI port, and the utility's hyphen for any other port.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrHGInfoComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * iSCSIターゲット名を表示するカラムのコントローラクラスです。<br>
 * 
 *
 */
public class SJctrIscsiTargetNameColumnFromPortLunDetail
        extends SJctrColumn {

    /**
     * ターゲット情報検索用インスタンス
     */
    private SJmoHostGroupInfo searchHgInfo = new SJmoHostGroupInfo();

    /**
     * ターゲットID比較用コンパレータ
     */
    private SJctrHGInfoComparator HGID_COMP = new SJctrHGInfoComparator();

    /**
     * iSCSIターゲット情報からiSCSIターゲット名を取得します。
     * 
     * @param key テーブルカラムと対になるキー
     */
    public SJctrIscsiTargetNameColumnFromPortLunDetail(String key) {

        // 親
        super(key);

        // パーツID
        setPartsId("ISCSI_TARGET_NAME");
    }

    /**
     * 必要モデルKindを取得します。
     * 
     * @return 必要モデルKindリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        // List作成
        List<Class<? extends SJmoGetKind_IF>> list = 
                new ArrayList<Class<? extends SJmoGetKind_IF>>();

        // LUパス情報
        list.add(SJmoGetPortLunInfo.class);

        // ポート詳細
        list.add(SJmoGetPortDetail.class);

        // iSCSIターゲット
        list.add(SJmoGetPortIscsiTargetInfo.class);

        // getNeedModelData and its helpers read the port detail and iSCSI target lists from the
        // model data map.
        return list;
    }

    /**
     * ポートLU経路情報からiSCSIターゲット名を取得し、表示リストに登録します。
     * 
     * @param index テーブルのインデックス
     * @param modelData モデルデータのマップ 
     * @return 開く可能性のあるモデルデータのリスト
     */
    @Override
    public List<?> getNeedModelData(
        Object index, 
        Map<Class<?>, List<?>> modelData) {

        // List作成
        List<Object> list = new ArrayList<Object>();

        // ポートLU経路情報
        SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;

        // ポート詳細を追加（プロトコル判定として）
        SJmoPortDetail portDtl = getPortDetail(luPathInfo, modelData);

        // The port detail goes first, even when null, so toDispString can tell an unknown port
        // ("?") from a non-iSCSI port (hyphen).
        list.add(portDtl);
        
        // A non-iSCSI or missing port gives a one-element list, and the target search is skipped.
        if (portDtl != null && SJctrPortUtility.isIscsiPort(portDtl)) {
            // iSCSIターゲット情報を追加
            SJmoIscsiTargetInfo itInfo = getIscsiTargetInfo(luPathInfo, modelData);
            list.add(itInfo);
        }

        return list;
    }

    /**
     * ポートインデックスからポート詳細情報を取得します。
     * 
     * @param portIndex ポートインデックス
     * @param modelData モデルデータのマップ 
     * @return ポート詳細
     */
    @SuppressWarnings("unchecked")
    protected SJmoPortDetail getPortDetail(SJmoPortIndex portIndex,
            Map<Class<?>, List<?>> modelData) {

        // This stays null when no port detail compares equal to the given index.
        SJmoPortDetail portDtl = null;

        // ポート詳細リストを取得
        List<SJmoPortDetail> portDtlList = 
                (List<SJmoPortDetail>) modelData.get(SJmoGetPortDetail.class);

        // ポート詳細検索
        int search = Collections.binarySearch(portDtlList, portIndex);

        // 存在する場合
        if (search >= 0) {
            // The port detail list must be sorted in the order its elements compare against a port
            // index.
            portDtl = portDtlList.get(search);
        }

        return portDtl;
    }

    /**
     * ポートLU経路情報からiSCSIターゲットを取得します。
     * 
     * @param luPathInfo ポートLU経路情報(ターゲットID存在する) 
     * @param modelData モデルデータのマップ 
     * @return iSCSIターゲット情報
     */
    @SuppressWarnings("unchecked")
    protected SJmoIscsiTargetInfo getIscsiTargetInfo(
            SJmoPortLunDetail luPathInfo, Map<Class<?>, List<?>> modelData) {

        SJmoIscsiTargetInfo iscsiTgInfo = null;

        // iSCSIターゲットリストを取得
        List<SJmoPortIscsiTargetInfo> iscsiTargetInfoList =
                (List<SJmoPortIscsiTargetInfo>) modelData
                        .get(SJmoGetPortIscsiTargetInfo.class);

        if (iscsiTargetInfoList != null) {

            // ポートLU経路情報からiSCSIターゲット情報検索
            int searchPort = Collections.binarySearch(iscsiTargetInfoList,
                    luPathInfo);

            // 存在する場合
            if (searchPort >= 0) {

                SJmoPortIscsiTargetInfo iscsiTargetInfo =
                        iscsiTargetInfoList.get(searchPort);

                // iSCSIターゲット情報リストを取得
                ArrayList<SJmoIscsiTargetInfo> iscsiTargetList =
                        iscsiTargetInfo.getAlPortIscsiTarget();

                // iSCSIターゲットID指定してターゲット情報検索
                searchHgInfo.setSHostGroup(luPathInfo.getSHostGroup());
                // The probe is a reused field. Only its host group number is set, taken from the
                // LU path and used as the target key, and each port's target list must be sorted
                // for HGID_COMP.
                int searchId =
                        Collections.binarySearch(iscsiTargetList,
                                searchHgInfo, HGID_COMP);

                // 存在する場合
                if (searchId >= 0) {
                    iscsiTgInfo = iscsiTargetList.get(searchId);
                }
            }
        }
        // The return is null if the list is absent, the port is not found, or no target matches,
        // and the display shows that as "?".
        return iscsiTgInfo;
    }

    /**
     * モデルデータからカラムに表示する文字列を取得します。
     * 
     * @param dataList モデルデータリスト
     * @return カラムに表示する文字列
     */
    @Override
    public String toDispString(List<?> dataList) {

        String ret = "";

        if (!dataList.isEmpty()) {

            // Index 0 always holds the port detail or null, because getNeedModelData adds it
            // first.
            SJmoPortDetail portDtl = (SJmoPortDetail) dataList.get(0);

            if (portDtl == null) {
                ret = "?";
            } else if (SJctrPortUtility.isIscsiPort(portDtl)) {
                // iSCSI

                String itname = "?";
                // For example, [iSCSI port] and [iSCSI port, null] both show "?", while [iSCSI
                // port, target] shows that target's name.
                if (dataList.size() >= 2) {

                    // iSCSIターゲット情報
                    SJmoIscsiTargetInfo itInfo =
                            (SJmoIscsiTargetInfo) dataList.get(1);

                    // iSCSIターゲット
                    if (itInfo != null) {
                        itname = itInfo.getStrIscsiTargetName();
                    }
                }

                ret = itname;
            } else {
                // その他
                ret = SJctrPortUtility.STR_HYPHEN;
            }

        }

        // An empty list, which comes from the snapshot wrapper when a row has no LU path, returns
        // "".
        return ret;
    }
}
