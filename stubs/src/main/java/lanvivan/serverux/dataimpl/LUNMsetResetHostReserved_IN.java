/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMsetResetHostReserved_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.LUNMsetResetHostReserved[] objResetHostReserved;

	private short sPort;

	public void setObjResetHostReserved(lanvivan.serverux.dataimpl.LUNMsetResetHostReserved[] objResetHostReserved) {
		this.objResetHostReserved = objResetHostReserved;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public lanvivan.serverux.dataimpl.LUNMsetResetHostReserved[] getObjResetHostReserved() {
		return objResetHostReserved;
	}

	public short getSPort() {
		return sPort;
	}
}
