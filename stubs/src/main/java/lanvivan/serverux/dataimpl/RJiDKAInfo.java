/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiDKAInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SID;

	private String strLocation;

	public short getSID() {
		return SID;
	}

	public String getStrLocation() {
		return strLocation;
	}
}
