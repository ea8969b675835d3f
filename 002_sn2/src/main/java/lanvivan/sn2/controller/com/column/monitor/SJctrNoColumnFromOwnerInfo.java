/*
 * Supplies a number column for SJctrMonitorOwnerInfo rows that shows the owner's order value and
 * returns it for sorting. toDispString prints getOrderInfo as decimal text from the row key passed
 * through getNeedModelData. getNumber returns the same value as a long, taken from the primary key
 * object of a row map. The header comes from the MON_NO2 guidance entry.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorOwnerInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrNoColumnFromOwnerInfo extends SJctrColumn {// NoOwnerInfoカラム

	public SJctrNoColumnFromOwnerInfo(String columnId) {
		super(columnId);
	}

	@Override
	public void initGuidance(SJctrComUtility comUtility){
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(comUtility , SJctrOptionMonitorGuidance.MON_NO2));
		super.initGuidance(comUtility);
	}
	@Override
	public List<?> getNeedModelData(Object key, Map<Class<?>, List<?>> basicDataMap) {
		ArrayList<Object> needModelData = new ArrayList<Object>();
		needModelData.add((SJctrMonitorOwnerInfo)key);
		return needModelData;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> needModelKind = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return needModelKind;
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	@Override
	public long getNumber(Map<String, Object> dat) {
		SJctrMonitorOwnerInfo tblData = (SJctrMonitorOwnerInfo) getPrimaryKeyObject(dat);
		// When the row map has no primary key object, the result is -1 instead of an exception.
		long number = -1;
		if(tblData != null){
			number = tblData.getOrderInfo();
		}
		return number;
	}
	@Override
	public String toDispString(List<?> listData) {
		SJctrMonitorOwnerInfo tableData = (SJctrMonitorOwnerInfo)listData.get(0);
		// Integer.toString gives plain decimal, e.g. order 7 shows as "7", the same value
		// getNumber returns.
		return Integer.toString(tableData.getOrderInfo());
	}

}
