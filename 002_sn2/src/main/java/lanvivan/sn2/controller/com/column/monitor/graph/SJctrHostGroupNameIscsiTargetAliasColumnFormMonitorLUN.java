/*
 * Column that shows either a host group name or an iSCSI target alias for a monitored LUN.
 * getNeedModelData turns the SJctrMonitorLUNInfo row index into a one-element list holding
 * whichever info applies, and toDispString then picks the port utility formatter by that element's
 * runtime type. It extends the host group name column but overrides both steps and requests no
 * model kinds.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrHostGroupNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

public class SJctrHostGroupNameIscsiTargetAliasColumnFormMonitorLUN extends
		SJctrHostGroupNameColumnFromPortHostGroupTableKey {

	public SJctrHostGroupNameIscsiTargetAliasColumnFormMonitorLUN(String key) {
		super(key);
		// The parts id is set after the superclass constructor has run.
		setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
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
		// The index must be a non-null SJctrMonitorLUNInfo; a null index throws
		// NullPointerException at isHostGroupInfo.
		SJctrMonitorLUNInfo luninfo = (SJctrMonitorLUNInfo)index;
		if (luninfo.isHostGroupInfo()) {
			retList.add(luninfo.getHostGroupInfo());
		}
		else {
			// For a non-host-group row the iSCSI target info is added even when null, and
			// toDispString then shows it as "?".
			retList.add(luninfo.getIscsiTargetInfo());
		}
		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// Fallback for an empty list, a null element, or an element of any other type.
		String ret = "?";
		SJctrPortUtility portUtil = getTable().getComUtility().getPortUtility();

		if (dataList.size() != 0) {
			Object data = dataList.get(0);
			if (data != null) {
				if (data instanceof SJmoHostGroupInfo) {
					SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo)data;
					ret = portUtil.toHostGroupNameDisplay(hgInfo);
				}
				else if (data instanceof SJmoIscsiTargetInfo) {
					SJmoIscsiTargetInfo tgInfo = (SJmoIscsiTargetInfo)data;
					ret = portUtil.toIscsiTargetAliasDisplay(tgInfo);
				}
			}
		}
		return ret;
	}
}
