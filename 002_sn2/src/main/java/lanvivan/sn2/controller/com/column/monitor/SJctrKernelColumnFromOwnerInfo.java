/*
 * Supplies a table column that shows, for each SJctrMonitorOwnerInfo row key, the owner's kernel
 * value as text built by SJctrOptionMonitorUtility.changeKernelNumToStrOf. getNeedModelData wraps
 * the row key alone into a one-element list and asks for no extra model kinds, so toDispString
 * reads that same key back from index 0. The header label is the USE guidance entry, set in
 * initGuidance before the base class initialisation runs.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorOwnerInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrKernelColumnFromOwnerInfo extends SJctrColumn {//カーネル用行

	public SJctrKernelColumnFromOwnerInfo(String columnId) {
		super(columnId);
	}

	@Override
	public void initGuidance(SJctrComUtility comUtility){
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(comUtility , SJctrOptionMonitorGuidance.USE));
		super.initGuidance(comUtility);
	}
	@Override
	public List<?> getNeedModelData(Object key, Map<Class<?>, List<?>> basicDataMap) {
		ArrayList<Object> needModelData = new ArrayList<Object>();
		// The row key itself is the only data this column needs; a key of any other type fails
		// this cast with a ClassCastException.
		needModelData.add((SJctrMonitorOwnerInfo)key);
		return needModelData;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// An empty list means no model data kinds are fetched for this column; a new list is built
		// on each call.
		ArrayList<Class<? extends SJmoGetKind_IF>> needModelKind = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return needModelKind;
	}

	@Override
	public int getSortType() {
		return 0;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

	@Override
	public String toDispString(List<?> listData) {
		SJctrMonitorOwnerInfo tableData = (SJctrMonitorOwnerInfo)listData.get(0);
		// The conversion needs the table's utility object, so the column must already belong to a
		// table when a cell is rendered.
		SJctrComUtility comUtility = getTable().getComUtility();
		//カーネル情報を取得
		int kernelKind = tableData.getOwnerKernelInfo();
		//カーネル情報から文字列を作成
		String ret = SJctrOptionMonitorUtility.changeKernelNumToStrOf(comUtility, kernelKind);
		return ret;
	}

}
