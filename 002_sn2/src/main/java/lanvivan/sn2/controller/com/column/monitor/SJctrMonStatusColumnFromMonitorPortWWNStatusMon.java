/*
 * Supplies a status column whose rows are SJctrMonitorPortWWNStatusMonInfo keys and whose cell
 * text is the key's getStrStatus value. The row key passes through getNeedModelData as the only
 * list element and is read back in toDispString, and no model kinds are requested. The header
 * label is looked up through getGuidanceKey, a public hook, so a subclass can pick another
 * guidance entry by overriding it.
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

public class SJctrMonStatusColumnFromMonitorPortWWNStatusMon extends SJctrColumn {// ステータス用カラム（ポートＷＷＮ）

    public SJctrMonStatusColumnFromMonitorPortWWNStatusMon(String columnId) {
        super(columnId);
    }

    @Override
    public void initGuidance(SJctrComUtility comUtility) {
        setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(comUtility, getGuidanceKey(comUtility)));
        super.initGuidance(comUtility);
    }

    /**
     * Returns the STATUS guidance key, and initGuidance calls this method rather than the
     * constant, so an override changes the label; comUtility is not used here.
     */
    public String[] getGuidanceKey(SJctrComUtility comUtility) {
	    return SJctrOptionMonitorGuidance.STATUS;
    }

    @Override
    public List<?> getNeedModelData(Object key, Map<Class<?>, List<?>> basicDataMap) {
        ArrayList<Object> needModelData = new ArrayList<Object>();
        // A key of the wrong type fails the cast here rather than later in toDispString.
        needModelData.add((SJctrMonitorPortWWNStatusMonInfo)key);
        return needModelData;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> needModelKind = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return needModelKind;
    }

    @Override
    public String toDispString(List<?> listData) {
        SJctrMonitorPortWWNStatusMonInfo monPortWwnInfo = (SJctrMonitorPortWWNStatusMonInfo)listData.get(0);
        return monPortWwnInfo.getStrStatus();
    }

}
