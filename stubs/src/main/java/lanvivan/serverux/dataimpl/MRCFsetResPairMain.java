/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetResPairMain implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SFunc;

	private short copyPace;

	private short kind;

	private lanvivan.serverux.dataimpl.MRCFsetResyncPair[] resyncPair;

	private short resyncType;

	public void setCopyPace(short copyPace) {
		this.copyPace = copyPace;
	}

	public void setKind(short kind) {
		this.kind = kind;
	}

	public void setResyncPair(lanvivan.serverux.dataimpl.MRCFsetResyncPair[] resyncPair) {
		this.resyncPair = resyncPair;
	}

	public void setResyncType(short resyncType) {
		this.resyncType = resyncType;
	}

	public void setSFunc(short SFunc) {
		this.SFunc = SFunc;
	}
}
