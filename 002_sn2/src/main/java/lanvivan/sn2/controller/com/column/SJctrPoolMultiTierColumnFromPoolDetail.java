/*
 * Table column that shows a pool's tier management type, building on the tier-type column it
 * extends. It relabels itself with the PBTSM_TYPE guidance text and adds the pool summary to the
 * model kinds its parent requests. The first time row data is fetched it caches the first summary
 * entry. It then formats each row's pool detail, together with that summary, through the pool
 * utility's tier management display.
 */
package lanvivan.sn2.controller.com.column;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/*
 * Pool MultiTierモードの表示Columnの出力フォーマット用Class
 */
public class SJctrPoolMultiTierColumnFromPoolDetail extends SJctrPoolTierTypeColumnfromPoolDetail {

    /**
     * PoolSummary
     */
    private SJmoPoolSummary poolSummaryInfo = null;

    public SJctrPoolMultiTierColumnFromPoolDetail(String key) {
        super(key);
    }

    /*
 *  項目Labelのセット
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // Replaces the label the parent sets, so this call must come after super.initGuidance.
        super.initGuidance(util);
        this.setLabel(util.getGuidance("PBTSM_TYPE"));
    }

    /*
     *  Modelから取得する情報の指定
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Appends to the list the parent returns, so that list must accept additions.
        List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
        list.add(SJmoGetPoolSummary.class);
        return list;
    }

    /*
     * 項目表示の対象になるDataをModelData(Map)から取得する。
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The summary is read only while the field is null, so the first row to arrive sets it for
        // every row this column object formats later.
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
        // Null or empty data gives "?". A first element that is not a SJmoPoolDetail is passed to
        // the utility as null.
        if (dataList != null && dataList.size() != 0) {
            SJmoPoolDetail poolDetail = null;
            Object obj = dataList.get(0);
            if (obj instanceof SJmoPoolDetail) {
                poolDetail = (SJmoPoolDetail) obj;
            }
            SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
            strRtn = poolUtl.toTierManagementDisplay(poolDetail, poolSummaryInfo);
        }
        return strRtn;
    }
}
