/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetDelPairMain implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SFunc;

	private lanvivan.serverux.dataimpl.MRCFsetDelPair[] deletePair;

	private short kind;

	public void setDeletePair(lanvivan.serverux.dataimpl.MRCFsetDelPair[] deletePair) {
		this.deletePair = deletePair;
	}

	public void setKind(short kind) {
		this.kind = kind;
	}

	public void setSFunc(short SFunc) {
		this.SFunc = SFunc;
	}
}
