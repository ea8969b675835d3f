/*
 * LDEV ID column for HA pair history rows, shown and compared from the history entry alone.
 * toDispString shows a dash for CTG-code and quorum-less entries. getObject gives CTG-code entries
 * the index -1:-1:-1, and rows without a history object the index -2:-2:-2, so every row has a
 * value to compare.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * HAペアの履歴情報テーブルの、Local LDEV IDを担当する列。
 **/
public class SJctrLocalLdevIdColumnFromHaHistoriesInfo extends SJctrLdevIdFromLdevDetailColumn {

    public SJctrLocalLdevIdColumnFromHaHistoriesInfo(String key) {
        super(key);
    }

    // 履歴の中身だけで表示するためモデルデータは不要
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
            new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    public String toDispString(List<?> dataList) {
        // ?:?:? remains for a null list, an empty list or a null first element.
        String ret = "?:?:?";
        if (dataList != null) {
            if (dataList.size() > 0) {
                SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)dataList.get(0);
                if (haInfo != null) {
                    if (SJctrHaUtility.isCTGCode(haInfo)) {
                        ret = "-";
                    } else if (SJctrHaUtility.isQuorumLessFromHist(haInfo)) {
                        ret = "-";
                    } else {
                        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
                        ret = util.toLdevDisplay(haInfo.getLocalLdevIndex());
                    }
                }
            }
        }
        return ret;
    }
    
    // 履歴のLDEVインデクスを比較用オブジェクトとする
    protected Object getObject(Map<String, Object> dat) {
        SJmoLdevIndex ret = null;
        SJctrRemoteHistoriesHaInfo haInfo = (SJctrRemoteHistoriesHaInfo)getPrimaryKeyObject(dat);
        if (haInfo != null) {
            if (SJctrHaUtility.isCTGCode(haInfo)) {
                ret = new SJmoLdevIndex();
                // All three parts set to -1 give every CTG-code entry the same comparison value.
                ret.setLdevIndex((short)-1, (short)-1, (short)-1);
            } else {
                ret = haInfo.getLocalLdevIndex();
            }
        } else {
            ret = new SJmoLdevIndex();
            // All three parts set to -2 give rows without a history object a value different from
            // the CTG-code value.
            ret.setLdevIndex((short)-2, (short)-2, (short)-2);
        }
        return ret;
    }
}
