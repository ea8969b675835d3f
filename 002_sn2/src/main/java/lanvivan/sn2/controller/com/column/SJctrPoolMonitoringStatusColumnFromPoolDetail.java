/*
 * Table column that shows a pool's monitoring status. For each row, getNeedModelData takes the
 * row's SJmoPoolDetail and looks up the matching SJmoPbTSMMonitorOperationInfo by binary search.
 * It returns the detail alone, or the detail followed by the match, and on its first call it also
 * caches the first pool summary from the model map. toDispString reads that list: two entries go
 * to the pool utility with the cached summary, a lone detail shows HAIFUN_STR, and anything else
 * shows "?".
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolSummary;
import lanvivan.sn2.model.data.group.SJmoPbTSMMonitorOperationInfo;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolSummary;

/*
 * "PoolMonitoring"のStatusのColumnを表すクラス
 * この項目はPoolDetail情報のIndex文字列(PoolIndex)を使ってPbTSMMonitorOperationInfoからMonitorOperationを検索しそのInfo文字列を求める。
 */
public class SJctrPoolMonitoringStatusColumnFromPoolDetail extends SJctrColumn {

    /**
     * PoolSummary
     */
    private SJmoPoolSummary poolSummaryInfo = null;

    /**
     * コンストラクタ
     * @param key 項目に対応するKEYを書く。
     */
    public SJctrPoolMonitoringStatusColumnFromPoolDetail(String key) {
        super(key);
    }

    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("MONITOR_STATUS"));
    }

    /**
        クラスの指定
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // Builds a fresh list on each call, holding the monitor operation kind and the pool
        // summary kind.
        ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        alList.add(SJmoGetPbTSMMonitorOperationInfo.class);

        //monitoringModeの表示用．SummaryInfoを取得する
        alList.add(SJmoGetPoolSummary.class);
        return alList;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // poolSummaryInfo is filled once, from the first summary entry, and later rows reuse it.
        // The field stays null, and the read is tried again, if that entry is not a
        // SJmoPoolSummary.
        if (poolSummaryInfo == null) {
            List<?> poolSummaryList = modelData.get(SJmoGetPoolSummary.class);
            Object dataObj = poolSummaryList.get(0);
            if (dataObj instanceof SJmoPoolSummary) {
                poolSummaryInfo = (SJmoPoolSummary) dataObj;
            }
        }
        ArrayList retList = new ArrayList();
        // An index that is null or not a SJmoPoolDetail gives an empty list, which toDispString
        // shows as "?".
        if (null != index && index instanceof SJmoPoolDetail) {
            SJmoPoolDetail idxPoolDetail = (SJmoPoolDetail)index;
            retList.add(idxPoolDetail);

            // The monitor operation list is read under
            // SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO, so the model map must hold it
            // under that key.
            List<SJmoPbTSMMonitorOperationInfo> monInfoList =
                    (List<SJmoPbTSMMonitorOperationInfo>) modelData.get(SJctrPoolUtility.KEY_CLASS_POOL_MONOPRATION_INFO);
            // monInfoListがnull,length0の時はmonOperationInfoが見つからなかった扱いで
            // retListにPoolDetailだけ入れて返却
            if (null != monInfoList && 0 != monInfoList.size()) {
                // binarySearchで目的のMonOperationInfを取得する
                int iPoolMonInfIdx = Collections.binarySearch(monInfoList, idxPoolDetail);
                // binarySearch compares each list element against the pool detail, so the list
                // must be sorted in ascending order of that comparison. A negative result means no
                // match, and the row then carries only the pool detail.
                if (0 <= iPoolMonInfIdx) {
                    SJmoPbTSMMonitorOperationInfo poolmonInf = monInfoList.get(iPoolMonInfIdx);
                    retList.add(poolmonInf);
                }
            }
        }
        return retList;
    }

    /**
     * Tableで項目の表示値を計算するところ
     */
    @Override
    public String toDispString(List<?> dataList) {
        String strRtn = "";
        SJmoPbTSMMonitorOperationInfo monOptInfo = new SJmoPbTSMMonitorOperationInfo();
        SJmoPoolDetail poolDTL = new SJmoPoolDetail();
        if (null != dataList && 0 != dataList.size()) {
            // A single entry means the monitor operation lookup found nothing. For example, a pool
            // absent from the monitor list yields [detail] and shows HAIFUN_STR. Two or more
            // entries of the expected types go to the utility, and a wrong type in either slot
            // gives "?".
            if (1 != dataList.size()) {
                Object objPoolDTL = dataList.get(0);
                Object objMonOpt = dataList.get(1);
                if (null != objPoolDTL && objPoolDTL instanceof SJmoPoolDetail) {
                    poolDTL = (SJmoPoolDetail) objPoolDTL;
                    if (null != objMonOpt && objMonOpt instanceof SJmoPbTSMMonitorOperationInfo) {
                        monOptInfo = (SJmoPbTSMMonitorOperationInfo) objMonOpt;
                        SJctrPoolUtility poolUtl = getTable().getComUtility().getPoolUtility();
                        strRtn = poolUtl.toMonitorStatusDisplay(monOptInfo, poolDTL,poolSummaryInfo);
                    } else {
                        strRtn = "?";
                    }
                } else {
                    strRtn = "?";
                }
            } else {
                strRtn = SJctrPoolUtility.HAIFUN_STR;
            }
        } else {
            strRtn =  "?";
        }
        return strRtn;
    }

    /**
     * Uses filter type 3, the same value the monitoring mode column returns.
     */
    @Override
    public int getFilterType() {
        return 3;
    }

    /**
     * Overrides the sort type with 0.
     */
    @Override
    public int getSortType() {
        return 0;
    }
}
