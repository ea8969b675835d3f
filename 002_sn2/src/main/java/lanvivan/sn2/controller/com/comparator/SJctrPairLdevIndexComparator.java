/*
 * Orders local replication pairs by their primary volume's LDEV address, which is packed into one
 * int and compared by subtraction.
 */
package lanvivan.sn2.controller.com.comparator;

import java.io.Serializable;
import java.util.Comparator;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPairLdevIndexComparator  implements Comparator<Object>, Serializable{
	public int compare(Object obj1, Object obj2){
		int value = getValue(obj1) - getValue(obj2);
		return value;
	}
	private int getValue(Object obj){

		if (obj instanceof SJmoLocalReplicationPairVolInfo){
			SJmoLocalReplicationPairVolInfo  sVol =  (SJmoLocalReplicationPairVolInfo)obj;
			SJmoLdevIndex data = sVol.getPVolIndex();
			if (data == null){
				// A pair without a primary volume index maps to -1, placing it before pairs whose
				// packed value is 0 or more.
				return -1;
			}
			int value = indexToValue(
					data.getSLdkc(),
					data.getSCu(),
					data.getSLdev());
			return value;
		}
		throw new ClassCastException(obj.getClass().toString());
	}
	private int indexToValue(int ldkc,int cu, int ldev){
		// Packs LDKC into bits 16 and up, CU into bits 8 and up, and LDEV into the low bits. For
		// example, LDKC 1, CU 2, LDEV 3 gives 0x10203 = 66051.
		int value = (ldkc << 16) | (cu <<8) | ldev;
		return value;
	}
}
