/*
 * Orders pool details by pool name using String.compareTo, which is case-sensitive and orders by
 * character codes.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com.SJctrPoolDetail;

public class SJctrPoolNameComparator implements Comparator<Object> {

	public SJctrPoolNameComparator() {
		super();
	}

	public int compare(Object o1, Object o2) {

		int ret = 0;

		// Both arguments are cast directly, so any other type raises ClassCastException.
		SJctrPoolDetail poolDetail1 = (SJctrPoolDetail) o1;
		SJctrPoolDetail poolDetail2 = (SJctrPoolDetail) o2;

		String poolName1 = poolDetail1.getPoolName();
		String poolName2 = poolDetail2.getPoolName();

		return poolName1.compareTo(poolName2);
	}

}
