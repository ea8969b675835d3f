/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDExternalStatus implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int principalStatus;

	private int status;

	public void clearStatus() {
	}

	public int getPrincipalStatus() {
		return principalStatus;
	}

	public void setStatus(int arg0) {
		this.status = arg0;
	}
}
