/*
 * Orders port LUN details by port number, then by host group number, returning the first non-zero
 * difference.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrPortLunDetail_PortHgComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {
		
		SJmoPortLunDetail obj1 = (SJmoPortLunDetail)o1;
		SJmoPortLunDetail obj2 = (SJmoPortLunDetail)o2;
		
		int result = obj1.getSPort() - obj2.getSPort();
		if(result != 0){
			return result;
		}
		
		// Reached only for equal ports. Entries matching on both fields compare as equal
		// regardless of LUN or LDEV.
		result = obj1.getSHostGroup() - obj2.getSHostGroup();
		if(result != 0){
			return result;
		}
		return result;
	}
}
