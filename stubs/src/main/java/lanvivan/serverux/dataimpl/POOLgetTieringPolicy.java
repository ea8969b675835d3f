/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetTieringPolicy implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IPolicyId;

	private short ST1Max;

	private short ST1Min;

	private short ST3Max;

	private short ST3Min;

	private String policyName;

	private String strPolicyName;

	public int getIPolicyId() {
		return IPolicyId;
	}

	public String getPolicyName() {
		return policyName;
	}

	public short getST1Max() {
		return ST1Max;
	}

	public short getST1Min() {
		return ST1Min;
	}

	public short getST3Max() {
		return ST3Max;
	}

	public short getST3Min() {
		return ST3Min;
	}

	public String getStrPolicyName() {
		return strPolicyName;
	}
}
