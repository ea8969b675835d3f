/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiDKAInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int SID;

	private String strLocation;

	public int getSID() {
		return SID;
	}

	public String getStrLocation() {
		return strLocation;
	}
}
