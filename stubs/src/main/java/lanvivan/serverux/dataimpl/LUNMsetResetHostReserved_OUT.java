/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMsetResetHostReserved_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.LUNMsetResetHostReserved[] objResetHostReserved;

	public LUNMsetResetHostReserved_OUT() {
	}

	public LUNMsetResetHostReserved_OUT(lanvivan.serverux.dataimpl.LUNMsetResetHostReserved[] objResetHostReserved) {
		this.objResetHostReserved = objResetHostReserved;
	}

	public lanvivan.serverux.dataimpl.LUNMsetResetHostReserved[] getObjResetHostReserved() {
		return objResetHostReserved;
	}

	public void setObjResetHostReserved(lanvivan.serverux.dataimpl.LUNMsetResetHostReserved[] objResetHostReserved) {
		this.objResetHostReserved = objResetHostReserved;
	}
}
