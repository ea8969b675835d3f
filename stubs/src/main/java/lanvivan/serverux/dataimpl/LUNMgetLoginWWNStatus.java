/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LUNMgetLoginWWNStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private RJiLoginWWN[] objWWN;

	private short sPort;

	public RJiLoginWWN[] getObjWWN() {
		return objWWN;
	}

	public short getSPort() {
		return sPort;
	}

	public void setObjWWN(RJiLoginWWN[] objWWN) {
		this.objWWN = objWWN;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}
}
