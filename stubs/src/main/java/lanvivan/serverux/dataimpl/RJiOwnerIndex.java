/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiOwnerIndex implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private byte IMPBladeID;

	public void setIMPBladeID(byte IMPBladeID) {
		this.IMPBladeID = IMPBladeID;
	}

	public void setLDEVIndex(short p0, short p1, short p2) {
		return null;
	}
}
