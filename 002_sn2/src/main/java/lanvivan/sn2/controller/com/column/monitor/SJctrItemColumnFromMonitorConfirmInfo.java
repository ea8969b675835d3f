/*
 * Column that shows the ITEM text of an SJctrOptionMonitorConfirmTableInfo row in the
 * option-monitor confirmation table, where the row index is the info object itself.
 * getNeedModelData wraps that index in a one-element list, no model kinds are fetched, and
 * toDispString returns getItem from that element. The label comes from the ITEM guidance text, and
 * sorting and filtering are left to SJctrColumn.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorConfirmTableInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * 確認テーブルの「ITEM」を、SJctrOptionMonitorConfirmTableInfoから取得するカラム<br>
 * 
 * 
 *
 */
public class SJctrItemColumnFromMonitorConfirmInfo extends SJctrColumn {


	/**
	 * コンストラクタ。
	 * @param key(String):このカラムのキー
	 */
	public SJctrItemColumnFromMonitorConfirmInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The label is set before the parent's guidance setup runs.
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(util, SJctrOptionMonitorGuidance.ITEM));
		super.initGuidance(util);
	};

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
		ArrayList<Object> list = new ArrayList<Object>();

		// basicData is ignored, and an index of another type throws ClassCastException.
		list.add((SJctrOptionMonitorConfirmTableInfo) index);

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
		SJctrOptionMonitorConfirmTableInfo confirmTableData = (SJctrOptionMonitorConfirmTableInfo) dataList.get(0);

		// The item text is returned as stored, and a null first element throws here.
		return confirmTableData.getItem();
	}

}
