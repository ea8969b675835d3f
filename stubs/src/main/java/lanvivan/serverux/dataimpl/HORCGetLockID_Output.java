/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HORCGetLockID_Output implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object inf;

	public HORCGetLockID_Output() {
	}

	public HORCGetLockID_Output(Object inf) {
		this.inf = inf;
	}

	public Object getInf() {
		return inf;
	}

	public void setInf(Object inf) {
		this.inf = inf;
	}
}
