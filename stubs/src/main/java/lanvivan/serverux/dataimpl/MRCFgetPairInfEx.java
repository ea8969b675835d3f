/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetPairInfEx implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	private short SStatOpt;

	private short copyPace;

	private short hideMode;

	private int kind;

	private short muNum;

	private short pairStatus;

	private short splitGrp;

	private short writeHist;

	public short getCopyPace() {
		return copyPace;
	}

	public short getHideMode() {
		return hideMode;
	}

	public int getKind() {
		return kind;
	}

	public short getMuNum() {
		return muNum;
	}

	public short getPairStatus() {
		return pairStatus;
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

	public short getSStatOpt() {
		return SStatOpt;
	}

	public short getSplitGrp() {
		return splitGrp;
	}

	public short getWriteHist() {
		return writeHist;
	}
}
