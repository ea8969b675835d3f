/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_AouVolTierInfo;

public class AouVolTierInfo implements Serializable, Robj_interface_AouVolTierInfo {

	private static final long serialVersionUID = 1L;

	private long lTierRangeDelta;

	private long lTierRangeValue;

	private long lUseTier;

	public long getLTierRangeDelta() {
		return lTierRangeDelta;
	}

	public long getLTierRangeValue() {
		return lTierRangeValue;
	}

	public long getLUseTier() {
		return lUseTier;
	}

	public void setLTierRangeDelta(long lTierRangeDelta) {
		this.lTierRangeDelta = lTierRangeDelta;
	}

	public void setLTierRangeValue(long lTierRangeValue) {
		this.lTierRangeValue = lTierRangeValue;
	}

	public void setLUseTier(long lUseTier) {
		this.lUseTier = lUseTier;
	}
}
