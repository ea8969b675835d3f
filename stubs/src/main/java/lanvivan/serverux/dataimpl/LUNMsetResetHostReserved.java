/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LUNMsetResetHostReserved implements Serializable {

	private static final long serialVersionUID = 1L;

	private int lErrorCode;

	private short sHostGroupId;

	private short sLUN;

	public int getLErrorCode() {
		return lErrorCode;
	}

	public void setSHostGroupId(short sHostGroupId) {
		this.sHostGroupId = sHostGroupId;
	}

	public void setSLUN(short sLUN) {
		this.sLUN = sLUN;
	}

	public void setLErrorCode(int lErrorCode) {
		this.lErrorCode = lErrorCode;
	}

	public short getSHostGroupId() {
		return sHostGroupId;
	}

	public short getSLUN() {
		return sLUN;
	}
}
