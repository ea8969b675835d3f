/*
 * Alias+ID column for RSG iSCSI target rows. getNeedModelData stores the model target info when
 * the RSG entry exists, and otherwise stores the RSG entry itself. toDispString branches on the
 * runtime type: target info gives the utility's alias+ID string, and an RSG entry gives the
 * undefined host group string. Any other type leaves "?".
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrItAliasIdColumnFromRsgItInfo
 *
 * @cdd.name ISCSIターゲットエイリアス+ID列（RSG ISCSIターゲット情報）
 */
public class SJctrItAliasIdColumnFromRsgItInfo extends
        SJctrIscsiTargetAliasColumnFromIscsiTargetInfo {

    /**
     * コンストラクタ。
     * @param columnKey 列キー
     */
    public SJctrItAliasIdColumnFromRsgItInfo(String columnKey) {
        super(columnKey);
    }

    /**
     * セルのデータを取得する。
     * @param index 行キー
     * @param basicData ModelKindをキーとした、キャッシュデータMap
     * @return 必要なキャッシュデータリスト
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {

        List<Object> list = new ArrayList<Object>();
        SJctrRsgIscsiTargetInfo rsgIscsiInfo = (SJctrRsgIscsiTargetInfo) index;

        // Existing entries expose real target info, which is formatted like any other target.
        if (rsgIscsiInfo.isExist()) {
            list.add(rsgIscsiInfo.getIscsiInfo());

        } else {
            // Adding the wrapper itself lets toDispString tell the two cases apart by type.
            list.add(rsgIscsiInfo);
        }

        return list;
    }


    /**
     * セルに表示する文字列を取得する。
     *
     * @param dataList 表示データ
     * @return 表示文字列
     */
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        Object data = (dataList.get(0));

        // Both utilities are reached through getTable(), so the column must already belong to a
        // table.
        if (data instanceof SJmoIscsiTargetInfo) {
            SJctrIscsiUtility iscsiUtil = getTable().getComUtility().getIscsiUtility();
            ret = iscsiUtil.getIscsiTargetAliasIdString(
                    (SJmoIscsiTargetInfo) data);

        } else if (data instanceof SJctrRsgIscsiTargetInfo) {
            SJctrRsgUtility util = getTable().getComUtility().getRsgUtility();
            // The cast needs the RSG entry to also be a host group index; otherwise it throws
            // ClassCastException.
            ret = util.getUndefHostGroupString((SJmoHostGroupIndex) data);
        }
        return ret;
    }
}
