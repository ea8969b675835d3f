/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNSgetWWNList implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_RJiWWN[] objWWN;

	private short sPort;

	public lanvivan.common.Robj_interface_RJiWWN[] getObjWWN() {
		return objWWN;
	}

	public short getSPort() {
		return sPort;
	}

	public void setObjWWN(lanvivan.common.Robj_interface_RJiWWN[] objWWN) {
		this.objWWN = objWWN;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}
}
