/*
 * Name column for mixed RSG rows. iSCSI target entries use the parent's display, host group
 * entries show "-", and any other type shows "?".
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgHostGroupInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgIscsiTargetInfo;

/**
 * SJctrItNameColumnFromRsgHgItInfo
 *
 * @cdd.name ISCSIターゲットネーム列（RSG ホストグループ/ISCSIターゲット情報）
 */
public class SJctrItNameColumnFromRsgHgItInfo extends SJctrItNameColumnFromRsgItInfo {

    /**
     * コンストラクタ。
     * @param columnKey 列キー
     */
    public SJctrItNameColumnFromRsgHgItInfo(String columnKey) {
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
        Object data = (dataList.get(0));

        if (data instanceof SJctrRsgIscsiTargetInfo) {
            // The parent reads element 0 again and decides between the real name and an empty
            // string.
            ret = super.toDispString(dataList);

        } else if (data instanceof SJctrRsgHostGroupInfo) {
            // Host groups have no iSCSI target name.
            ret = "-";
        }
        return ret;
    }
}
