/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetLaneAOUVolData implements java.io.Serializable, lanvivan.common.Robj_interface_POOLsetLaneAOUVolData {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	/** -1 (the default), and so for the tier level and relocation priority: a setting the sender leaves unset */
	private short SNewPageAssignmentTier = -1;

	private short SPoolId;

	private short SRelocationPriority = -1;

	private short STierLevel = -1;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public short getSCU() {
		return SCU;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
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

	public void setSNewPageAssignmentTier(short SNewPageAssignmentTier) {
		this.SNewPageAssignmentTier = SNewPageAssignmentTier;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}

	public void setSRelocationPriority(short SRelocationPriority) {
		this.SRelocationPriority = SRelocationPriority;
	}

	public void setSTierLevel(short STierLevel) {
		this.STierLevel = STierLevel;
	}
}
