/*
 * Shows an alias plus ID string by passing the first data element, as iSCSI target info, to the
 * iSCSI utility reached through the owning table. Subclasses supply the data list, and it must
 * contain at least one element.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo
 *
 * @cdd.name SMPC ISCSIターゲットエイリアス+ID列
 */
public class SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo
        extends SJctrIscsiTargetAliasColumnFromIscsiTargetInfo {

    /**
     * コンストラクタ。
     *
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetAliasIdColumnFromIscsiTargetInfo(String columnKey) {
        super(columnKey);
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
        // The utility is fetched through getTable(), so the column must belong to a table before
        // any cell is displayed.
        SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
        // Element 0 is read directly, so callers must pass a non-empty list.
        SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo) (dataList.get(0));
        ret = iscsiUty.getIscsiTargetAliasIdString(iscsiTargetInfo);
        return ret;
    }
}
