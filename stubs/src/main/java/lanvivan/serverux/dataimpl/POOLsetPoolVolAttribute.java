/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLsetPoolVolAttribute implements java.io.Serializable, lanvivan.common.Robj_interface_POOLsetPoolVolAttributeSx {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private short SPoolId;

	private lanvivan.serverux.dataimpl.PoolVolData[] objPoolVolData;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public lanvivan.serverux.dataimpl.PoolVolData[] getObjPoolVolData() {
		return objPoolVolData;
	}

	public void setObjPoolVolData(lanvivan.serverux.dataimpl.PoolVolData[] objPoolVolData) {
		this.objPoolVolData = objPoolVolData;
	}

	public void setSPoolId(short SPoolId) {
		this.SPoolId = SPoolId;
	}
}
