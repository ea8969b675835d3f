/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetPbTSMOptionAOUVolData implements java.io.Serializable, lanvivan.common.Robj_interface_POOLsetPbTSMOptionAOUVolData {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	private short SPbTSMControlFlag;

	private short SPoolId;

	private short SUseTier;

	public long getLErrorCode() {
		return LErrorCode;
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

	public void setSPbTSMControlFlag(short SPbTSMControlFlag) {
		this.SPbTSMControlFlag = SPbTSMControlFlag;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}

	public void setSUseTier(short SUseTier) {
		this.SUseTier = SUseTier;
	}
}
