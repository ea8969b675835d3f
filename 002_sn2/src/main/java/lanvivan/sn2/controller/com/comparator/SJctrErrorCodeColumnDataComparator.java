/*
 * Orders error-column rows by their String key in plain text order.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;

public class SJctrErrorCodeColumnDataComparator  implements Comparator{

	public int compare(Object o1, Object o2) {
		return getValue(o1).compareTo(getValue(o2));
	}
	private String getValue(Object obj){
		// Objects that are not wrappers keep the empty key and sort first. A key that is not a
		// String throws ClassCastException.
		String comp = "";
		if (obj instanceof SJctrErrorColumnData) {
			SJctrErrorColumnData data = (SJctrErrorColumnData)obj;
			comp = (String)data.getKeyObj();
		}
		return comp;
	}
}
