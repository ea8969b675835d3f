/*
 * Orders CU entries by a CU number taken from Integers, hex strings, monitor CU info, or
 * error-column wrappers, which are unwrapped recursively. Any other type throws
 * ClassCastException.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;

/**
 * CUインデックスで比較するクラスです。
 *
 */
public class SJctrCUIndexComparator implements Comparator<Object> {

	/**
	 * CUインデックスで比較処理を行います。
	 * @param o1 比較対象のオブジェクト
	 * @param o2 比較対象のオブジェクト
	 * @return 比較結果
	 */
	public int compare(Object o1, Object o2) {
		return getValue(o1) - getValue(o2);
	}

	/**
	 * CUインデックスを取得します。
	 * @param obj インデックスを取得するオブジェクト
	 * @return 取得したCUインデックス
	 */
	private int getValue(Object obj) {
		int value;

		if (obj instanceof Integer) {
			value  = (Integer) obj;
		} else if (obj instanceof String) {
			String data = (String) obj;
			try {
				// Strings are read as hexadecimal, so "1F" gives 31.
				value = Integer.parseInt(data, 16);
			} catch (NumberFormatException  nfe) {
				// Text that is not valid hex maps to -1, so it sorts before every non-negative CU
				// number.
				value = -1;
			}

		} else if (obj instanceof SJctrMonitorCUInfo) {
			final SJctrMonitorCUInfo data = (SJctrMonitorCUInfo) obj;
			value = data.getSCu();

		} else if (obj instanceof SJctrErrorColumnData) {
			SJctrErrorColumnData data = (SJctrErrorColumnData) obj;
			Object obj1 = data.getKeyObj();
			value = getValue(obj1);

		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}

}
