/*
 * Adapts the port LU encryption column to rows that are snapshot creation data objects instead of
 * LU paths. It passes the row object itself to getLdevDetailInfo as the lookup key rather than
 * building an LDEV index from LU path fields. Model kinds and display text come from the parent.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 暗号化カラム項目を表示するためのコントローラクラスです。
 * 
 *
 */
public class SJctrEncryptionColumnFromCreateSnapshotDataInfo
    extends SJctrEncryptionColumnFromPortLunDetail {

    /**
     * 暗号化カラム項目を表示するためのコントローラクラスです。
     * 
     * @param key テーブルカラムと対になるキー
     */
    public SJctrEncryptionColumnFromCreateSnapshotDataInfo(String key) {

        // 親クラス
        super(key);
    }

    /**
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

        // スナップショットペア
        SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo) index;

        // LDEV詳細
        SJmoLdevDetail ldevDtl = getLdevDetailInfo(createSnapshotDataInfo, modelData);

        // The list holds exactly one element, null when no LDEV detail matches, which is the same
        // shape the parent produces for LU path rows.
        list.add(ldevDtl);

        return list;
    }
}
