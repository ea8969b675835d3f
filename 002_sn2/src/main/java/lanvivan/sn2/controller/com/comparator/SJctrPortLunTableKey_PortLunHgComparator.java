/*
 * Orders port LUN table keys by the wrapped detail's port, then LUN, then host group. Rows of one
 * port are listed by LUN, with host group as the last tie-breaker.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrPortLunTableKey_PortLunHgComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {
		SJctrPortLunTableKey pl1 = (SJctrPortLunTableKey)o1;
		SJctrPortLunTableKey pl2 = (SJctrPortLunTableKey)o2;
		
		SJmoPortLunDetail obj1 = pl1.getPortLunDetail();
		SJmoPortLunDetail obj2 = pl2.getPortLunDetail();
		
		int result = obj1.getSPort() - obj2.getSPort();
		if(result != 0){
			return result;
		}
		
		// Here LUN precedes host group, unlike in the port/host-group comparators. For example,
		// port 1 LUN 0 HG 5 sorts before port 1 LUN 1 HG 0.
		result = obj1.getSLUN() - obj2.getSLUN();
		if(result != 0){
			return result;
		}
		
		result = obj1.getSHostGroup() - obj2.getSHostGroup();
		return result;
	}
}
