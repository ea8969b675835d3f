/*
 * Orders port LUN details by port, host group, LDKC, CU and LDEV in that order, returning the
 * first non-zero field difference.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrPortLunDetail_PortHgLdevComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {
		SJmoPortLunDetail obj1 = (SJmoPortLunDetail)o1;
		SJmoPortLunDetail obj2 = (SJmoPortLunDetail)o2;
		
		int result = obj1.getSPort() - obj2.getSPort();
		if(result != 0){
			return result;
		}
		
		result = obj1.getSHostGroup() - obj2.getSHostGroup();
		if(result != 0){
			return result;
		}
		// The LDEV address is compared only after port and host group tie, so rows of one port and
		// host group come out grouped and in LDEV address order.
		result = obj1.getSLDKC() - obj2.getSLDKC();
		if(result != 0){
			return result;
		}
		result = obj1.getSCU() - obj2.getSCU();
		if(result != 0){
			return result;
		}
		result = obj1.getSLDEV() - obj2.getSLDEV();
		if(result != 0){
			return result;
		}
		// Zero here means all five fields match.
		return result;
	}
}
