/*
 * Alias+ID column for CHAP user table rows. Each row key already carries its iSCSI target info, so
 * getNeedModelData wraps that value in a one-element list. The inherited toDispString then formats
 * element 0.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserWithTgInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrIscsiTargetAliasIdColumnFromChapUserWithTgInfo
 *
 * @cdd.name SMPC ISCSIターゲットエイリアス+ID列（CHAPユーザ情報テーブル）
 */
public class SJctrIscsiTargetAliasIdColumnFromChapUserWithTgInfo
        extends SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo {

    /**
     * コンストラクタ。
     *
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetAliasIdColumnFromChapUserWithTgInfo(String columnKey) {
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
        retList.add(((SJctrChapUserWithTgInfo) index).getIscsiTargetInfo());
        return retList;
    }
}
