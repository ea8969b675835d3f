/*
 * Orders pool LDEV detail rows by array group, combining the LDEV's two group fields into one int
 * and comparing by subtraction.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPoolLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrPoolLdevDetail_ArrayGroupComparator implements Comparator<Object> {

	public int compare(Object obj0, Object obj1) {

		int i0 = getValue(obj0);
		int i1 = getValue(obj1);
		return i0 - i1;
	}

	private int getValue(Object obj) {

		SJctrPoolLdevDetail poolLdevDetail = null;
		SJmoLdevDetail ldevDetail = null;

		if ( obj instanceof SJctrPoolLdevDetail){
			poolLdevDetail = (SJctrPoolLdevDetail)obj;
			ldevDetail = poolLdevDetail.getLdevDetail();

			int iValue = indexToValue(ldevDetail.getIFB4(),
						ldevDetail.getIPG());
			return iValue;
		}

		throw new ClassCastException(obj.getClass().toString());
	}

	private int indexToValue(int fb4,int pg){

		// fb4 occupies bits 16 and up with pg ORed into the low bits, so fb4 decides first. For
		// example, fb4 1 with pg 5 gives 0x10005 = 65541, which is above fb4 0 with pg 300 = 300.
		int value = (fb4 << 16) | ( pg);

		return value;
	}
}
