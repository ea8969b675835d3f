/*
 * Extends the port/host group alias column by appending the target number in parentheses after the
 * alias that the parent produces.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey
 *
 * @cdd.name SMPC ISCSIターゲットエイリアス+ID列
 */
public class SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey
        extends SJctrIscsiTargetAliasColumnFromPortHostGroupTableKey {

    /**
     * コンストラクタ。
     *
     * @param columnKey 列キー
     */
    public SJctrIscsiTargetAliasIdColumnFromPortHostGroupTableKey(String columnKey) {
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
        // The parent returns a hyphen for an empty list, the alias for a target, and "?" for a
        // null first element.
        String retStr = super.toDispString(dataList);
        if (dataList.isEmpty()) {
            // An empty list gives a hyphen both outside and inside the parentheses.
            retStr += " (" + SJctrPortUtility.STR_HYPHEN + ")";
        } else {
            SJmoIscsiTargetInfo iscsiTar = (SJmoIscsiTargetInfo) (dataList.get(0));
            if (iscsiTar != null) {
                // The target number is printed as at least two uppercase hex digits, e.g. 10 gives
                // "0A", producing "alias (0A)".
                retStr += " (" + String.format("%02X", iscsiTar.getSIscsiTarget()) + ")";
            } else {
                retStr += " (?)";
            }
        }
        return retStr;
    }

}
