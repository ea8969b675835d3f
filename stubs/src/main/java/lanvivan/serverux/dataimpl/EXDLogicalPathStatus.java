/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDLogicalPathStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private int lun;

	private int status;

	public EXDLogicalPathStatus() {
	}

	public EXDLogicalPathStatus(int status, int lun) {
		this.status = status;
		this.lun = lun;
	}

	public int getLun() {
		return lun;
	}

	public int getStatus() {
		return status;
	}

	public void setLun(int lun) {
		this.lun = lun;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
