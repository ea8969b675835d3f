/*
 * Orders port LUN details by LUN number alone; details sharing a LUN compare as equal whatever
 * their port or host group.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrPortLunDetail_LunComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {

		int result = 0;
		
		SJmoPortLunDetail dtl1 = (SJmoPortLunDetail)o1;
		SJmoPortLunDetail dtl2 = (SJmoPortLunDetail)o2;
		
		short lun1 = dtl1.getSLUN();
		short lun2 = dtl2.getSLUN();
		
		// Shorts widen to int, so the subtraction keeps the sign of their difference.
		result = lun1 - lun2;
			
		return result;
	}
}
