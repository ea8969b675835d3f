/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCsetShreddingCancel implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int arg0;

	public DKCsetShreddingCancel() {
	}

	public DKCsetShreddingCancel(int arg0) {
		this.arg0 = arg0;
	}
}
