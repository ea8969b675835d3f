/*
 * Column that shows the name of an SJmoDRRCompositionInfo row element under the DRR_ID guidance
 * label. It is marked as supported only when SJctrDataController.isHM() is false, the mirror of
 * SJctrDRRHMIDColumnFromDRRHMCompositionInfo, so the two share a label and differ in row type and
 * support condition.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.monitor.SJmoDRRCompositionInfo;

public class SJctrDRRIDColumnFromDRRCompositionInfo extends SJctrColumn {

	public SJctrDRRIDColumnFromDRRCompositionInfo(String key) {
		super(key);
		// The negated isHM() result is read once, at construction.
		setSupportColumn(!SJctrDataController.isHM());
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be an SJmoDRRCompositionInfo; an empty list or another element
		// type throws.
		SJmoDRRCompositionInfo data = (SJmoDRRCompositionInfo) dataList.get(0);
		return data.getName();
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				SJctrOptionMonitorGuidance.DRR_ID));
	}

}
