/*
 * Supplies a table column that shows the CLPR of the volume behind an LU path row.
 * getNeedModelData casts the row to a port LU detail and copies its LDKC, CU and LDEV numbers into
 * a reused LDEV index. getClprInfo then binary-searches the LDEV detail list with that index,
 * takes the CLPR number of the matching LDEV, and binary-searches the CLPR info list for it.
 * toDispString turns the single result into text through the LDEV utility. The kinds declared in
 * getNeedModelKind name the lists that getNeedModelData reads from the model data map.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ポート配下のLU経路情報からCLPRを取得するカラムのコントローラ。
 *
 */
public class SJctrClprColumnFromPortLunDetail extends SJctrColumn {

    /**
     * LDEV検索用インデックス
     */
    protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

    /**
     * CLPR情報からCLPR名称を取得します。
     * 
     * @param key テーブルカラムと対になるキー
     */
    public SJctrClprColumnFromPortLunDetail(String key) {

        // 親
        super(key);

        // パーツID
        setPartsId("CLPR");
    }

    /**
     * ソート種別を取得します。
     */
    @Override
    public int getSortType() {
        return 2;
    }

    /**
     * 必要モデルKindを取得します。
     * 
     * @return 必要モデルKindリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

        // List作成
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

        // ポートLU経路情報
        list.add(SJmoGetPortLunInfo.class);

        // LDEV詳細
        list.add(SJmoGetLdevDetail.class);

        // CLPR情報
        list.add(SJmoGetClprInfo.class);

        // The LDEV detail and CLPR info entries are the two lists getClprInfo reads from the model
        // data map, keyed by these kind classes.
        return list;
    }

    /**
     * ポート配下のLU経路情報からCLPR名称を取得し、表示リストに登録します。
     * [ポート配下のLU経路情報]-(LDKC,CU#,LDEV#)>[LDEV]-(CLPR#)>[CLPR]
     * テーブルに表示するモデルデータリストを取得します。
     * 
     * @param index テーブルのインデックス
     * @param modelData モデルデータのマップ 
     * @return 開く可能性のあるモデルデータのリスト
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        // List作成
        List<Object> list = new ArrayList<Object>();

        // ポートLU経路情報
        SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;

        // LDEVインデックスにセット
        ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(),
            luPathInfo.getSLDEV());

        // CLPR情報取得
        SJmoClprInfo clprInfo = getClprInfo(ldevIndex, modelData);

        // The list always gets exactly one element, and it is null when either lookup misses;
        // toDispString reads only index 0.
        list.add(clprInfo);

        return list;
    }

    /**
     * LDEVインデックスからCLPR情報を取得します。
     * 
     * @param ldevIndex LDEVインデックス
     * @param modelData モデルデータのマップ 
     * @return CLPR情報
     */
    @SuppressWarnings("unchecked")
    protected SJmoClprInfo getClprInfo(SJmoLdevIndex ldevIndex,
        Map<Class<?>, List<?>> modelData) {

        // This stays null unless both binary searches hit, so a row whose LDEV or CLPR is absent
        // yields null.
        SJmoClprInfo clprInfo = null;

        // LDEV詳細リストを取得
        List<SJmoLdevDetail> ldevDtlList = (List<SJmoLdevDetail>) modelData
            .get(SJmoGetLdevDetail.class);

        // LDEV検索
        int searchLdev = Collections.binarySearch(ldevDtlList, ldevIndex);

        // 存在する場合
        if (searchLdev >= 0) {

            // A non-negative result from binarySearch is the position of the match. The search
            // assumes the LDEV detail list is sorted in the order its elements compare against an
            // LDEV index.
            SJmoLdevDetail ldevDtl = ldevDtlList.get(searchLdev);

            // CLPRインデックスを作成
            SJmoClprIndex clprIndex = new SJmoClprIndex();
            // The CLPR number of the found LDEV becomes the key for the second search, in the CLPR
            // info list.
            short clpr = ldevDtl.getSCLPR();
            clprIndex.setSClpr(clpr);

            // CLPR情報
            List<SJmoClprInfo> clprInfoList = (List<SJmoClprInfo>) modelData
                .get(SJmoGetClprInfo.class);

            // CLPR存在チェック
            int searchClpr = Collections.binarySearch(clprInfoList, clprIndex);

            // 存在する場合
            if (searchClpr >= 0) {
                // The CLPR info list must likewise be sorted in the order its elements compare
                // against a CLPR index, or the search may miss an entry that is present.
                clprInfo = clprInfoList.get(searchClpr);
            }
            
        }

        return clprInfo;
    }

    /**
     * モデルデータからカラムに表示する文字列を取得します。
     * 
     * @param dataList モデルデータリスト
     */
    @Override
    public String toDispString(List<?> dataList) {

        // An empty data list leaves the cell as an empty string.
        String ret = "";

        // 情報が存在する場合
        if (!dataList.isEmpty()) {

            // CLPR情報
            SJmoClprInfo clprInfo = (SJmoClprInfo) dataList.get(0);

            // コントローラユーティリティクラス
            SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();

            // CLPR表示用文字列を取得
            ret = util.toClprDisplay(clprInfo);
        }

        // Otherwise the first element, which may be null, has been passed to toClprDisplay and its
        // text is returned.
        return ret;
    }
}
