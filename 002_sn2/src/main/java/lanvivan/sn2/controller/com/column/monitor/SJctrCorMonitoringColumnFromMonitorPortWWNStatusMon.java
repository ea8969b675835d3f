/*
 * Column that shows the MONITORING text of an SJctrMonitorPortWWNStatusMonInfo row for the current
 * monitoring status. The row index is the info object itself, so getNeedModelData wraps it in a
 * one-element list and no model kinds are fetched. toDispString reads getStrMonitoring from that
 * element, the label comes from the CURRENT_MON guidance text, and the filter type is fixed at 3.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNStatusMonInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 現在のモニタリング状況の「MONITORING」を、SJctrMonitorPortWWNStatusMonInfoから取得するカラム<br>
 * 
 * 
 *
 */
public class SJctrCorMonitoringColumnFromMonitorPortWWNStatusMon extends SJctrColumn {

	/**
	 * コンストラクタ。
	 * @param key(String):このカラムのキー
	 */
	public SJctrCorMonitoringColumnFromMonitorPortWWNStatusMon(String key) {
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
		list.add((SJctrMonitorPortWWNStatusMonInfo) index);

		return list;
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list
			= new ArrayList<Class<? extends SJmoGetKind_IF>>();

		// The list is empty because each row already carries its own data.
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		SJctrMonitorPortWWNStatusMonInfo monPortWwnInfo = (SJctrMonitorPortWWNStatusMonInfo) dataList.get(0);

		// The first element is used unchecked, so a null entry throws here.
		return monPortWwnInfo.getStrMonitoring();
	}

	@Override
	public int getFilterType() {
		return 3;
	}

}
