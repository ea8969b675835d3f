/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDgetStatus_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object status;

	public EXDgetStatus_OUT() {
	}

	public EXDgetStatus_OUT(Object status) {
		this.status = status;
	}

	public Object getStatus() {
		return status;
	}

	public void setStatus(Object status) {
		this.status = status;
	}
}
