/*
 * Orders external device physical paths by ascending path ID, read from each entry's wrapped path
 * info. Other types throw ClassCastException at the cast.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

public class SJctrExdDiscoveryTargetPortPhysicalPathComparator implements Comparator<Object>{

	static final int BYTE_MASK = 0xFF;

	public int compare(Object o1, Object o2) {

		int result = 0;
		SJmoExdPhysicalPathInfo path1 = (SJmoExdPhysicalPathInfo)o1;
		SJmoExdPhysicalPathInfo path2 = (SJmoExdPhysicalPathInfo)o2;

		//物理パスのIDで比較
		int id1 = path1.getRmiExdPhysicalPathInfo().getId();
		int id2 = path2.getRmiExdPhysicalPathInfo().getId();
		result = id1 - id2;
		return result;
	}
}
