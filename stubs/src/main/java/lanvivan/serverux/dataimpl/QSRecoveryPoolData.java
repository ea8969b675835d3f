/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class QSRecoveryPoolData implements java.io.Serializable, lanvivan.common.Robj_interface_QSRecoveryPoolData {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private short SPoolId;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public short getSPoolId() {
		return SPoolId;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}
}
