/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLIndex implements java.io.Serializable, lanvivan.common.Robj_interface_POOLIndex {

	private static final long serialVersionUID = 1L;

	private short SPoolId;

	public short getSPoolId() {
		return SPoolId;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}
}
