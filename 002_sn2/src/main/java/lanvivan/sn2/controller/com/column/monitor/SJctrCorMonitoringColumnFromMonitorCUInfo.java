/*
 * Column that shows the MONITORING text of an SJctrMonitorCUInfo row in the option-monitor tables,
 * where the row index is the info object itself. The label comes from the CURRENT_MON guidance
 * text, getNeedModelData wraps the index in a one-element list, no model kinds are fetched, and
 * toDispString reads getStrMonitoring from that element. The filter type is fixed at 3.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorCUInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 確認テーブルの「MONITORING」を、SJctrMonitorCUInfoから取得するカラム<br>
 * 
 * 
 *
 */
public class SJctrCorMonitoringColumnFromMonitorCUInfo extends SJctrColumn {

	/**
	 * コンストラクタ。
	 * @param key(String):このカラムのキー
	 */
	public SJctrCorMonitoringColumnFromMonitorCUInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The label is set before the parent's guidance setup runs.
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.CURRENT_MON));
		super.initGuidance(util);
	};

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();

		// basicData is ignored, and an index of another type throws ClassCastException.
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
		// The first element is used unchecked, so a null entry throws here.
		SJctrMonitorCUInfo monCuInfo = (SJctrMonitorCUInfo) dataList.get(0);
		return monCuInfo.getStrMonitoring();
	}

	@Override
	public int getFilterType() {
		return 3;
	}

}
