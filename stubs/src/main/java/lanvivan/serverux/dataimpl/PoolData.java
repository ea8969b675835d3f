/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PoolData implements java.io.Serializable, lanvivan.common.Robj_interface_PoolData {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private short SPoolId;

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

	public void setLErrorCode(int LErrorCode) {
		this.LErrorCode = LErrorCode;
	}

	public void setLErrorCode(long LErrorCode) {
		this.LErrorCode = LErrorCode;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}
}
