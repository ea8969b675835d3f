/*
 * Table column that shows the access path of a monitored item: the first row data element is cast
 * to SJctrMonitorAccessPathInfo and its getAccessPath value becomes the cell text. The header
 * label is set from the ACCESS_PATH monitor guidance string when initGuidance runs.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAccessPathInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrAccessPathColumnFromMonitorAccessPathInfo extends
		SJctrColumn {

	public SJctrAccessPathColumnFromMonitorAccessPathInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Returns a new empty list on each call, so this column asks for no model kinds.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;

	}

	@Override
	public String toDispString(List<?> dataList) {
		// Only the first element is read; an empty list throws IndexOutOfBoundsException and any
		// other element type throws ClassCastException.
		SJctrMonitorAccessPathInfo data = (SJctrMonitorAccessPathInfo)dataList.get(0);
		return data.getAccessPath();
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				SJctrOptionMonitorGuidance.ACCESS_PATH));
	}

}
