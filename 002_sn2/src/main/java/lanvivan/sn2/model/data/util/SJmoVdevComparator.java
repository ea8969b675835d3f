/*
 * Orders device VDEV indexes by FB4, then PG, then VDEV, returning -1, 0 or 1. The fields are
 * compared directly rather than subtracted. The comparator is Serializable, so sorted collections
 * that hold it can be serialized.
 */
package lanvivan.sn2.model.data.util;

import java.io.Serializable;
import java.util.Comparator;
import lanvivan.common.Robj_interface_RJiVDEVIndex;

/**
 * <PRE>
 * 装置のVDEVインデックスを FB4, PG, VDEV の順で並べる比較。
 * </PRE>
 */
public class SJmoVdevComparator implements Comparator<Robj_interface_RJiVDEVIndex>, Serializable {

	private static final long serialVersionUID = 2255873162054739129L;

	public int compare(Robj_interface_RJiVDEVIndex o1, Robj_interface_RJiVDEVIndex o2) {
		// Example: (FB4 1, PG 2) against (FB4 1, PG 5) passes this test and returns -1 at the next
		// one.
		if (o1.getIFB4() != o2.getIFB4()) {
			return (o1.getIFB4() < o2.getIFB4()) ? -1 : 1;
		}
		if (o1.getIPG() != o2.getIPG()) {
			return (o1.getIPG() < o2.getIPG()) ? -1 : 1;
		}
		if (o1.getIVDEV() != o2.getIVDEV()) {
			return (o1.getIVDEV() < o2.getIVDEV()) ? -1 : 1;
		}
		return 0;
	}
}
