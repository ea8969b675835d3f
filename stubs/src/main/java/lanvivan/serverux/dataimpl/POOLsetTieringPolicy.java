/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetTieringPolicy implements java.io.Serializable, lanvivan.common.Robj_interface_POOLsetTieringPolicy {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private int SPolicyId;

	/* the allocation thresholds (percent) stay -1, not given, unless the sender sets them */
	private short ST1Max = -1;

	private short ST1Min = -1;

	private short ST3Max = -1;

	private short ST3Min = -1;

	private String strPolicyName;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public short getSPolicyId() {
		return (short) SPolicyId;
	}

	public void setSPolicyId(int SPolicyId) {
		this.SPolicyId = SPolicyId;
	}

	public void setST1Max(short ST1Max) {
		this.ST1Max = ST1Max;
	}

	public void setST1Min(short ST1Min) {
		this.ST1Min = ST1Min;
	}

	public void setST3Max(short ST3Max) {
		this.ST3Max = ST3Max;
	}

	public void setST3Min(short ST3Min) {
		this.ST3Min = ST3Min;
	}

	public void setStrPolicyName(String strPolicyName) {
		this.strPolicyName = strPolicyName;
	}
}
