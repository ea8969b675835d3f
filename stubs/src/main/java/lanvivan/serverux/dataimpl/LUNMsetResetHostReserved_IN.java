/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMsetResetHostReserved_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private LUNMsetResetHostReserved[] objResetHostReserved;

	private short sPort;

	public void setObjResetHostReserved(LUNMsetResetHostReserved[] objResetHostReserved) {
		this.objResetHostReserved = objResetHostReserved;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public LUNMsetResetHostReserved[] getObjResetHostReserved() {
		return objResetHostReserved;
	}

	public short getSPort() {
		return sPort;
	}
}
