/*
 * Orders port LUN details by host group number, breaking ties by LUN number.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrPortLunDetailComparator implements Comparator<Object> {

	public SJctrPortLunDetailComparator() {
		super();
	}

	public int compare(Object o1, Object o2) {
		
		int result = 0;
		
		SJmoPortLunDetail dtl1 = (SJmoPortLunDetail)o1;
		SJmoPortLunDetail dtl2 = (SJmoPortLunDetail)o2;
		
		short hg1 = dtl1.getSHostGroup();
		short hg2 = dtl2.getSHostGroup();
		
		result = hg1 - hg2;
		
		// LUN is consulted only when host groups match. For example, host group 2 LUN 9 sorts
		// before host group 3 LUN 0.
		if( result == 0 ){
			short lun1 = dtl1.getSLUN();
			short lun2 = dtl2.getSLUN();
			
			result = lun1 - lun2;
			
		}
		return result;
	}
}
