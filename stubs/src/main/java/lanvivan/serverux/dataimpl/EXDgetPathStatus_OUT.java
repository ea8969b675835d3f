/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDgetPathStatus_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object status;

	public EXDgetPathStatus_OUT() {
	}

	public EXDgetPathStatus_OUT(Object status) {
		this.status = status;
	}

	public Object getStatus() {
		return status;
	}

	public void setStatus(Object status) {
		this.status = status;
	}
}
