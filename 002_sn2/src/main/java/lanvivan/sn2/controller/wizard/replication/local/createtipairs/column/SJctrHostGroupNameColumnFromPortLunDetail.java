/*
 * Shows the host group name for a Fibre Channel path, or the target alias for an iSCSI path, of an
 * LU path row. getNeedModelData first tries the port's host group list and falls back to the iSCSI
 * target list only when that finds nothing. Both lookups are two-step binary searches. The first
 * step finds the port entry, using the LU path as the key. The second step searches that port's
 * list for the path's host group number, using a shared probe object and comparator. toDispString
 * chooses the formatter by the runtime type of the object found.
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
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * ポートLU経路情報からホストグループ名を表示するカラムのコントローラクラスです。
 * 
 *
 */
public class SJctrHostGroupNameColumnFromPortLunDetail
        extends SJctrColumn {

    /**
     * ホストグループ情報検索用インスタンス
     */
    private SJmoHostGroupInfo searchHgInfo = new SJmoHostGroupInfo();

    /**
     * ホストグループID比較用コンパレータ
     */
    private SJctrHGInfoComparator HGID_COMP = new SJctrHGInfoComparator();

    /**
     * ポートLU経路情報からホストグループ名を取得します。
     * 
     * @param key テーブルカラムと対になるキー
     */
    public SJctrHostGroupNameColumnFromPortLunDetail(String key) {

        // 親
        super(key);

        // パーツID
        setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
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

        // ポートHG情報
        list.add(SJmoGetPortHostGroupInfo.class);

        // iSCSIターゲット
        list.add(SJmoGetPortIscsiTargetInfo.class);

        // The host group and iSCSI target entries name the two lists that the lookup helpers read
        // from the model data map.
        return list;
    }

    /**
     * ポートLU経路情報からホストグループ名を取得し、表示リストに登録します。
     * 
     * @param index テーブルのインデックス
     * @param modelData モデルデータのマップ 
     * @return 開く可能性のあるモデルデータのリスト
     */
    @Override
    public List<?> getNeedModelData(Object index,
            Map<Class<?>, List<?>> modelData) {

        // Unlike the snapshot wrapper, this always returns one element, so a failed lookup shows
        // "?" rather than a blank cell.
        List<Object> list = new ArrayList<Object>();

        // ポートLU経路情報
        SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;

        // FC or iSCSIの判定
        Object targetData = null;

        // まずはFC(ホストグループ)検索してみる
        targetData = getHostGroupInfo(luPathInfo, modelData);

        // 存在しない場合
        if (targetData == null) {
            // iSCSIターゲットを検索する
            targetData = getIscsiTargetInfo(luPathInfo, modelData);
        }

        // The element is host group info, iSCSI target info, or null when neither search hits.
        list.add(targetData);

        return list;
    }

    /**
     * ポートLU経路情報からホストグループを取得します。
     * 
     * @param luPathInfo ポートLU経路情報(ホストグループID存在する) 
     * @param modelData モデルデータのマップ 
     * @return ホストグループ情報
     */
    @SuppressWarnings("unchecked")
    protected SJmoHostGroupInfo getHostGroupInfo(
        SJmoPortLunDetail luPathInfo, Map<Class<?>, List<?>> modelData) {

        // This stays null unless both the port search and the host group search hit.
        SJmoHostGroupInfo hgInfo = null;

        // ポートHG情報リストを取得
        List<SJmoPortHostGroupInfo> portHgInfoList =
                (List<SJmoPortHostGroupInfo>) modelData
                        .get(SJmoGetPortHostGroupInfo.class);

        // A missing host group list in the map counts as no match, so getNeedModelData still falls
        // back to the iSCSI search.
        if (portHgInfoList != null) {
            // ポートHG情報検索
            int searchPort = Collections.binarySearch(portHgInfoList, luPathInfo);

            // 存在する場合
            if (searchPort >= 0) {

                // A non-negative result is the position of the port entry whose comparison with
                // the LU path returned zero; the port list must be sorted in that same order.
                SJmoPortHostGroupInfo portHgInfo =
                        portHgInfoList.get(searchPort);

                // ポートのホストグループ情報リストを取得
                ArrayList<SJmoHostGroupInfo> hgInfoList =
                        portHgInfo.getAlPortHostGroup();

                // ポートのホストグループからホストグループID検索
                searchHgInfo.setSHostGroup(luPathInfo.getSHostGroup());

                // searchHgInfo is a field reused across calls. Only its host group number is set,
                // overwriting the previous row's value, and each port's host group list must be
                // sorted consistently with HGID_COMP.
                int searchHg = Collections.binarySearch(hgInfoList,
                        searchHgInfo, HGID_COMP);

                // 存在する場合
                if (searchHg >= 0) {
                    hgInfo = hgInfoList.get(searchHg);
                }
            }
        }

        // The return is null if the port list is absent, the port is not found, or the host group
        // number is not in that port's list.
        return hgInfo;
    }

    /**
     * ポートLU経路情報からiSCSIターゲットを取得します。
     * 
     * @param luPathInfo ポートLU経路情報(ホストグループID存在する) 
     * @param modelData モデルデータのマップ 
     * @return iSCSIターゲット情報
     */
    @SuppressWarnings("unchecked")
    protected SJmoIscsiTargetInfo getIscsiTargetInfo(
            SJmoPortLunDetail luPathInfo, Map<Class<?>, List<?>> modelData) {

        // This stays null on any miss, and getNeedModelData then stores null.
        SJmoIscsiTargetInfo iscsiTgInfo = null;

        // iSCSIターゲットリストを取得
        List<SJmoPortIscsiTargetInfo> iscsiTargetInfoList =
                (List<SJmoPortIscsiTargetInfo>) modelData
                        .get(SJmoGetPortIscsiTargetInfo.class);

        // An absent iSCSI target list is treated as no match.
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
                // The host group probe is reused for the target lookup, keyed by the LU path's
                // host group number, so each port's target list must be sorted for HGID_COMP.
                int searchId =
                        Collections.binarySearch(iscsiTargetList,
                                searchHgInfo, HGID_COMP);

                // 存在する場合
                if (searchId >= 0) {
                    iscsiTgInfo = iscsiTargetList.get(searchId);
                }
            }
        }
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

        // For example, an empty list gives "", [null] gives "?", and a host group info gives the
        // text from toHostGroupNameDisplay.
        String ret = "";

        if (!dataList.isEmpty()) {

            Object modelData = dataList.get(0);

            if (modelData == null) {
                ret = "?";
            } else {

                // コントローラユーティリティクラス
                SJctrPortUtility util = getTable().getComUtility()
                        .getPortUtility();

                // Any non-null object that is not host group info is cast to iSCSI target info, so
                // only those two types may reach this method.
                if (modelData instanceof SJmoHostGroupInfo) {
                    // ホストグループ情報
                    SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo) modelData;

                    // 表示用文字列を取得
                    ret = util.toHostGroupNameDisplay(hgInfo);
                } else {
                    // iSCSIターゲット情報
                    SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo) modelData;

                    // iSCSIターゲットのターゲットエイリアスを取得
                    ret = util.toIscsiTargetAliasDisplay(itInfo);
                }
            }
        }

        return ret;
    }
}
