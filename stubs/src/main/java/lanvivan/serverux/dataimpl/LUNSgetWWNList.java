/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_RJiWWN;

public class LUNSgetWWNList implements Serializable {

	private static final long serialVersionUID = 1L;

	private Robj_interface_RJiWWN[] objWWN;

	private short sPort;

	public Robj_interface_RJiWWN[] getObjWWN() {
		return objWWN;
	}

	public short getSPort() {
		return sPort;
	}

	public void setObjWWN(Robj_interface_RJiWWN[] objWWN) {
		this.objWWN = objWWN;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}
}
