/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetTiPvolMu implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short mu;

	private int pvol;

	public short getMu() {
		return mu;
	}

	public int getPvol() {
		return pvol;
	}

	public void setMu(short mu) {
		this.mu = mu;
	}
}
