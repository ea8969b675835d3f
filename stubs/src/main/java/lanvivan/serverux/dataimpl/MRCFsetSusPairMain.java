/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetSusPairMain implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SFunc;

	private short kind;

	private lanvivan.serverux.dataimpl.MRCFsetSuspendPair[] suspendPair;

	public void setKind(short kind) {
		this.kind = kind;
	}

	public void setSFunc(short SFunc) {
		this.SFunc = SFunc;
	}

	public void setSuspendPair(lanvivan.serverux.dataimpl.MRCFsetSuspendPair[] suspendPair) {
		this.suspendPair = suspendPair;
	}
}
