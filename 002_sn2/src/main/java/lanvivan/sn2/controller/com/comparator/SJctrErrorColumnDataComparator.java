/*
 * Orders rows by their natural key, which is the key of an error-column row or else the object
 * itself.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;

public class SJctrErrorColumnDataComparator  implements Comparator{

	public int compare(Object o1, Object o2) {
		Comparable comp1 = getValue(o1);
		Comparable comp2 = getValue(o2);
		int result = comp1.compareTo(comp2);
		return result;
	}
	private Comparable getValue(Object obj){
		Comparable comp;
		if (obj instanceof SJctrErrorColumnData) {
			SJctrErrorColumnData data = (SJctrErrorColumnData)obj;
			comp = data.getKeyObj();
		}else{
			// Any other object must itself be Comparable, and the two keys must be comparable with
			// each other, or compareTo throws.
			comp = (Comparable)obj;
		}
		return comp;
	}
}
