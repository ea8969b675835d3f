/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetAOUVolProgress implements java.io.Serializable, lanvivan.common.Robj_interface_POOLgetAOUVolProgress {

	private static final long serialVersionUID = 1L;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	private short STierRebalanceAOUVolProgress;

	private short STierRebalanceAOUVolStatus;

	private short STierRelocateAOUVolProgress;

	private short STierRelocateAOUVolStatus;

	private short STierShrinkAOUVolProgress;

	private short STierShrinkAOUVolStatus;

	private short STierZPRAOUVolProgress;

	private short STierZPRAOUVolStatus;

	public short getSCU() {
		return SCU;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public short getSTierRebalanceAOUVolProgress() {
		return STierRebalanceAOUVolProgress;
	}

	public short getSTierRebalanceAOUVolStatus() {
		return STierRebalanceAOUVolStatus;
	}

	public short getSTierRelocateAOUVolProgress() {
		return STierRelocateAOUVolProgress;
	}

	public short getSTierRelocateAOUVolStatus() {
		return STierRelocateAOUVolStatus;
	}

	public short getSTierShrinkAOUVolProgress() {
		return STierShrinkAOUVolProgress;
	}

	public short getSTierShrinkAOUVolStatus() {
		return STierShrinkAOUVolStatus;
	}

	public short getSTierZPRAOUVolProgress() {
		return STierZPRAOUVolProgress;
	}

	public short getSTierZPRAOUVolStatus() {
		return STierZPRAOUVolStatus;
	}
}
