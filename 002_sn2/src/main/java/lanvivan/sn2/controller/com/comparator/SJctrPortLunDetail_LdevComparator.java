/*
 * Orders port LUN details by LDEV address: LDKC first, then CU, then LDEV number. Each later field
 * is compared only when all earlier ones are equal.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrPortLunDetail_LdevComparator implements Comparator<Object> {

	public int compare(Object o1, Object o2) {

		int result = 0;
		
		SJmoPortLunDetail dtl1 = (SJmoPortLunDetail)o1;
		SJmoPortLunDetail dtl2 = (SJmoPortLunDetail)o2;
		
		short ldkc1 = dtl1.getSLDKC();
		short ldkc2 = dtl2.getSLDKC();
		
		result = ldkc1 - ldkc2;
		
		if( result == 0 ){
			short cu1 = dtl1.getSCU();
			short cu2 = dtl2.getSCU();
			
			result = cu1 - cu2;
			
			if( result == 0 ){
				short ldev1 = dtl1.getSLDEV();
				short ldev2 = dtl2.getSLDEV();
				
				// For example, LDKC 0 CU 1 LDEV 5 against LDKC 0 CU 1 LDEV 8 reaches this step and
				// yields -3.
				result = ldev1 - ldev2;
			}
		}
		return result;
	}
}
