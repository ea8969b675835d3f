/*
 * Column that shows cache information for a monitored item. The cell text is the first row
 * element's getClprDispData string, while sorting uses a numeric value read from the row's
 * primary-key object together with a dedicated comparator. What the user sees and the sort order
 * therefore come from different fields of SJctrMonitorCacheInfo.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrCacheMonitorCacheInfoComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCacheInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrCaheColumnFromMonitorCacheInfo extends SJctrColumn {
	public SJctrCaheColumnFromMonitorCacheInfo(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;

	}

	@Override
	public String toDispString(List<?> dataList) {
		// The first element must be an SJctrMonitorCacheInfo; an empty list or another type
		// throws.
		SJctrMonitorCacheInfo data = (SJctrMonitorCacheInfo) dataList
				.get(0);
		return data.getClprDispData();
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// The row's primary-key object is cast to SJctrMonitorCacheInfo, and neither it nor
		// getClprInfo is null-checked, so a null at either step throws NullPointerException.
		SJctrMonitorCacheInfo cacheInfo = 
			(SJctrMonitorCacheInfo)getPrimaryKeyObject(dat);
		return cacheInfo.getClprInfo().getSClpr();
	}

	@Override
	public int getSortType() {
		// Same sort type value that the LDEV-ID column returns alongside its own comparator.
		return 3;
	}
	
	@Override
	protected Comparator<Object> createObjectComparator() {
		// A new comparator instance is created on each call.
		return new SJctrCacheMonitorCacheInfoComparator();
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util,
				SJctrOptionMonitorGuidance.CACHE));
	}
}
