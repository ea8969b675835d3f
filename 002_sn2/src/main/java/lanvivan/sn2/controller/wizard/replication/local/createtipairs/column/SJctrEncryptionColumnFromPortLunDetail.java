/*
 * Feeds the inherited LDEV detail encryption column from LU path rows. getNeedModelKind adds the
 * port LU info kind to the kinds the parent requests. getNeedModelData copies the row's LDKC, CU
 * and LDEV numbers into a reused LDEV index, and getLdevDetailInfo binary-searches the LDEV detail
 * list with it. The result is a one-element list whose entry is the matching LDEV detail or null,
 * and the parent renders it.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * 暗号化カラム項目を表示するためのコントローラクラスです。
 * 
 *
 */
public class SJctrEncryptionColumnFromPortLunDetail
    extends SJctrEncryptionColumnFromLdevDetail {

    /**
     * LDEV検索用インデックス
     */
    protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

    /**
     * 暗号化カラム項目を表示するためのコントロールクラスです。
     * 
     * @param key テーブルカラムと対になるキー
     */
    public SJctrEncryptionColumnFromPortLunDetail(String key) {

        // 親クラス
        super(key);

    }

    /**
     * 必要モデルKindを取得します。
     * 
     * @return 必要モデルKindリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        // Starting from the parent's list keeps the LDEV detail kind requested, since
        // getLdevDetailInfo reads that list.
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();

        // LU経路情報
        list.add(SJmoGetPortLunInfo.class);
        return list;
    }

    /**
     * 
     * テーブルに表示するモデルデータリストを取得します。
     * 
     * @param index テーブルのインデックス
     * @param modelData モデルデータのマップ 
     * @return 開く可能性のあるモデルデータのリスト
     */
    @Override
    public List<?> getNeedModelData(Object index,
        Map<Class<?>, List<?>> modelData) {

        // List作成
        List<Object> list = new ArrayList<Object>();

        // LUパス情報
        SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;

        // LDEVインデックスにセット
        ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(),
            luPathInfo.getSLDEV());

        // LDEV詳細
        SJmoLdevDetail ldevDtl = getLdevDetailInfo(ldevIndex, modelData);

        // Null is added on a miss, so the list always has exactly one entry.
        list.add(ldevDtl);

        return list;
    }

    /**
     * LDEVインデックスからLDEV詳細情報を取得します。
     * 
     * @param ldevIndex LDEVインデックス 
     * @param modelData モデルデータのマップ 
     * @return LDEV詳細
     */
    @SuppressWarnings("unchecked")
    protected SJmoLdevDetail getLdevDetailInfo(SJmoLdevIndex ldevIndex,
        Map<Class<?>, List<?>> modelData) {

        // This stays null when the LDEV is not found.
        SJmoLdevDetail ldevDtl = null;

        // LDEV詳細リストを取得
        List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) modelData
            .get(SJmoGetLdevDetail.class);

        // LDEV取得
        int searchLdev = Collections.binarySearch(ldevDtlList, ldevIndex);

        // 存在する場合
        if (searchLdev >= 0) {
            // A non-negative binarySearch result is the match position. The LDEV detail list must
            // be sorted in the order its elements compare against an LDEV index.
            ldevDtl = ldevDtlList.get(searchLdev);
        }

        return ldevDtl;
    }
}
