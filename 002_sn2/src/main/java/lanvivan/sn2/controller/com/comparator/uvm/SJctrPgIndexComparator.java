/*
 * Sorts parity-group indexes that come in three different object types, turning each into one int
 * key and ordering by that key, so that FB4 decides first and PG breaks ties.
 */
package lanvivan.sn2.controller.com.comparator.uvm;

import java.util.Comparator;

import lanvivan.sn2.model.data.exdevice.SJmoExDPgInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/*******************************************************************************
 * Class Name : SJctrPgIndexComparator Class Abstract : This class is utility
 * for Sorting.
 *******************************************************************************/
public class SJctrPgIndexComparator implements Comparator<Object> {

	@Override
	public int compare(Object obj1, Object obj2) {
		// Positive, zero or negative follows the key difference, e.g. keys 65538 and 65537 give 1.
		return getValue(obj1) - getValue(obj2);
	}

	private int getValue(Object obj) {
		int value = 0;

		if (obj instanceof SJmoPgIndex) {
			SJmoPgIndex data = (SJmoPgIndex) obj;
			value = indexToValue(data.getFB4(), data.getPG());

		} else if (obj instanceof SJmoExdVolumeInfo) {
			SJmoExdVolumeInfo data = (SJmoExdVolumeInfo) obj;
			value = indexToValue(data.getRmiExdVolumeInfo().getIFB4(), data
					.getRmiExdVolumeInfo().getIPG());

		} else if (obj instanceof SJmoExDPgInfo) {
			SJmoExDPgInfo data = (SJmoExDPgInfo) obj;
			value = indexToValue(data.getFB4(), data.getPG());

		} else {
			// Any other type is rejected rather than given a default key.
			throw new ClassCastException(obj.getClass().toString());
		}

		return value;
	}

	/** Packs FB4 into the upper bits and PG into the lower 16 bits. */
	private int indexToValue(int fb4, int pg) {
		// Example: fb4 = 1 and pg = 2 give 65536 | 2 = 65538.
		int value = (fb4 << 16) | pg;
		return value;
	}
}
