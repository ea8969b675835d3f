/*
 * Column that shows the HBA WWN of an SJctrMonitorPortWWNInfo row, where the row index is the info
 * object itself. getNeedModelData wraps that index in a one-element list and no model kinds are
 * fetched. toDispString formats the raw WWN with SJctrComUtility.toWWNDisplay, the label comes
 * from the HBA_WWN guidance text, and sorting and filtering are left to SJctrColumn.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 選択したHBAの「HBA WWN」を、SJctrMonitorPortWWNInfoから取得するカラム<br>
 * 
 * 
 *
 */
public class SJctrHBAWWNColumnFromMonitorPortWWN extends SJctrColumn {


	/**
	 * コンストラクタ。
	 * @param key(String):このカラムのキー
	 */
	public SJctrHBAWWNColumnFromMonitorPortWWN(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The label is set before the parent's guidance setup runs.
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.HBA_WWN));
		super.initGuidance(util);
	};

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();

		// basicData is ignored, and an index of another type throws ClassCastException.
		list.add((SJctrMonitorPortWWNInfo) index);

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
		SJctrMonitorPortWWNInfo monPortWwnInfo = (SJctrMonitorPortWWNInfo) dataList.get(0);

		// The raw WWN is formatted by the shared static helper, not here.
		return SJctrComUtility.toWWNDisplay(monPortWwnInfo.getWwn());
	}

}
