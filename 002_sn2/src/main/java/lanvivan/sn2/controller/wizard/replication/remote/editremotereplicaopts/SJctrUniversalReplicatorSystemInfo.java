/*
 * A serializable holder for a single int, the maximum number of initial copy activities, read
 * through getMaxInitCopyAct and written through setMaxInitCopyAct or the one-argument constructor.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editremotereplicaopts;

import java.io.Serializable;

public class SJctrUniversalReplicatorSystemInfo implements Serializable {
	private static final long serialVersionUID = 5607000198138899301L;
	private int maxInitCopyActivities;

	public SJctrUniversalReplicatorSystemInfo() {
		// With the no-argument constructor, the value is -1 until a setter is called.
		maxInitCopyActivities = -1;
	}
	public SJctrUniversalReplicatorSystemInfo(int maxinitact) {
		maxInitCopyActivities = maxinitact;
	}

	public int getMaxInitCopyAct() {
		return maxInitCopyActivities;
	}
	public void setMaxInitCopyAct(int maxinitact) {
		maxInitCopyActivities = maxinitact;
	}
}
