/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetSptPairMain implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SFunc;

	private short STarget;

	private short copyPace;

	private short kind;

	private lanvivan.serverux.dataimpl.MRCFsetSplitPair[] splitPair;

	private short splitType;

	public void setCopyPace(short copyPace) {
		this.copyPace = copyPace;
	}

	public void setKind(short kind) {
		this.kind = kind;
	}

	public void setSFunc(short SFunc) {
		this.SFunc = SFunc;
	}

	public void setSTarget(short STarget) {
		this.STarget = STarget;
	}

	public void setSplitPair(lanvivan.serverux.dataimpl.MRCFsetSplitPair[] splitPair) {
		this.splitPair = splitPair;
	}

	public void setSplitType(short splitType) {
		this.splitType = splitType;
	}
}
