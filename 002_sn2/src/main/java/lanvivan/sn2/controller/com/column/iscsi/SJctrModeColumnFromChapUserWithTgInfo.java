/*
 * Reuses the target mode column for rows keyed by SJctrChapUserWithTgInfo, and takes its label,
 * filter type and display text from the parent.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrModeColumnFromChapUserWithTgInfo extends SJctrModeColumnFromIscsiTargetInfo {

    /**
     * コンストラクタ
     * @param key key
     */
    public SJctrModeColumnFromChapUserWithTgInfo(final String key) {
        super(key);
    }
    
    /**
     * テーブルの表示に必要なモデルデータを返します。
     * @param index 行のキー(SJctrChapUserWithTgInfo)
     * @param modelData モデルデータ
     * @return テーブルの表示に必要なモデルデータ
     */
    @Override
    public List<?> getNeedModelData(final Object index, final Map<Class<?>, List<?>> modelData) {
        List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>(1);
        // Always returns exactly one element, the target info held by the row key, which the
        // parent's toDispString reads at index 0 without a size check.
        retList.add(((SJctrChapUserWithTgInfo)index).getIscsiTargetInfo());
        return retList;
    }
}
