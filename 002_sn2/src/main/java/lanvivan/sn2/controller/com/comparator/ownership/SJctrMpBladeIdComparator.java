package lanvivan.sn2.controller.com.comparator.ownership;

import java.util.Comparator;

import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

// ---------------------------------------------------------------------------
// COMMENTS
//     This class is a comparator class for MPBlade Id.
//
// TALBE OF CONTENTS
//     1 public int compare(Object obj1, Object obj2)
//
// ---------------------------------------------------------------------------
public class SJctrMpBladeIdComparator implements Comparator<Object> {
	/***************************************************************************
	 * 1. public int compare(Object obj1, Object obj2) Function : Compare the
	 * MPBlade Id of SJmoMPBladeInfo. Arguments : Object obj1 ; the MPBlade
	 * Object obj2 ; the MPBlade Returns : int : 0 ;same. positive ;obj1 > obj2.
	 * negative ;obj1 < obj2.
	 **************************************************************************/
	@Override
	public int compare(Object obj1, Object obj2) {
		int result = 0;

		// Both arguments must be SJmoMPBladeInfo, otherwise ClassCastException is thrown.
		SJmoMPBladeInfo mp1 = (SJmoMPBladeInfo) obj1;
		SJmoMPBladeInfo mp2 = (SJmoMPBladeInfo) obj2;

		// Ascending by MP blade id, for example ids 4 and 2 give 2, so the blade with id 2 sorts
		// first.
		result = mp1.getMpBladeId() - mp2.getMpBladeId();

		return result;
	}
}
