/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGIndex implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int rsgId;

	public int getRsgId() {
		return rsgId;
	}

	public void setRsgId(int rsgId) {
		this.rsgId = rsgId;
	}
}
