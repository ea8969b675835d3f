/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiWWN;

public class DelWWN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private Robj_interface_RJiWWN[] objWWN;

	private short sHostgroupID;

	private short sPort;

	public void setObjWWN(Robj_interface_RJiWWN[] objWWN) {
		this.objWWN = objWWN;
	}

	public void setSHostgroupID(short sHostgroupID) {
		this.sHostgroupID = sHostgroupID;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public Robj_interface_RJiWWN[] getObjWWN() {
		return objWWN;
	}

	public short getSHostgroupID() {
		return sHostgroupID;
	}

	public short getSPort() {
		return sPort;
	}
}
