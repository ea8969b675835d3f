/*
 * Supplies a column showing how many LDEVs each SJctrMonitorCUInfo row holds, taken from
 * getILdevNum. toDispString reads the key from the one-element list returned by getNeedModelData.
 * getNumber reads the same count from the row map's primary key object, so display and numeric
 * value agree. No model kinds are fetched, and the header is the NUM_OF_LDEV guidance entry.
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

public class SJctrNumOfLDEVsColumnFromMonitorCUInfo extends SJctrColumn {// LDEV数カラム（FromMonitorCUInfo）

	public SJctrNumOfLDEVsColumnFromMonitorCUInfo(String columnId) {
		super(columnId);
	}

	@Override
	public void initGuidance(SJctrComUtility comUtility){
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(comUtility , SJctrOptionMonitorGuidance.NUM_OF_LDEV));
		super.initGuidance(comUtility);
	}

    @Override
    public List<?> getNeedModelData(Object key, Map<Class<?>, List<?>> basicDataMap){
        ArrayList<Object> needModelData = new ArrayList<Object>();
        // The CU row key is the only element, and toDispString reads it back at index 0.
        needModelData.add((SJctrMonitorCUInfo)key);
        return needModelData;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        ArrayList<Class<? extends SJmoGetKind_IF>> needModelKind = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return needModelKind;
    }

	@Override
	public String toDispString(List<?> listData) {
		SJctrMonitorCUInfo monCuInfo = (SJctrMonitorCUInfo)listData.get(0);
		//このカラムはLDEV数を表す
		return Integer.toString(monCuInfo.getILdevNum());
	}
	@Override
	public int getSortType() {
		return 1;
	}
	@Override
	public long getNumber(Map<String, Object> dat) {
		SJctrMonitorCUInfo tblData = (SJctrMonitorCUInfo)getPrimaryKeyObject(dat);
		// -1 marks a row without a primary key object; a CU with no LDEVs still yields 0, so the
		// two cases stay apart.
		long number = -1;
		if(tblData != null){
			number = tblData.getILdevNum();
		}
		return number;
	}
    @Override
    public int getFilterType() {
        return 0;
    }

}
