/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetPathStatus_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object status;

	public EXDgetPathStatus_OUT() {
	}

	public EXDgetPathStatus_OUT(java.lang.Object status) {
		this.status = status;
	}

	public java.lang.Object getStatus() {
		return status;
	}

	public void setStatus(java.lang.Object status) {
		this.status = status;
	}
}
