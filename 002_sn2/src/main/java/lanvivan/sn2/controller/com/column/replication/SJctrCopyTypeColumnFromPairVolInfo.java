/*
 * Copy-type column for local-copy pair rows, whose text depends on both the row's pair and the
 * pair of its primary volume. getNeedModelKind asks for the local-replication pair manager, and
 * getNeedModelData reads it from the model-data map to build a two-element list: the row first,
 * then the P-VOL pair looked up through the manager or a fallback. toDispString reads exactly
 * those two positions and hands them to the replication utility's getCopyTypeString. The label
 * comes from the COPY_TYPE guidance text and the filter type is 3.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * TC D ペア一覧のコピー種別項目コントローラー
 */
public class SJctrCopyTypeColumnFromPairVolInfo extends SJctrColumn{

    /**
     * コンストラクタ.
     *
     * @param key 項目のキー
     */
    public SJctrCopyTypeColumnFromPairVolInfo(String key) {
        super(key);
    }

    /**
     * 日本語およびメインフレームのデータを設定する。
     *
     * @param util ユーティリティ
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("COPY_TYPE"));
    }

    /**
     * 一覧項目を表示するのに必要なデータの種別を取得する。
     *
     * @return 必要データの種別
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The manager kind requested here is what getNeedModelData reads back from its map under
        // the same class key.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(1);
        list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
        return list;
    }

    /**
     * フィルタタイプを取得する。<br>
     *
     * @return フィルタタイプ
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /**
     * 一覧項目の参照に必要な情報を含んだデータを取得する。
     *
     * <p>一覧項目の参照に必要なデータが1つだけの実装は不要である。</p>
     * <p>このメソッドは一覧項目を参照する時に呼ばれる。<br>
     * index、needModelDataは必須のデータを先頭に追加しなくてはならない。
     * （indexのデータは先頭に格納されていなくてはいけない。
     * 　getPrimaryKeySortをオーバライドして位置を変更できる。)</p>
     * <p>拡張可能なように、データ形式をList<Object>で返す。</p>
     *
     * @param index テーブルの行のデータ
     * @param modelData 必要データ
     *
     * @return データリスト
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        ArrayList<Object> list = new ArrayList<Object>();
        // The row must be element 0, as the data-list contract requires and toDispString expects.
        list.add(index); // ターゲットローカルコピー情報

        // ターゲットから自身に対応するPVIOを取得する
        SJmoLdevIndex pvolIndex = ((SJmoLocalReplicationPairVolInfo)index).getPVolIndex();
        if (pvolIndex != null) {
            // 全PVIOロカコピー情報が入ったモデルクラスを取得する
            List<?> pairInfoMgrList = modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class);
            // Only the first element of the manager list is used; the lookup depends on the kind
            // requested in getNeedModelKind being present in modelData.
            SJmoLocalReplicationPairVolInfoMgr pairInfoMgr = (SJmoLocalReplicationPairVolInfoMgr) pairInfoMgrList.get(0);
            // 必要なPVIOロカコピー情報を取得する
            SJmoLocalReplicationPairVolInfo pvolInfo = pairInfoMgr.getLocalReplicationPairVolInfo(pvolIndex);
            if (pvolInfo != null) {
                list.add(pvolInfo);
            } else if ((index != null) && (index instanceof SJmoLocalReplicationPairVolInfo)){
                SJmoLocalReplicationPairVolInfo targetVol = (SJmoLocalReplicationPairVolInfo) index;
                if (targetVol.getPVolIndex() != null) {
                    // PVOLの場合も追加
                    list.add(targetVol);
                } else {
                    list.add(null);
                }
            } else {
                list.add(null);
            }
        } else {
            // Adding null keeps the list at two elements, so toDispString's get(1) still succeeds
            // and the utility receives null for the P-VOL pair.
            list.add(null);
        }
        return list;
    }

    /**
     * データを表示する時の文字列を取得する。
     *
     * <p>テーブルに表示してる文字列と同じである必要は無い。</p>
     *
     * @return データの文字列。nullの場合は表示しない。
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJmoLocalReplicationPairVolInfo pairVolInfo = (SJmoLocalReplicationPairVolInfo) dataList.get(0);
        // Position 1 holds the P-VOL pair, the row itself, or null, depending on which branch of
        // getNeedModelData filled it.
        SJmoLocalReplicationPairVolInfo pvolInfo = (SJmoLocalReplicationPairVolInfo) dataList.get(1);
        SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
        return replicaUty.getCopyTypeString(pairVolInfo, pvolInfo);
    }
}
