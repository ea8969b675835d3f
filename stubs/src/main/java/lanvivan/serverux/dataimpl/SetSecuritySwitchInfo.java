/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetSecuritySwitchInfo implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SPort;

	private byte bySwitchOnOff;

	public byte getBySwitchOnOff() {
		return bySwitchOnOff;
	}

	public void setBySwitchOnOff(byte bySwitchOnOff) {
		this.bySwitchOnOff = bySwitchOnOff;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
