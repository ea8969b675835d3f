/*
 * Attribute column for snapshot creation data rows. It hands the row object itself to the
 * inherited getLdevDetailInfo instead of going through an LU path; model kinds and display text
 * are inherited.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * ESI選択画面の属性カラムコントローラ
 *
 */
public class SJctrLdevAttributeColumnFromCreateSnapshotDataInfo extends SJctrLdevAttributeColumnFromPortLunDetail{

    
    /**
     * 属性カラムコントローラ
     * @param key
     *          テーブルカラムと対になるキー
     */
    public SJctrLdevAttributeColumnFromCreateSnapshotDataInfo(String key) {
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
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

        // List作成
        List<Object> list = new ArrayList<Object>();

        // スナップショットペア
        SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo) index;

        // LDEV詳細
        SJmoLdevDetail ldevDtl = getLdevDetailInfo(createSnapshotDataInfo, modelData);

        // Exactly one element is added, and it is null when no LDEV detail matches.
        list.add(ldevDtl);

        return list;
    }
}
