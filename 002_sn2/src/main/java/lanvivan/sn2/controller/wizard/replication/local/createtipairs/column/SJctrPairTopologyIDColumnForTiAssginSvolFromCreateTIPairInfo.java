/*
 * Shows the pair topology ID for a TI pair creation row while an S-VOL is being assigned. It keeps
 * the parent's model gathering, which supplies the row's SJctrCreateTIPairInfo followed by the
 * pair volume info manager, and changes only the formatting call.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

public class SJctrPairTopologyIDColumnForTiAssginSvolFromCreateTIPairInfo extends
		SJctrPairTopologyIDColumnFromCreateTIPairInfo {

	public SJctrPairTopologyIDColumnForTiAssginSvolFromCreateTIPairInfo(
			String key) {
		super(key);
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// A null list, or one that does not hold exactly those two entries, shows "?". Otherwise
		// the replication utility builds the string from both entries plus the LDEV utility.
		if (dataList != null && dataList.size() == 2) {
			SJctrCreateTIPairInfo createTiPairInfo = (SJctrCreateTIPairInfo) (dataList.get(0));
			SJmoLocalReplicationPairVolInfoMgr pairInfoMgr = (SJmoLocalReplicationPairVolInfoMgr) (dataList
					.get(1));

			SJctrReplicationUtility replicaUty = getTable().getComUtility()
					.getReplicationUtility();
			SJctrLdevUtility ldevUtil = getTable().getComUtility()
					.getLdevUtility();

			ret = replicaUty.getPairTopologyIdStringForTiAssignSvol(
					createTiPairInfo, pairInfoMgr, ldevUtil);
		}

		return ret;
	}
}
