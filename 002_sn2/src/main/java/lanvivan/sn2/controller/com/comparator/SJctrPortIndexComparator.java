/*
 * Orders port indexes using SJmoPortIndex's own compareTo. It accepts either a bare index or an
 * SJctrErrorColumnData whose key object is one. The monitor-port comparators in this package hold
 * shared instances of it.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrPortIndexComparator implements Comparator<Object> {
	public int compare(Object o1, Object o2) {
		int result = 0;

		SJmoPortIndex port1 = getValue(o1);
		SJmoPortIndex port2 = getValue(o2);

		result = port1.compareTo(port2);

		return result;
	}
	private SJmoPortIndex getValue(Object obj){
		SJmoPortIndex ret = null;
		if( obj instanceof SJmoPortIndex ){
			ret = (SJmoPortIndex)obj;
		} else if ( obj instanceof SJctrErrorColumnData ){
			SJctrErrorColumnData data = (SJctrErrorColumnData ) obj;
			Object keyObj = data.getKeyObj();
			if ( keyObj instanceof SJmoPortIndex ){
				ret = (SJmoPortIndex)keyObj;
			}
		}
		// ret stays null for any other type and for a wrapper holding a non-port key. Both cases
		// end in ClassCastException naming the outer argument's class.
		if ( ret == null ){
			throw new ClassCastException(obj.getClass().toString());
		}
		return ret;
	}
}
