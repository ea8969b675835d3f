/*
 * Orders host groups and iSCSI targets by their numeric IDs on one shared scale; a bare Short is
 * used as it is.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ホストグループID
 *
 */
public class SJctrHGInfoComparator implements Comparator<Object> {

	public int compare(final Object o1, final Object o2) {
		int result = 0;

		final short hg1 = getValue(o1);
		final short hg2 = getValue(o2);
		
		// Both shorts widen to int before the subtraction, so the difference cannot overflow.
		result = hg1 - hg2;
		
		return result;
	}

	/**
	 * ホストグループID
	 * @param obj ホストグループIDを取得するオブジェクト
	 * @return ホストグループIDまたはiSCSIターゲットID
	 */
	private short getValue(final Object obj) {
		short ret = -1;
		if (obj instanceof SJmoHostGroupInfo) {
			SJmoHostGroupInfo hgInfo= (SJmoHostGroupInfo)obj;
			ret = hgInfo.getSHostGroup();
		} else if (obj instanceof SJmoIscsiTargetInfo) {
			SJmoIscsiTargetInfo iscsiInfo = (SJmoIscsiTargetInfo)obj;
			ret = iscsiInfo.getSIscsiTarget();
		} else {
			// Other types throw ClassCastException here, and a null argument throws
			// NullPointerException when it is unboxed.
			ret = (Short)obj;
		}
		return ret;
	}
}
