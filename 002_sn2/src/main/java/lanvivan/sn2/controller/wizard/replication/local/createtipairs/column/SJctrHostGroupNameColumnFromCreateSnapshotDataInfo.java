/*
 * Adapts the host group name column to snapshot creation data rows by taking their LU path and
 * delegating to the port LU version. When the row has no LU path, the model data list stays empty
 * and the parent's toDispString shows an empty string rather than "?".
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * ポートLU経路情報からホストグループ名を表示するカラムのコントローラクラスです。
 *
 */
public class SJctrHostGroupNameColumnFromCreateSnapshotDataInfo extends
        SJctrHostGroupNameColumnFromPortLunDetail {

    /**
     * 新規ボリューム作成スナップショットデータ情報からホスト名称を取得します。
     * 
     * @param key テーブルカラムと対になるキー 
     */
    public SJctrHostGroupNameColumnFromCreateSnapshotDataInfo(String key) {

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

        List<?> list = new ArrayList<Object>();

        // スナップショットペア
        SJctrCreateSnapshotDataInfo createSnapshotDataInfo = 
            (SJctrCreateSnapshotDataInfo) index;

        // LUパス
        SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();

        // NULL判定
        if (luPathInfo != null) {
            // With an LU path present, the parent performs the host group search and then the
            // iSCSI target fallback, returning a one-element list.
            list = super.getNeedModelData(luPathInfo, modelData);    
        }

        // Without an LU path this is an empty list, so the cell is blank.
        return list;
    }
}
