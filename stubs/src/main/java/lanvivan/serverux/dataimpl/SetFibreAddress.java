/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetFibreAddress implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SFibreAddress;

	private short SPort;

	public void setSFibreAddress(short SFibreAddress) {
		this.SFibreAddress = SFibreAddress;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
