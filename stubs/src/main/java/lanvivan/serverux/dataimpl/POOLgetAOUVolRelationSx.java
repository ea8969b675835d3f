/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetAOUVolRelationSx implements java.io.Serializable, lanvivan.common.Robj_interface_POOLgetAOUVolRelationSx {

	private static final long serialVersionUID = 1L;

	private short SPoolId;

	private short SThreshold;

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}

	public void setSThreshold(short SThreshold) {
		this.SThreshold = SThreshold;
	}
}
