/*
 * Orders remote replication CU entries by one number that combines the controller ID and the
 * remote serial. Other types throw ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationCUInfo;

/**
 * リモート装置のシリアルNOを比較するクラスです。
 * 
 */
public class SJctrCuInfoModelSNoComparator implements Comparator<Object> {

	/**
	 * 2つのCU情報を比較します。
	 * 
	 * @param o1
	 *            CU情報
	 * @param o2
	 *            CU情報
	 * @return 比較結果
	 */
	public int compare(final Object o1, final Object o2) {
		return getValue(o1) - getValue(o2);
	}

	/**
	 * リモート装置のシリアルNOのIDと番号を結合した値を返します。<br/>
	 * IDが-1または番号が空の場合、-1を返します。<br/>
	 * 仕様：コントローラID * 1000000 + リモート装置シリアルNO<br/>
	 * 
	 * @param obj
	 *            比較したいデータが含まれているオブジェクト
	 * @return リモート装置のシリアルNOのIDと番号を結合した値
	 */
	private int getValue(final Object obj) {
		int value = -1;

		if (obj instanceof SJmoRemoteReplicationCUInfo) {
			final SJmoRemoteReplicationCUInfo cuInfo = (SJmoRemoteReplicationCUInfo) obj;
			final int iControllerID = cuInfo.getIControllerID();
			final String strSN = cuInfo.getStrSN();
			// A controller ID of -1 or an empty serial keeps the value at -1, which places such
			// entries before every combined value.
			if (-1 != iControllerID && !"".equals(strSN)) {
				// For example, controller ID 2 with serial "500" gives 2000500. A serial that is
				// not a decimal number makes parseInt throw NumberFormatException.
				value = cuInfo.getIControllerID() * 1000000
						+ Integer.parseInt(cuInfo.getStrSN());
			}
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}

}
