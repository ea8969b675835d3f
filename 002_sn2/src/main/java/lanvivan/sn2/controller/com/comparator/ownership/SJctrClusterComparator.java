package lanvivan.sn2.controller.com.comparator.ownership;

import java.util.Comparator;

import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;

// ---------------------------------------------------------------------------
// COMMENTS
//     This class is a comparator class for clusters.
//
// TALBE OF CONTENTS
//     1 public int compare(Object obj1, Object obj2)
//
// ---------------------------------------------------------------------------
public class SJctrClusterComparator implements Comparator<Object> {
	/***************************************************************************
	 * 1. public int compare(Object obj1, Object obj2) Function : Compare the
	 * clusters of SJmoMPBladeInfo. Arguments : Object obj1 ; the MPBlade.
	 * Object obj2 ; the MPBlade. Returns : int : 0 ;same.
	 * positive ;obj1 > obj2. negative ;obj1 < obj2.
	 **************************************************************************/
	@Override
	public int compare(Object obj1, Object obj2) {
		int result = 0;

		// Both arguments must be SJmoMPBladeInfo, otherwise ClassCastException is thrown.
		SJmoMPBladeInfo mp1 = (SJmoMPBladeInfo) obj1;
		SJmoMPBladeInfo mp2 = (SJmoMPBladeInfo) obj2;

		// Ascending by cluster id only. Blades in the same cluster compare as 0, so their relative
		// order is left to the sort.
		result = mp1.getClusterId() - mp2.getClusterId();

		return result;
	}
}
