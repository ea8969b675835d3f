/*
 * Column that shows an iSCSI target name for a monitored LUN, reusing the superclass formatter for
 * SJmoIscsiTargetInfo. For host group rows or a null index, getNeedModelData returns an empty list
 * and toDispString then shows "-" without calling the superclass.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromIscsiTargetInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrIscsiTargetNameColumnFormMonitorLUN extends
		SJctrIscsiTargetNameColumnFromIscsiTargetInfo {
	public SJctrIscsiTargetNameColumnFormMonitorLUN(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> retList = new ArrayList<Object>(1);
		SJctrMonitorLUNInfo luninfo = (SJctrMonitorLUNInfo)index;
		// Host group rows contribute nothing, and a null index is tolerated here, unlike in the
		// alias column.
		if ((luninfo != null) && (!luninfo.isHostGroupInfo())) {
			retList.add(luninfo.getIscsiTargetInfo());
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		// The instanceof test also rejects a null element, so the superclass only receives a list
		// whose first element is an SJmoIscsiTargetInfo.
		if ((dataList.size() != 0) &&
			(dataList.get(0) instanceof SJmoIscsiTargetInfo)) {
			ret = super.toDispString(dataList);
		}
		return ret;
	}
	
}
