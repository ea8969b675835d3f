/*
 * Column that shows the name of an SJmoDRRHMCompositionInfo row element under the DRR_ID guidance
 * label. It is marked as supported only when SJctrDataController.isHM() is true, making it the
 * counterpart of SJctrDRRIDColumnFromDRRCompositionInfo, which uses the opposite condition and the
 * same label.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.monitor.SJmoDRRHMCompositionInfo;

public class SJctrDRRHMIDColumnFromDRRHMCompositionInfo extends SJctrColumn {

	public SJctrDRRHMIDColumnFromDRRHMCompositionInfo(String key) {
		super(key);
		// isHM() is read once here, at construction, to decide support.
		setSupportColumn(SJctrDataController.isHM());
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be an SJmoDRRHMCompositionInfo; an empty list or another element
		// type throws.
		SJmoDRRHMCompositionInfo data = (SJmoDRRHMCompositionInfo) dataList.get(0);
		return data.getName();
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				SJctrOptionMonitorGuidance.DRR_ID));
	}

}
