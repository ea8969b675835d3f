/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_AOUShrinkPoolData;
import lanvivan.common.Robj_interface_QSPoolVolData;

public class AOUShrinkPoolData implements Serializable, Robj_interface_AOUShrinkPoolData {

	private static final long serialVersionUID = 1L;

	private int lErrorCode;

	private Robj_interface_QSPoolVolData[] objPoolVolData;

	private short sPoolId;

	public int getLErrorCode() {
		return lErrorCode;
	}

	public Robj_interface_QSPoolVolData[] getObjPoolVolData() {
		return objPoolVolData;
	}

	public short getSPoolId() {
		return sPoolId;
	}

	public void setObjPoolVolData(Robj_interface_QSPoolVolData[] objPoolVolData) {
		this.objPoolVolData = objPoolVolData;
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}

	public void setLErrorCode(int lErrorCode) {
		this.lErrorCode = lErrorCode;
	}
}
