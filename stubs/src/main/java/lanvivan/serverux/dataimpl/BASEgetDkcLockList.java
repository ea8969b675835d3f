/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.Date;

public class BASEgetDkcLockList implements Serializable {

	private static final long serialVersionUID = 1L;

	public int iResourceId;

	private Date lockTime;

	private String strUsername;

	public int getIResourceId() {
		return iResourceId;
	}

	public Date getLockTime() {
		return lockTime;
	}

	public String getStrUsername() {
		return strUsername;
	}

	public void setLockTime(Date lockTime) {
		this.lockTime = lockTime;
	}

	public void setStrUsername(String strUsername) {
		this.strUsername = strUsername;
	}
}
