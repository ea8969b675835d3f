/*
 * Wraps an alert record copied from the device so that sorting puts the newest occurrence first.
 * When two times are equal, the more severe level (the smaller value) comes first.
 */
package lanvivan.sn2.controller.topwindow.alert.com;

import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;

/**
 * 障害情報の一覧表示用の並び順を持つ障害情報です。<br>
 * 発生日時の新しい順に並べ、同時刻は障害レベルの高い順(値の小さい順)に並べます。
 */
public class SJctrDISKgetErrorLogInfo extends DISKgetErrorLogInfoEx {

	private static final long serialVersionUID = 1L;

	/**
	 * 装置から取得した障害情報を写して作ります。
	 *
	 * @param info 障害情報
	 */
	public SJctrDISKgetErrorLogInfo(DISKgetErrorLogInfoEx info) {
		super(info);
	}

	@Override
	public int compareTo(DISKgetErrorLogInfoEx other) {
		// The arguments are swapped to sort by descending time. For example, times 200 and 100
		// give a negative result, so 200 comes first.
		int ret = Long.compare(other.getOccurTime(), getOccurTime());
		if (ret == 0) {
			ret = Integer.compare(getErrorLevel(), other.getErrorLevel());
		}
		return ret;
	}
}
