/*
 * Variant of the mode column for the screen where the target is still being created; it uses a
 * separate utility method for the text.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * iSCSI Targetの追加が未完のiSCSI INITIATOR認証設定画面でのMutual CHAP列のContractor
 * クラスです。
 *
 */
public class SJctrMutualChapColumnFromIscsiTargetInfoWhenCreate
    extends SJctrModeColumnFromIscsiTargetInfo {

    /**
     * コンストラクタ
     * @param key Contractorを区別するためのKey
     */
    public SJctrMutualChapColumnFromIscsiTargetInfoWhenCreate(final String key) {
        super(key);
    }

    /**
     * 列で表示する表示文字列を返します。
     * @param dataList getNeedModelData()で動的取得したオブジェクト
     * @return 列の表示文字列
     */
    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "?";
        // Unlike the parent, this method tolerates a null or empty list and returns "?" instead of
        // throwing.
        if ((null != dataList) && (dataList.size() != 0)) {
            SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)dataList.get(0);
            SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
            // The table's shared iSCSI utility produces the text, so the column must already be
            // attached to a table.
            ret = iscsiUty.getIscsiTargetMutualChapStringWhenCreate(iscsiTargetInfo);
        }

        return ret;
    }
}
