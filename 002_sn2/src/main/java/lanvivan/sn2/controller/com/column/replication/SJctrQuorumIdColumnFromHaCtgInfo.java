/*
 * Shows the same HA consistency group quorum disk ID as its parent, but with the label from
 * guidance key "ID".
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * クォーラムディスクのIDのみを表示する。
 */
public class SJctrQuorumIdColumnFromHaCtgInfo extends SJctrQuorumDiskIdColumnFromHaCtgInfo {

	public SJctrQuorumIdColumnFromHaCtgInfo(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility softUtil) {
		super.initGuidance(softUtil);
		// Runs after the parent's initGuidance, so this label replaces the "QUORUM_DISK_ID" label
		// the parent sets.
		setLabel(softUtil.getGuidance("ID"));
	}
}
