/*
 * Orders monitor port rows by host WWN, then by port index, or by only one of the two when a sort
 * type is passed to the constructor. Each argument may be a SJctrMonitorPortWWNInfo or a
 * SJctrErrorColumnData wrapping one. The private getters unwrap the key object recursively and
 * hand the extracted SJmoWwn and SJmoPortIndex to two shared static comparators.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrMonitorPortWWNInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoWwn;

public class SJctrMonPortWWNComparator implements Comparator<Object> {

	private static final SJctrWwnComparator WWN_COMP = new SJctrWwnComparator();
	private static final SJctrPortIndexComparator PORT_COMP = new SJctrPortIndexComparator();

	public static final int SORT_TYPE_WWN = 1;
	public static final int SORT_TYPE_PORT_ID = 2;
	/**
	 * Bit flags. The default ORs both, so WWN is the primary key and port index the tie-breaker.
	 * Passing SORT_TYPE_PORT_ID alone skips the WWN step.
	 */
	private int sortType = SORT_TYPE_WWN | SORT_TYPE_PORT_ID;

	public SJctrMonPortWWNComparator() {
	}

	public SJctrMonPortWWNComparator(int sortType) {
		this.sortType = sortType;
	}

	public int compare(Object obj0, Object obj1) {
		int result = 0;
		
		if ( (sortType & SORT_TYPE_WWN ) == SORT_TYPE_WWN){
			result = WWN_COMP.compare(getHbaWwn(obj0), getHbaWwn(obj1));
		}
		// The port comparison runs only when the WWN step tied or was skipped, both of which leave
		// result at 0.
		if ( (0 == result) && ((sortType & SORT_TYPE_PORT_ID) == SORT_TYPE_PORT_ID) ){
			result = PORT_COMP.compare(getPortIndex(obj0), getPortIndex(obj1));
		}
		
		return result;
	}

	private SJmoWwn getHbaWwn(Object obj) {
		SJmoWwn value;
		if ( obj instanceof SJctrMonitorPortWWNInfo ){
			SJctrMonitorPortWWNInfo data= (SJctrMonitorPortWWNInfo)obj;
			value = data.getWwn();
		} else if( obj instanceof SJctrErrorColumnData ){
			Object data = ((SJctrErrorColumnData)obj).getKeyObj();
			value = getHbaWwn(data);
		
		}else{
			// Any other type ends here, including a wrapper whose key object is neither supported
			// type once the recursion reaches it.
			throw new ClassCastException(obj.getClass().toString());
		}
		return value;
	}
	private SJmoPortIndex getPortIndex(Object obj) {
		SJmoPortIndex value;
		if ( obj instanceof SJctrMonitorPortWWNInfo ){
			SJctrMonitorPortWWNInfo data= (SJctrMonitorPortWWNInfo)obj;
			value = data.getPortDetail();
		} else if( obj instanceof SJctrErrorColumnData ){
			Object data = ((SJctrErrorColumnData)obj).getKeyObj();
			value = getPortIndex(data);
		}else{
			throw new ClassCastException(obj.getClass().toString());
		}
		return value;
	}
}
