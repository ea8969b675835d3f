/*
 * Shows the pair type to be created for a snapshot creation row by handing the row to the
 * replication utility's getPairCloneTypeStringOnCreate.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;

public class SJctrPairTypeColumnFromCreateSnapshotDataInfo extends
		SJctrTypeColumnFromPairVolInfo {

	public SJctrPairTypeColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
		setPartsId("PAIT_TYPE");
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// A null or empty list shows "?". Only the first element is read, and it must be a
		// SJctrCreateSnapshotDataInfo or the cast throws.
		if (dataList != null && dataList.size() > 0) {
			SJctrCreateSnapshotDataInfo ssDataInfo = (SJctrCreateSnapshotDataInfo) (dataList
					.get(0));

			SJctrReplicationUtility replicaUty = getTable().getComUtility()
					.getReplicationUtility();

			ret = replicaUty.getPairCloneTypeStringOnCreate(ssDataInfo);
		}

		return ret;
	}

}
