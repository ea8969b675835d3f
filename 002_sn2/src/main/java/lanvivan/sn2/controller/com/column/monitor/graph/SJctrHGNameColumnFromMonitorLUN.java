/*
 * Column that shows the host group name of a SJctrMonitorLUNInfo row. The first data element's
 * host group info is formatted by the port utility taken from the owning table, and the header
 * label is the HG_NAME guidance string.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorLUNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ホストグループ名を表示するカラム<br>
 * データとしては {@link SJctrMonitorLUNInfo} を想定する。<br>
 */
public class SJctrHGNameColumnFromMonitorLUN extends SJctrColumn {
	public SJctrHGNameColumnFromMonitorLUN(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be an SJctrMonitorLUNInfo; unlike the host group or iSCSI target
		// alias column, there is no empty-list, null or iSCSI-target check here.
		SJctrMonitorLUNInfo data =
			(SJctrMonitorLUNInfo)dataList.get(0);
		// The port utility comes from the table at display time, so the column must be attached to
		// a table before rendering.
		SJctrPortUtility portUtil = getTable().getComUtility().getPortUtility();
		return portUtil.toHostGroupNameDisplay(data.getHostGroupInfo());
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				SJctrOptionMonitorGuidance.HG_NAME));
	}
}
