/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDPhysicalPathStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private int status;

	public EXDPhysicalPathStatus() {
	}

	public EXDPhysicalPathStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
