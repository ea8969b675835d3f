/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class BASEgetDkcLockList implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public int iResourceId;

	private java.util.Date lockTime;

	private java.lang.String strUsername;

	public int getIResourceId() {
		return iResourceId;
	}

	public java.util.Date getLockTime() {
		return lockTime;
	}

	public java.lang.String getStrUsername() {
		return strUsername;
	}

	public void setLockTime(java.util.Date lockTime) {
		this.lockTime = lockTime;
	}

	public void setStrUsername(java.lang.String strUsername) {
		this.strUsername = strUsername;
	}
}
