/*
 * Extends the pool monitoring-mode column so that its display text also takes the pool summary
 * into account. getNeedModelKind asks the model for the summary as well as the parent's kinds. On
 * its first call, getNeedModelData takes the first summary entry from the model map and keeps it
 * in poolSummaryInfo for every later row. toDispString then passes each row's pool detail,
 * together with that cached summary, to the pool utility.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/*
 *  Pool monitoringモードの表示Columnの出力フォーマット用Class
 */
public class SJctrPoolMonitoringModeColumnExFromPoolDetail extends SJctrPoolMonitoringModeColumnFromPoolDetail {

    /**
     * PoolSummary
     */
    private SJmoPoolSummary poolSummaryInfo = null;

    public SJctrPoolMonitoringModeColumnExFromPoolDetail(String key) {
        super(key);
    }

    /*
     *  Modelから取得する情報の指定
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Starts from the list the parent builds and appends the summary kind, so the parent's
        // pool detail request is kept.
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetPoolSummary.class);
        return list;
    }

    /*
     * 項目表示の対象になるDataをModelData(Map)から取得する。
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // Only the first call fills the cache, and later rows reuse the same summary without
        // reading the map again. If the first entry is not a SJmoPoolSummary, the field stays null
        // and the read is tried again on the next call.
        if (poolSummaryInfo == null) {
            List<?> poolSummaryList = modelData.get(SJmoGetPoolSummary.class);
            Object dataObj = poolSummaryList.get(0);
            if (dataObj instanceof SJmoPoolSummary) {
                poolSummaryInfo = (SJmoPoolSummary) dataObj;
            }
        }
        return super.getNeedModelData(index, modelData);
    }

    /**
     * Tableで項目の表示値を計算するところ
     */
    @Override
    public String toDispString(List<?> dataList) {
        String strRtn = "?";
        // A null or empty list yields "?". A first element of another type leaves poolDetail null,
        // and that null is still handed to the utility along with the summary.
        if (dataList != null && dataList.size() != 0) {
            SJmoPoolDetail poolDetail = null;
            Object obj = dataList.get(0);
            if (obj instanceof SJmoPoolDetail) {
                poolDetail = (SJmoPoolDetail) obj;
            }
            SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
            strRtn = poolUtl.toMonModeDisplay(poolDetail,poolSummaryInfo);
        }
        return strRtn;
    }
}
