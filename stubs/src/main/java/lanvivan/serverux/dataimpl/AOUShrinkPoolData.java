/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class AOUShrinkPoolData implements java.io.Serializable, lanvivan.common.Robj_interface_AOUShrinkPoolData {

	private static final long serialVersionUID = 1L;

	private int lErrorCode;

	private lanvivan.common.Robj_interface_QSPoolVolData[] objPoolVolData;

	private short sPoolId;

	public int getLErrorCode() {
		return lErrorCode;
	}

	public lanvivan.common.Robj_interface_QSPoolVolData[] getObjPoolVolData() {
		return objPoolVolData;
	}

	public short getSPoolId() {
		return sPoolId;
	}

	public void setObjPoolVolData(lanvivan.common.Robj_interface_QSPoolVolData[] objPoolVolData) {
		this.objPoolVolData = objPoolVolData;
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}

	public void setLErrorCode(int lErrorCode) {
		this.lErrorCode = lErrorCode;
	}
}
