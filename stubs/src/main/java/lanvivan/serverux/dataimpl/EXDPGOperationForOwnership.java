/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDPGOperationForOwnership implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int result;

	private byte userMPBladeID;

	public int getResult() {
		return result;
	}

	public void setPGIndex(int arg0, int arg1) {
	}

	public void setUserMPBladeID(byte arg0) {
		this.userMPBladeID = arg0;
	}
}
