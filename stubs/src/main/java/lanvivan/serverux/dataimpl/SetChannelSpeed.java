/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetChannelSpeed implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SChannelSpeed;

	private short SPort;

	public short sChannelSpeed;

	public void setSChannelSpeed(byte SChannelSpeed) {
		this.SChannelSpeed = SChannelSpeed;
	}

	public void setSChannelSpeed(short SChannelSpeed) {
		this.SChannelSpeed = SChannelSpeed;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
