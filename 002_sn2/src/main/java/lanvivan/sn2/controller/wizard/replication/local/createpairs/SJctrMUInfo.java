/*
 * Holds one or two MU numbers for a pair record and orders records by MU_L1 first, then MU_L2. -1
 * marks an unset level, and setMU with one argument resets MU_L2 to -1.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrMUInfo implements Comparable {
	private short mu_L1 = -1;
	private short mu_L2 = -1;
	private SJmoLocalReplicationPairVolInfo pairInfo = null;

	public SJctrMUInfo() {
	}

	public SJctrMUInfo(short mu_L1, SJmoLocalReplicationPairVolInfo info) {
		this.mu_L1 = mu_L1;
		pairInfo = info;
	}

	public SJctrMUInfo(short mu_L1, short mu_L2,
			SJmoLocalReplicationPairVolInfo info) {
		this.mu_L1 = mu_L1;
		this.mu_L2 = mu_L2;
		pairInfo = info;
	}

	public void setMU(short mu_L1) {
		this.mu_L1 = mu_L1;
		this.mu_L2 = -1;
	}

	public void setMU(short mu_L1, short mu_L2) {
		this.mu_L1 = mu_L1;
		this.mu_L2 = mu_L2;
	}

	public short getMU_L1() {
		return this.mu_L1;
	}

	public short getMU_L2() {
		return this.mu_L2;
	}

	public SJmoLocalReplicationPairVolInfo getPairInfo() {
		return this.pairInfo;
	}

	public int compareTo(Object obj) {
		int ret = 0;

		SJctrMUInfo l2MUInfo = (SJctrMUInfo)obj;
		// The shorts are promoted to int, so the subtraction cannot overflow. With equal L1, an L2
		// of -1 compared with 0 gives -1, so single-level entries sort first. The argument is
		// cast, so any other type throws ClassCastException.
		ret = mu_L1 - l2MUInfo.getMU_L1();
		if (ret == 0) {
			short cmp_mu_L2 = l2MUInfo.getMU_L2();
			if (mu_L2 == cmp_mu_L2)
				ret = 0;
			else if (mu_L2 < cmp_mu_L2)
				ret = -1;
			else 
				ret = 1;
		}
		return ret;
	}
}
