package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * HA用CTG情報の比較用コンパレータ
 * 
 */
public class SJctrHACtgInfoComparator implements Comparator<Object> {

	/* (非 Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(final Object o1, final Object o2) {
		// Orders by ascending CTG ID; any other type throws ClassCastException.
		return getValue(o1) - getValue(o2);
	}

	/**
	 * CTG IDを取得します。
	 * 
	 * @param obj
	 *            CTG IDを取得したい対象のオブジェクト
	 * @return CTG ID
	 */
	private int getValue(final Object obj) {
		int value = -1;

		if (obj instanceof SJctrHaCtgInfo) {
			SJctrHaCtgInfo ctgInfo = (SJctrHaCtgInfo) obj;
			value = ctgInfo.getCtgId();
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}
}
