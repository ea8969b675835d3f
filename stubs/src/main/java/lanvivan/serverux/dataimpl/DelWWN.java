/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DelWWN implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_RJiWWN[] objWWN;

	private short sHostgroupID;

	private short sPort;

	public void setObjWWN(lanvivan.common.Robj_interface_RJiWWN[] arg0) {
		this.objWWN = arg0;
	}

	public void setSHostgroupID(short arg0) {
		this.sHostgroupID = arg0;
	}

	public void setSPort(short arg0) {
		this.sPort = arg0;
	}
}
