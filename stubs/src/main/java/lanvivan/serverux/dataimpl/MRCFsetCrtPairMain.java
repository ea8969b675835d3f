/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetCrtPairMain implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SFunc;

	private short copyPace;

	private lanvivan.serverux.dataimpl.MRCFsetCreatePair[] createPair;

	private short kind;

	public void setCopyPace(short copyPace) {
		this.copyPace = copyPace;
	}

	public void setCreatePair(lanvivan.serverux.dataimpl.MRCFsetCreatePair[] createPair) {
		this.createPair = createPair;
	}

	public void setKind(short kind) {
		this.kind = kind;
	}

	public void setSFunc(short SFunc) {
		this.SFunc = SFunc;
	}
}
