/*
 * Adapts the iSCSI target name column to snapshot creation data rows by taking their LU path and
 * delegating to the port LU version. A row without an LU path keeps an empty model data list,
 * which the parent displays as an empty string.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * iSCSIターゲット名を表示するカラムのコントローラクラスです。<br>
 *
 */
public class SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo extends
        SJctrIscsiTargetNameColumnFromPortLunDetail {
    
    /**
     * 新規ボリューム作成スナップショットデータ情報からiSCSIターゲット名を取得
     * 表示リストに登録します。
     * 
     * @param key テーブルカラムと対になるキー 
     */
    public SJctrIscsiTargetNameColumnFromCreateSnapshotDataInfo(String key) {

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

        // スナップショットペア情報
        SJctrCreateSnapshotDataInfo createSnapshotDataInfo = 
            (SJctrCreateSnapshotDataInfo) index;

        // LUパス
        SJmoPortLunDetail luPathInfo = createSnapshotDataInfo.getLuPathInfo();

        if (luPathInfo != null) {
            // The parent returns the port detail, followed by the target info when the port is
            // iSCSI.
            list = super.getNeedModelData(luPathInfo, modelData);
        }

        // This is empty only when the row had no LU path.
        return list;
    }
}
