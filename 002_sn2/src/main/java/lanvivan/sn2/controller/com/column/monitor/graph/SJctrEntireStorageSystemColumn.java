/*
 * Column whose cell text never depends on row data: toDispString ignores its argument and returns
 * the ENTIRE_STORAGE_SYSTEM guidance string. The header label is the OBJECT guidance string, so
 * header and cells show different text.
 */
package lanvivan.sn2.controller.com.column.monitor.graph;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 「ストレージシステム全体」を表示カラム
 *
 */
public class SJctrEntireStorageSystemColumn extends SJctrColumn {

	public SJctrEntireStorageSystemColumn(String key) {
		super(key);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// getTable() must already return the owning table, because the text is looked up through
		// that table's utility rather than the one passed to initGuidance.
		SJctrComUtility util = getTable().getComUtility();
		String rtn = SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.ENTIRE_STORAGE_SYSTEM);
		return rtn;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.OBJECT));
	}

}
