/*
 * Reuses the port WWN port ID column for SJctrMonitorAvailablePortsInfo rows. It keeps the
 * inherited label, empty model-kind list and sort type 3, and replaces the three places that cast
 * the row key. getNeedModelData and toDispString cast to SJctrMonitorAvailablePortsInfo and show
 * the port detail's display name. The comparator turns each key into its port detail before
 * comparing.
 */
package lanvivan.sn2.controller.com.column.monitor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.comparator.SJctrPortIndexComparator;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAvailablePortsInfo;

public class SJctrPortIDColumnFromMonitorAvailablePorts extends SJctrPortIDColumnFromMonitorPortWWN {// ポートＩＤカラム（FromMonitorAvailablePorts)

	public SJctrPortIDColumnFromMonitorAvailablePorts(String columnId) {
		super(columnId);
	}


    @Override
    public List<?> getNeedModelData(Object key, Map<Class<?>, List<?>> basicDataMap){
        ArrayList<Object> needModelData = new ArrayList<Object>();
        // The inherited version casts to SJctrMonitorPortWWNInfo, so it is replaced with a cast to
        // this column's key type.
        needModelData.add((SJctrMonitorAvailablePortsInfo)key);
        return needModelData;
    }



	@Override
	public String toDispString(List<?> listData) {
		SJctrMonitorAvailablePortsInfo availablePortInfo = (SJctrMonitorAvailablePortsInfo)listData.get(0);
		// The text comes from the port detail's display name, the same field the parent column
		// shows.
		return availablePortInfo.getPortDetail().getStrPortDisplayName();
	}

    @Override
    protected Comparator<Object> createObjectComparator() {
        return new SJctrPortIndexComparator() {
            @Override
            public int compare(Object o1, Object o2){
                Object port1 = getPortDetail(o1);
                Object port2 = getPortDetail(o2);
                return super.compare(port1, port2);
            }
            private Object getPortDetail(Object tableKey){
                Object portDetail = null;
                // Each compared object must be an SJctrMonitorAvailablePortsInfo, or this cast
                // fails.
                portDetail = ((SJctrMonitorAvailablePortsInfo)tableKey).getPortDetail();
                return portDetail;
            }
        };
    }
}
