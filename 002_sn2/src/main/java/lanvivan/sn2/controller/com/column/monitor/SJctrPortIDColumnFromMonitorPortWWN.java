/*
 * Supplies a port ID column for SJctrMonitorPortWWNInfo rows that shows the port detail's display
 * name but orders rows by port index rather than by that text. createObjectComparator wraps
 * SJctrPortIndexComparator in an anonymous subclass that maps each row key to its port detail
 * before calling the parent compare. The header is the PORT_ID guidance entry, and no model kinds
 * are requested. SJctrPortIDColumnFromMonitorAvailablePorts extends this class and overrides each
 * method that casts the row key.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrPortIDColumnFromMonitorPortWWN extends SJctrColumn {// ポートＩＤカラム（FromMonitorPortWWN)

	public SJctrPortIDColumnFromMonitorPortWWN(String columnId) {
		super(columnId);
	}

	@Override
	public void initGuidance(SJctrComUtility comUtility){
		setLabel(SJctrOptionMonitorGuidance.getMonitorGuidanceStr(comUtility , SJctrOptionMonitorGuidance.PORT_ID));
		super.initGuidance(comUtility);
	}

    @Override
    public List<?> getNeedModelData(Object key, Map<Class<?>, List<?>> basicDataMap){
        ArrayList<Object> needModelData = new ArrayList<Object>();
        // The key is returned as the single data element, and toDispString reads it back from
        // index 0.
        needModelData.add((SJctrMonitorPortWWNInfo)key);
        return needModelData;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
        ArrayList<Class<? extends SJmoGetKind_IF>> needModelKind = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return needModelKind;
    }

	@Override
	public String toDispString(List<?> listData) {
		SJctrMonitorPortWWNInfo monPortWwnInfo = (SJctrMonitorPortWWNInfo)listData.get(0);
		return monPortWwnInfo.getPortDetail().getStrPortDisplayName();
	}

	@Override
	public int getSortType() {
		// Sort type 3 is returned together with a comparator supplied by createObjectComparator,
		// as the parity group ID column also does.
		return 3;
	}

    @Override
    protected Comparator<Object> createObjectComparator() {
        return new SJctrPortIndexComparator() {
            @Override
            public int compare(Object o1, Object o2){
                // Both arguments are unwrapped first, so super.compare, the
                // SJctrPortIndexComparator method, receives port details rather than row keys.
                Object port1 = getPortDetail(o1);
                Object port2 = getPortDetail(o2);
                return super.compare(port1, port2);
            }
            private Object getPortDetail(Object tableKey){
                Object portDetail = null;
                // Each compared object must be an SJctrMonitorPortWWNInfo, or this cast throws a
                // ClassCastException.
                portDetail = ((SJctrMonitorPortWWNInfo)tableKey).getPortDetail();
                return portDetail;
            }
        };
    }

}
