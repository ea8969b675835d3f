/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLInfoDetail5 implements java.io.Serializable, lanvivan.common.Robj_interface_POOLInfoDetail5, lanvivan.common.Robj_interface_POOLInfoDetailSx {

	private static final long serialVersionUID = 1L;

	private long LPoolStatus;

	private int LShrinkError;

	private short SPoolId;

	private byte byShrinkProgress;

	private byte byShrinkResult;

	public byte getByShrinkProgress() {
		return byShrinkProgress;
	}

	public byte getByShrinkResult() {
		return byShrinkResult;
	}

	public long getLPoolStatus() {
		return LPoolStatus;
	}

	public int getLShrinkError() {
		return LShrinkError;
	}

	public short getSPoolId() {
		return SPoolId;
	}
}
