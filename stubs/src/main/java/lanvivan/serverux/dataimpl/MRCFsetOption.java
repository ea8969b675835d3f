/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFsetOption implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SFunc;

	private short kind;

	private int optMap;

	public void setKind(short kind) {
		this.kind = kind;
	}

	public void setOptMap(int optMap) {
		this.optMap = optMap;
	}

	public void setSFunc(short SFunc) {
		this.SFunc = SFunc;
	}
}
