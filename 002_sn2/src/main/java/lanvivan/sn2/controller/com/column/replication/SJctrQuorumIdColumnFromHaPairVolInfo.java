/*
 * Shows the same HA pair quorum disk ID as its parent, but under the label from guidance key "ID".
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * クォーラムディスクのIDのみを表示するためのクラス。
 */
public class SJctrQuorumIdColumnFromHaPairVolInfo extends SJctrQuorumDiskIdColumnFromHaPairVolInfo {

	public SJctrQuorumIdColumnFromHaPairVolInfo(String key) {
		super(key);
	}
	@Override
	public void initGuidance(SJctrComUtility softUtil) {
		super.initGuidance(softUtil);
		// Set after super.initGuidance, so it overrides the parent's "QUORUM_DISK_ID" label.
		setLabel(softUtil.getGuidance("ID"));
	}
}
