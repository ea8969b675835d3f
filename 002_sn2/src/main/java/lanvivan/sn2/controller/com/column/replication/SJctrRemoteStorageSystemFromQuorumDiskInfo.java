/*
 * Remote storage system column for quorum disk rows. It keeps the parent's column behavior except
 * for two things: the label, set from REMOTE_STORAGE_SYS, and the display text, which the HA
 * utility builds from the first row element taken as a quorum disk record.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * "Remote Storage System Column" for QuorumDiskInfo
 */
public class SJctrRemoteStorageSystemFromQuorumDiskInfo extends
		SJctrRemoteModelSNoColumnFromTcPairVolInfo {

	public SJctrRemoteStorageSystemFromQuorumDiskInfo(String key) {
		super(key);
	}
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("REMOTE_STORAGE_SYS"));
	}
	public String toDispString(List<?> dataList) {
		SJmoQuorumDiskInfo quorumDiskInfo =
			(SJmoQuorumDiskInfo)dataList.get(0);
		SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
		return haUtil.getModelSerialString(quorumDiskInfo);
	}
}
