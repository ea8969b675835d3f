/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class LUNMgetHostReserved_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short sPort;

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public short getSPort() {
		return sPort;
	}
}
