/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LUNMgetHostReserved_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private LUNMgetHostReserved[] objHostReserved;

	public LUNMgetHostReserved_OUT() {
	}

	public LUNMgetHostReserved_OUT(LUNMgetHostReserved[] objHostReserved) {
		this.objHostReserved = objHostReserved;
	}

	public LUNMgetHostReserved[] getObjHostReserved() {
		return objHostReserved;
	}

	public void setObjHostReserved(LUNMgetHostReserved[] objHostReserved) {
		this.objHostReserved = objHostReserved;
	}
}
