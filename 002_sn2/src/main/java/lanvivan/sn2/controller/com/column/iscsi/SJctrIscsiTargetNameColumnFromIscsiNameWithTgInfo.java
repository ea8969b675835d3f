/*
 * Target name column for IQN table rows. The row key carries the target info, which
 * getNeedModelData returns as a single element for the inherited toDispString to format.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiNameWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrIscsiTargetNameColumnFromIscsiNameWithTgInfo
 *
 * @cdd.name SMPC ISCSIターゲットネーム列（IQNテーブル）
 */
public class SJctrIscsiTargetNameColumnFromIscsiNameWithTgInfo
        extends SJctrIscsiTargetNameColumnFromIscsiTargetInfo {

    /**
     * コンストラクタ。
     *
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetNameColumnFromIscsiNameWithTgInfo(String columnKey) {
        super(columnKey);
    }


    /**
     * セルのデータを取得する。
     * @param index 行キー
     * @param modelData ModelKindをキーとした、キャッシュデータMap
     * @return 必要なキャッシュデータリスト
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The list always holds exactly one element, so the parent's get(0) cannot go out of
        // range.
        List<SJmoIscsiTargetInfo> retList = new ArrayList<SJmoIscsiTargetInfo>(1);
        retList.add(((SJctrIscsiNameWithTgInfo) index).getIscsiTargetInfo());
        return retList;
    }
}
