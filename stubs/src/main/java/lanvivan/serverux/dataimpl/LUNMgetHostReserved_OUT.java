/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMgetHostReserved_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.LUNMgetHostReserved[] objHostReserved;

	public LUNMgetHostReserved_OUT() {
	}

	public LUNMgetHostReserved_OUT(lanvivan.serverux.dataimpl.LUNMgetHostReserved[] objHostReserved) {
		this.objHostReserved = objHostReserved;
	}

	public lanvivan.serverux.dataimpl.LUNMgetHostReserved[] getObjHostReserved() {
		return objHostReserved;
	}

	public void setObjHostReserved(lanvivan.serverux.dataimpl.LUNMgetHostReserved[] objHostReserved) {
		this.objHostReserved = objHostReserved;
	}
}
