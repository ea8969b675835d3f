/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetLUNSDelDKCWWN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SHostgroupID;

	private short SPort;

	private lanvivan.common.Robj_interface_RJiWWN[] objWWN;

	public void setObjWWN(lanvivan.common.Robj_interface_RJiWWN[] objWWN) {
		this.objWWN = objWWN;
	}

	public void setSHostgroupID(short SHostgroupID) {
		this.SHostgroupID = SHostgroupID;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
