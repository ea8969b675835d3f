/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DelWWN implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_RJiWWN[] objWWN;

	private short sHostgroupID;

	private short sPort;

	public void setObjWWN(lanvivan.common.Robj_interface_RJiWWN[] objWWN) {
		this.objWWN = objWWN;
	}

	public void setSHostgroupID(short sHostgroupID) {
		this.sHostgroupID = sHostgroupID;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public lanvivan.common.Robj_interface_RJiWWN[] getObjWWN() {
		return objWWN;
	}

	public short getSHostgroupID() {
		return sHostgroupID;
	}

	public short getSPort() {
		return sPort;
	}
}
