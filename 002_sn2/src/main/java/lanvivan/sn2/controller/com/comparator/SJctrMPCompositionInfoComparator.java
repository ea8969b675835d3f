/*
 * Orders MP composition info first by MP blade number and then by the entry's own number. The
 * blade number is derived from the cluster and the MPPCB number through
 * SJctrMonitorPerformanceUtility. Arguments that are not SJmoMPCompositionInfo yield 0.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.monitor.optmon.graph.SJctrMonitorPerformanceUtility;
import lanvivan.sn2.model.data.monitor.SJmoMPCompositionInfo;

/**
 * <p>
 * Comparatorクラス
 * </p>
 * これは、MPコンポジション情報をMPブレード番号、番号の順でソートするためのComparatorです。<br>
 *
 */
public class SJctrMPCompositionInfoComparator implements Comparator<Object> {

    /**
     * 比較します。
     *
     * @param o1 比較元
     * @param o2 比較先
     * @return 比較結果
     */
    public int compare(Object o1, Object o2) {
        int ret = 0;
        if ((o1 instanceof SJmoMPCompositionInfo) && (o2 instanceof SJmoMPCompositionInfo)) {
            SJmoMPCompositionInfo info1 = (SJmoMPCompositionInfo)o1;
            SJmoMPCompositionInfo info2 = (SJmoMPCompositionInfo)o2;

            // The blade number is computed for each entry from its cluster and MPPCB number, so
            // the entries themselves never store the value that is compared.
            int mpbid1 = SJctrMonitorPerformanceUtility.getMPBladeNofromMPBladeInfo(info1.getCluster(), info1.getMppcbNum());
            int mpbid2 = SJctrMonitorPerformanceUtility.getMPBladeNofromMPBladeInfo(info2.getCluster(), info2.getMppcbNum());
            ret = mpbid1 - mpbid2;
            if (ret == 0) {
                // Same blade: the own numbers decide, e.g. 2 against 5 gives -3.
                ret = info1.getNumber() - info2.getNumber();
            }
        }
        return ret;
    }
}
