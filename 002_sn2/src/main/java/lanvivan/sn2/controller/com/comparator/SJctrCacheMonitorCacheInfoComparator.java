/*
 * Orders cache monitor rows so that entries flagged as all come first, and the rest follow by CLPR
 * number.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCacheInfo;

/**
 * キャッシュモニタ画面の キャッシュ情報を比較するクラスです。
 * "すべて"を一番上にもってくるようにするのが目的。
 *
 */
public class SJctrCacheMonitorCacheInfoComparator implements Comparator<Object> {

	/* (非 Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		int ret = 0;

		// Pairs that are not both SJctrMonitorCacheInfo compare as equal, so a stable sort keeps
		// their relative order.
		if (o1 instanceof SJctrMonitorCacheInfo && o2 instanceof SJctrMonitorCacheInfo) {
			SJctrMonitorCacheInfo info1 = (SJctrMonitorCacheInfo)o1;
			SJctrMonitorCacheInfo info2 = (SJctrMonitorCacheInfo)o2;
			// 両方SJctrMonitorCacheInfoの場合のみ比較処理を実施。
			
			if (!(info1.isAll() && info2.isAll()) ) {
				// 両方isAll()と一致する場合は
				// 順番を入れ替える必要がないので
				// 入れ替えを実施しない。そのまま0を返す
				if (info1.isAll()) {
					// 一方がisAll()と一致する場合はisAll()と一致する方を
					// 上にもってくるために、１を返すか
					// -1に入れ替える
					ret = -1;
				} else if (info2.isAll()) {
					ret = 1;
				} else {
					// For example, CLPR numbers 2 and 5 give -3, so CLPR 2 comes first.
					ret = info1.getClprInfo().getSClpr() - info2.getClprInfo().getSClpr();
				}
			}
		}
		return ret;
	}
}
