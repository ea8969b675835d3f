/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class OptionPoolData2 implements java.io.Serializable, lanvivan.common.Robj_interface_OptionPoolData2 {

	private static final long serialVersionUID = 1L;

	private int IMaxSubscription;

	private long LErrorCode;

	private long LPoolOptionFlag;

	private short SPoolDepletionThreshold;

	private short SPoolId;

	private short SPoolThreshold;

	private short SPoolThresholdMode;

	private byte byPoolKind;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public short getSPoolId() {
		return SPoolId;
	}

	public void setByPoolKind(byte byPoolKind) {
		this.byPoolKind = byPoolKind;
	}

	public void setIMaxSubscription(int IMaxSubscription) {
		this.IMaxSubscription = IMaxSubscription;
	}

	public void setLErrorCode(long LErrorCode) {
		this.LErrorCode = LErrorCode;
	}

	public void setLPoolOptionFlag(long LPoolOptionFlag) {
		this.LPoolOptionFlag = LPoolOptionFlag;
	}

	public void setSPoolDepletionThreshold(short SPoolDepletionThreshold) {
		this.SPoolDepletionThreshold = SPoolDepletionThreshold;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}

	public void setSPoolThreshold(short SPoolThreshold) {
		this.SPoolThreshold = SPoolThreshold;
	}

	public void setSPoolThresholdMode(short SPoolThresholdMode) {
		this.SPoolThresholdMode = SPoolThresholdMode;
	}
}
