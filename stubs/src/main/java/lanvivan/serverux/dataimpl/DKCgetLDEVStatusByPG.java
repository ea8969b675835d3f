/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DKCgetLDEVStatusByPG implements Serializable {

	private static final long serialVersionUID = 1L;

	private int byLDEVStatus;

	public int getByLDEVStatus() {
		return byLDEVStatus;
	}

	public void setByLDEVStatus(int byLDEVStatus) {
		this.byLDEVStatus = byLDEVStatus;
	}
}
