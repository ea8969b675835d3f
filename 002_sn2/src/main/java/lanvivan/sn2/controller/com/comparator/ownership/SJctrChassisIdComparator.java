package lanvivan.sn2.controller.com.comparator.ownership;

import java.util.Comparator;

import lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsInfo;

// ---------------------------------------------------------------------------
// COMMENTS
//     This class is a comparator class for chassisId.
//
// TALBE OF CONTENTS
//     1 public int compare(Object obj1, Object obj2)
//
// ---------------------------------------------------------------------------
public class SJctrChassisIdComparator implements Comparator<Object> {
	/***************************************************************************
	 * 1. public int compare(Object obj1, Object obj2) Function : Compare the
	 * chassisId of SJctrOwnerShipComponentsInfo. Arguments : Object obj1 ; the
	 * object that has the chassisId. Object obj2 ; the object that has the
	 * chassisId. Returns : int : 0 ;same. positive ;obj1 > obj2. negative
	 * ;obj1 < obj2.
	 **************************************************************************/
	@Override
	public int compare(Object obj1, Object obj2) {
		int result = 0;

		// Both arguments must be SJctrOwnerShipComponentsInfo; any other type throws
		// ClassCastException, and a null argument or null DKC detail throws NullPointerException.
		SJctrOwnerShipComponentsInfo compInfo1 = (SJctrOwnerShipComponentsInfo) obj1;
		SJctrOwnerShipComponentsInfo compInfo2 = (SJctrOwnerShipComponentsInfo) obj2;

		int icomp1 = compInfo1.getDkcDetail().getDKCNo();
		int icomp2 = compInfo2.getDkcDetail().getDKCNo();

		// Ordering is ascending by DKC number, so an item with DKC number 1 sorts before one with
		// 3 (1 - 3 = -2). Equal DKC numbers give 0, and their relative order is left to the sort.
		result = icomp1 - icomp2;

		return result;
	}
}
