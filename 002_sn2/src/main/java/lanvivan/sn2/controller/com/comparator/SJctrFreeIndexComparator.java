/*
 * Orders free-space entries by FB4, then by parity group, then by free index. Error-column rows
 * are unwrapped to the free entry they carry.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;

public class SJctrFreeIndexComparator implements Comparator<Object>, Serializable {
	public int compare(Object o1, Object o2) {
		int rtn = 0;

		SJctrFreeDetail free1 = getValue(o1);
		SJctrFreeDetail free2 = getValue(o2);

		int fb4 = free1.getFB4() - free2.getFB4();
		if (fb4!=0) {
			rtn = fb4;
		} else {
			int pg = free1.getPG() - free2.getPG();
			if (pg!=0) {
				rtn = pg;
			} else {
				// For example, two entries with FB4 1 and group 3 but free indexes 7 and 2 give 5,
				// so index 2 comes first.
				int free = free1.getFreeIndex() - free2.getFreeIndex();
				if (free!=0) {
					rtn = free;
				}
			}
		}

		return rtn;
	}

	private SJctrFreeDetail getValue(Object obj) {
		SJctrFreeDetail rtn = null;

		if (obj instanceof SJctrFreeDetail) {
			rtn = (SJctrFreeDetail) obj;
		} else if (obj instanceof SJctrErrorColumnData){
			// The wrapped key must itself be an SJctrFreeDetail, or the cast throws
			// ClassCastException.
			rtn = (SJctrFreeDetail) ((SJctrErrorColumnData)obj).getKeyObj();
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}

		return rtn;
	}
}
