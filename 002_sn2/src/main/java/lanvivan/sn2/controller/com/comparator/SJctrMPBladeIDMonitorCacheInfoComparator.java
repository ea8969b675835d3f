/*
 * Orders monitor cache info entries so that entries flagged isAll come first and the rest follow
 * by MPPCB name. If either argument is not SJctrMonitorCacheInfo, compare returns 0 and treats the
 * pair as equal.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCacheInfo;

/**
 * キャッシュ＆TurboLを比較するComparatorクラス。
 *
 */
public class SJctrMPBladeIDMonitorCacheInfoComparator implements Comparator<Object> {

    /**
     * 比較する。
     *
     * @param o1 比較元
     * @param o2 比較先
     * @return 比較結果
     */
    public int compare(Object o1, Object o2) {
        int ret = 0;

        if ((o1 instanceof SJctrMonitorCacheInfo) && (o2 instanceof SJctrMonitorCacheInfo)) {
            SJctrMonitorCacheInfo info1 = (SJctrMonitorCacheInfo)o1;
            SJctrMonitorCacheInfo info2 = (SJctrMonitorCacheInfo)o2;

            // isAll()の情報を先頭にし、それ以外はMPPCB名で比較する。
            if (info1.isAll() && info2.isAll()) {
                // Two isAll entries tie, and an isAll entry sorts before any other.
                ret = 0;
            } else if (info1.isAll()) {
                ret = -1;
            } else if (info2.isAll()) {
                ret = 1;
            } else {
                // Reached only when neither entry is isAll; names are compared lexicographically.
                ret = info1.getMppcbInfo().getName().compareTo(info2.getMppcbInfo().getName());
            }
        }
        return ret;
    }
}
