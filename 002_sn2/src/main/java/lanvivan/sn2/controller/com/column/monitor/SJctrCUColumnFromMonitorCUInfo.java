/*
 * Column that shows the CU value in the option-monitor tables, where each row index is itself an
 * SJctrMonitorCUInfo. getNeedModelData wraps that index in a one-element list, which toDispString
 * then reads, and no model kinds are fetched. Sorting uses SJctrCUIndexComparator under sort type
 * 3, getNumber gives the numeric CU value, and getInputFormat accepts one or two hex digits.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrCUIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * CUの「CU」を、SJctrMonitorCUInfoから取得するカラム<br>
 * 
 * 
 *
 */
public class SJctrCUColumnFromMonitorCUInfo extends SJctrColumn {


	/**
	 * コンストラクタ。
	 * @param key(String):このカラムのキー
	 */
	public SJctrCUColumnFromMonitorCUInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The label is set from the CU monitor guidance text before the parent's guidance setup
		// runs.
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.CU));
		super.initGuidance(util);
	};

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();

		// basicData is ignored, and an index of any other type throws ClassCastException.
		list.add((SJctrMonitorCUInfo) index);

		return list;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrMonitorCUInfo monCuInfo = (SJctrMonitorCUInfo) dataList.get(0);

		// The first element must not be null, because no check guards this call.
		return monCuInfo.getStrCu();
	}


	@Override
	public int getSortType() {
		return 3;
	}

	@Override
	protected Comparator<Object> createObjectComparator() {
		// Rows are ordered by SJctrCUIndexComparator instead of by their display text.
		return new SJctrCUIndexComparator();
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	
	@Override
	public long getNumber(Map<String, Object> dat) {
		SJctrMonitorCUInfo tblData = (SJctrMonitorCUInfo) getPrimaryKeyObject(dat);
		// NOT取得
		long number = -1;
		if(tblData != null){
			number = tblData.getSCu();
		}
		return number;
	}
	
	@Override
	public String getInputFormat() {
		// Accepts one or two hex digits in either case, such as 0A, f or 3F; three digits such as
		// 100 are rejected.
		return "^([0-9A-Fa-f]{1,2})$";
	}
}
