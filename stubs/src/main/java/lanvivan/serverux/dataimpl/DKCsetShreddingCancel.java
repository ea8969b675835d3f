/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DKCsetShreddingCancel implements Serializable, SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int mode;

	public DKCsetShreddingCancel() {
	}

	public DKCsetShreddingCancel(int mode) {
		this.mode = mode;
	}
}
