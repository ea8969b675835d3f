/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LUNMsetResetHostReserved_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private LUNMsetResetHostReserved[] objResetHostReserved;

	public LUNMsetResetHostReserved_OUT() {
	}

	public LUNMsetResetHostReserved_OUT(LUNMsetResetHostReserved[] objResetHostReserved) {
		this.objResetHostReserved = objResetHostReserved;
	}

	public LUNMsetResetHostReserved[] getObjResetHostReserved() {
		return objResetHostReserved;
	}

	public void setObjResetHostReserved(LUNMsetResetHostReserved[] objResetHostReserved) {
		this.objResetHostReserved = objResetHostReserved;
	}
}
