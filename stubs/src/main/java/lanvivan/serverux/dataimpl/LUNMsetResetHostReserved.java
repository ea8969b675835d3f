/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMsetResetHostReserved implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int lErrorCode;

	private short sHostGroupId;

	private short sLUN;

	public int getLErrorCode() {
		return lErrorCode;
	}

	public void setSHostGroupId(short arg0) {
		this.sHostGroupId = arg0;
	}

	public void setSLUN(short arg0) {
		this.sLUN = arg0;
	}
}
