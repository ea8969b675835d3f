/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetAllocationOptionData implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private int LFullAllocationFlag;

	private short SPoolId;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public void setLFullAllocationFlag(int LFullAllocationFlag) {
		this.LFullAllocationFlag = LFullAllocationFlag;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}
}
