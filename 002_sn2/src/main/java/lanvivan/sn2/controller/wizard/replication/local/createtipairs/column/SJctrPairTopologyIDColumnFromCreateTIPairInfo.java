/*
 * Supplies a table column that shows the pair topology ID for a row of the TI pair creation
 * wizard. getNeedModelKind names the only model kind this column needs, the local replication pair
 * volume info manager. getNeedModelData picks that manager from the fetched map and pairs it with
 * the row itself, and toDispString reads the resulting two-element list by position.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrPairTopologyIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;

public class SJctrPairTopologyIDColumnFromCreateTIPairInfo extends SJctrPairTopologyIDColumnFromPairVolInfo {

	public SJctrPairTopologyIDColumnFromCreateTIPairInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = 
				new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		// Uses the first manager in the fetched list. If the key is absent or its list is empty,
		// this throws instead of returning a partial list.
		SJmoLocalReplicationPairVolInfoMgr pairMgr =
			(SJmoLocalReplicationPairVolInfoMgr)(modelData.get(
					SJmoGetLocalReplicationPairVolInfoMgr.class).get(0));
		list.add((SJctrCreateTIPairInfo)index);
		list.add(pairMgr);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// Anything but exactly two elements shows "?", so the layout built above must stay in this
		// order.
		if (dataList != null && dataList.size() == 2) {
			SJctrCreateTIPairInfo pairInfo = (SJctrCreateTIPairInfo)(dataList.get(0));
			SJmoLocalReplicationPairVolInfoMgr pairInfoMgr = (SJmoLocalReplicationPairVolInfoMgr)(dataList.get(1));

			SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
			SJctrLdevUtility ldevUtil = getTable().getComUtility().getLdevUtility();

			ret = replicaUty.getPairTopologyIdStringForCreateTiPairInfo(pairInfo, pairInfoMgr, ldevUtil);
		}

		return ret;
	}
}
