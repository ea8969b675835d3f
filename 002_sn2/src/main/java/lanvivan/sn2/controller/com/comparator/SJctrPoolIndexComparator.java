/*
 * Orders pool entries by numeric pool ID. The ID is taken from an SJmoPoolIndex directly, or after
 * unwrapping SJctrErrorColumnData or SJctrPoolError through recursive getValue calls.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

public class SJctrPoolIndexComparator implements Comparator<Object> {

	public int compare(Object obj0, Object obj1) {
		return getValue(obj0) - getValue(obj1);
	}

	private int getValue(Object obj) {

		int poolId;
		if (obj instanceof SJmoPoolIndex) {
			poolId = ((SJmoPoolIndex) obj).getPoolId();
		} else if (obj instanceof SJctrErrorColumnData) {
			Object data = ((SJctrErrorColumnData) obj).getKeyObj();
			poolId = getValue(data);
		} else if (obj instanceof SJctrPoolError) {

			// The key data of a pool error is resolved again, so it must itself be one of the
			// accepted types or the call ends in ClassCastException.
			poolId = getValue(((SJctrPoolError) obj).getkeyData());
		} else {
			throw new ClassCastException(obj.getClass().toString());
		}
		return poolId;
	}
}
