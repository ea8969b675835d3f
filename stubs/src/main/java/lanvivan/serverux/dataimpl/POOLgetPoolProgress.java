/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetPoolProgress implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long LBackEndFmt;

	private short STierRebalancePoolProgress;

	private short STierRebalancePoolStatus;

	private short STierRelocatePoolStatus;

	private short STierShrinkPoolProgress;

	private short STierShrinkPoolStatus;

	public long getLBackEndFmt() {
		return LBackEndFmt;
	}

	public short getSTierRebalancePoolProgress() {
		return STierRebalancePoolProgress;
	}

	public short getSTierRebalancePoolStatus() {
		return STierRebalancePoolStatus;
	}

	public short getSTierRelocatePoolStatus() {
		return STierRelocatePoolStatus;
	}

	public short getSTierShrinkPoolProgress() {
		return STierShrinkPoolProgress;
	}

	public short getSTierShrinkPoolStatus() {
		return STierShrinkPoolStatus;
	}
}
