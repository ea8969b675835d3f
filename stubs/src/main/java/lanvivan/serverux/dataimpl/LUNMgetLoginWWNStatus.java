/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMgetLoginWWNStatus implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiLoginWWN[] objWWN;

	private short sPort;

	public lanvivan.serverux.dataimpl.RJiLoginWWN[] getObjWWN() {
		return objWWN;
	}

	public short getSPort() {
		return sPort;
	}

	public void setObjWWN(lanvivan.serverux.dataimpl.RJiLoginWWN[] objWWN) {
		this.objWWN = objWWN;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}
}
