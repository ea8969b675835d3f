/*
 * Supplies a column showing the count of monitored WWNs for each SJctrMonitorAvailablePortsInfo
 * row, from getMonWwnCount. getNeedModelData hands the row key on as a one-element list for
 * toDispString, which prints the count as decimal text. getNumber returns the same count from the
 * row map's primary key object, with -1 when none is present. The header is the NUM_OF_MON_WWNS
 * guidance entry, and no model kinds are requested.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAvailablePortsInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrNumOfMonWWNsColumnFromMonitorAvailablePorts extends SJctrColumn {// 監視対象ＷＷＮ数カラム（FromMonitorAvailablePorts）

    public SJctrNumOfMonWWNsColumnFromMonitorAvailablePorts(String columnId) {
        super(columnId);
    }

    @Override
    public void initGuidance(SJctrComUtility comUtility) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(comUtility , SJctrOptionMonitorGuidance.NUM_OF_MON_WWNS));
        super.initGuidance(comUtility);
    }

    @Override
    public List<?> getNeedModelData(Object key, Map<Class<?>, List<?>> basicDataMap){
        ArrayList<Object> needModelData = new ArrayList<Object>();
        // Any key that is not an SJctrMonitorAvailablePortsInfo fails this cast.
        needModelData.add((SJctrMonitorAvailablePortsInfo)key);
        return needModelData;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        ArrayList<Class<? extends SJmoGetKind_IF>> needModelKind = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return needModelKind;
    }

    @Override
    public String toDispString(List<?> listData) {
    	// The key at index 0 is the one added by getNeedModelData; e.g. a port with 4 monitored
    	// WWNs displays "4".
    	SJctrMonitorAvailablePortsInfo monAvailablePorts = (SJctrMonitorAvailablePortsInfo)listData.get(0);
        //このカラムは監視対象ＷＷＮ数を表す
        return Integer.toString(monAvailablePorts.getMonWwnCount());
    }

    @Override
    public int getSortType() {
        return 1;
    }
    @Override
    public long getNumber(Map<String, Object> dat) {
        SJctrMonitorAvailablePortsInfo tblData = (SJctrMonitorAvailablePortsInfo) getPrimaryKeyObject(dat);
        // A missing primary key object yields -1, which no real count reaches.
        long number = -1;
        if(tblData != null){
            number = tblData.getMonWwnCount();
        }
        return number;
    }

    @Override
    public int getFilterType() {
        return 0;
    }


}
