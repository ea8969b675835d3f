/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetAllocationOptionData implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private int LFullAllocationFlag;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	private short SPoolId;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public void setLFullAllocationFlag(int LFullAllocationFlag) {
		this.LFullAllocationFlag = LFullAllocationFlag;
	}

	public void setSCU(short SCU) {
		this.SCU = SCU;
	}

	public void setSLDEV(short SLDEV) {
		this.SLDEV = SLDEV;
	}

	public void setSLDKC(short SLDKC) {
		this.SLDKC = SLDKC;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}
}
