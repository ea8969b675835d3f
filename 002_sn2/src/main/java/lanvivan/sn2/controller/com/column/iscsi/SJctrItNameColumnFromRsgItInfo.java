/*
 * Name column for RSG iSCSI target rows whose first data element is an RSG target entry. An
 * existing entry is shown through the static utility using its underlying target info. An entry
 * that does not exist shows an empty string, and any other type shows "?".
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;

/**
 * SJctrItNameColumnFromRsgItInfo
 *
 * @cdd.name ISCSIターゲットネーム列（RSG ISCSIターゲット情報）
 */
public class SJctrItNameColumnFromRsgItInfo extends
        SJctrIscsiTargetNameColumnFromIscsiTargetInfo {

    /**
     * コンストラクタ。
     * @param columnKey 列キー
     */
    public SJctrItNameColumnFromRsgItInfo(String columnKey) {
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
        // Element 0 is read directly, so the data list must be non-empty.
        Object data = (dataList.get(0));

        if (data instanceof SJctrRsgIscsiTargetInfo) {
            SJctrRsgIscsiTargetInfo iscsiTargetInfo = (SJctrRsgIscsiTargetInfo) data;
            if (iscsiTargetInfo.isExist()) {
                ret = SJctrIscsiUtility.getIscsiTargetNameString(
                        iscsiTargetInfo.getIscsiInfo());
            } else {
                // A target that does not exist yet has no name, so the cell is left blank rather
                // than showing "?".
                ret = "";
            }
        }

        return ret;
    }
}
