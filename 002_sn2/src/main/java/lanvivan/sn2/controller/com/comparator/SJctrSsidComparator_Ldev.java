/*
 * Puts SSID details and LDEV indexes on one numeric scale by packing their LDKC, CU and LDEV
 * numbers into a single int. This lets the two types be compared with each other.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoSsidDetail;

public class SJctrSsidComparator_Ldev implements Comparator<Object>,Serializable{

	private static final long serialVersionUID = -6563836180834400705L;

	@Override
	public int compare( Object obj1, Object obj2 )
	{
		return getValue(obj1) - getValue(obj2);
	}
	
	private int getValue(Object obj)
	{
		int value;
		
		if( obj instanceof SJmoSsidDetail ){

			SJmoSsidDetail data = (SJmoSsidDetail)obj;
			value = indexToValue( data.getLDKC(), data.getCU(), data.getStartLDEV());

		} else if( obj instanceof SJmoLdevIndex ){
			
			SJmoLdevIndex data = (SJmoLdevIndex)obj;
			value = indexToValue( data.getSLdkc(), data.getSCu(), data.getSLdev());

		} else {
			// Any other type raises ClassCastException naming its class.
			throw new ClassCastException(obj.getClass().toString());
		}
		
		return value;
	}
	
	private int indexToValue( int ldkc, int cu, int ldev ){

		// LDKC takes bits 16 and up, CU bits 8-15 and LDEV bits 0-7, so ldkc 1, cu 2, ldev 3 gives
		// 0x010203 = 66051; while CU and LDEV fit in a byte, the order is LDKC, then CU, then
		// LDEV.
		int value = (ldkc << 16) | (cu << 8) | ldev;

		return value;
	}
}
