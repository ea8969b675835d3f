/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetTIPVolProgress implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	private short STierRebalanceTIPVolProgress;

	private short STierRebalanceTIPVolStatus;

	private short STierShrinkTIPVolProgress;

	private short STierShrinkTIPVolStatus;

	public short getSCU() {
		return SCU;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public short getSTierRebalanceTIPVolProgress() {
		return STierRebalanceTIPVolProgress;
	}

	public short getSTierRebalanceTIPVolStatus() {
		return STierRebalanceTIPVolStatus;
	}

	public short getSTierShrinkTIPVolProgress() {
		return STierShrinkTIPVolProgress;
	}

	public short getSTierShrinkTIPVolStatus() {
		return STierShrinkTIPVolStatus;
	}
}
