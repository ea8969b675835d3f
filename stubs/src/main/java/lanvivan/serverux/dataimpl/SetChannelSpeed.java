/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetChannelSpeed implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SPort;

	public short sChannelSpeed;

	public void setSChannelSpeed(byte sChannelSpeed) {
		this.sChannelSpeed = sChannelSpeed;
	}

	public void setSChannelSpeed(short sChannelSpeed) {
		this.sChannelSpeed = sChannelSpeed;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
