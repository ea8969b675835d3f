/*
 * Orders available-port entries by their port index, delegating the comparison to a shared
 * SJctrPortIndexComparator.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorAvailablePortsInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

public class SJctrMonitorAvailablePortsInfoComparator implements Comparator<Object> {

	static final SJctrPortIndexComparator PORT_COMP = new SJctrPortIndexComparator();

	public int compare(Object obj0, Object obj1) {
		int result = PORT_COMP.compare(getPortIndex(obj0), getPortIndex(obj1));

		return result;
	}

	private SJmoPortIndex getPortIndex(Object obj) {
		SJmoPortIndex value;
		if ( obj instanceof SJctrMonitorAvailablePortsInfo ){
			SJctrMonitorAvailablePortsInfo data= (SJctrMonitorAvailablePortsInfo)obj;
			value = data.getPortDetail();
		} else if( obj instanceof SJctrErrorColumnData ){
			Object data = ((SJctrErrorColumnData)obj).getKeyObj();
			// An SJctrErrorColumnData is unwrapped to its key object and resolved again, so a
			// wrapped SJctrMonitorAvailablePortsInfo sorts alongside bare ones.
			value = getPortIndex(data);
		}else{
			// Unsupported types raise ClassCastException naming the class.
			throw new ClassCastException(obj.getClass().toString());
		}
		return value;
	}
}
