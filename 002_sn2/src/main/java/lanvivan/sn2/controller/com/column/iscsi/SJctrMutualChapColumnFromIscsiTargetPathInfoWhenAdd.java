/*
 * Mutual CHAP column for the target-add flow; it keeps the parent's data and labels but produces
 * its text from an SJmoIscsiTargetPathInfo through the add-specific utility method.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSI Targetの追加フロー中のiSCSI Target設定画面用のMutual CHAP列のContractor
 * クラスです。
 *
 */
public class SJctrMutualChapColumnFromIscsiTargetPathInfoWhenAdd
    extends SJctrRemoteMutualChapColumnFromIscsiTargetPathInfo {

    /**
     * コンストラクタ
     * @param key Contractorを区別するためのKey
     */
    public SJctrMutualChapColumnFromIscsiTargetPathInfoWhenAdd(final String key) {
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
        // A null or empty list leaves the result as "?"; otherwise only the first path info is
        // used, and any extra entries are ignored.
        if ((dataList != null) && (dataList.size() > 0)) {
            SJmoIscsiTargetPathInfo iscsiTargetPathInfo = (SJmoIscsiTargetPathInfo)dataList.get(0);
            SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
            ret = iscsiUty.getIscsiPathMutualChapStringWhenAdd(iscsiTargetPathInfo);
        }

        return ret;
    }
}
