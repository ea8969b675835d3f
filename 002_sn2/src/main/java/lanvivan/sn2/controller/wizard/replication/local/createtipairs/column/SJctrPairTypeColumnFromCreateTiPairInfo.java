/*
 * Shows the pair type for a TI pair creation row. The string comes from the replication utility's
 * getPairCloneTypeStringOnCreate overload that takes an SJctrCreateTIPairInfo.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;

public class SJctrPairTypeColumnFromCreateTiPairInfo extends
		SJctrTypeColumnFromPairVolInfo {

	public SJctrPairTypeColumnFromCreateTiPairInfo(String key) {
		super(key);
		setPartsId("TYPE");
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// A null or empty list gives "?". Only the first element is read and it must be a
		// SJctrCreateTIPairInfo; any later elements are ignored.
		if (dataList != null && dataList.size() > 0) {
			SJctrCreateTIPairInfo createTiPairInfo = (SJctrCreateTIPairInfo) (dataList
					.get(0));

			SJctrReplicationUtility replicaUty = getTable().getComUtility()
					.getReplicationUtility();

			ret = replicaUty.getPairCloneTypeStringOnCreate(createTiPairInfo);
		}

		return ret;
	}

}
