/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HORCGetLockID_Output implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object inf;

	public HORCGetLockID_Output() {
	}

	public HORCGetLockID_Output(java.lang.Object inf) {
		this.inf = inf;
	}

	public java.lang.Object getInf() {
		return inf;
	}

	public void setInf(java.lang.Object inf) {
		this.inf = inf;
	}
}
