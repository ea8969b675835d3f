/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DelLUPath implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short sHostGroup;

	private short sLUN;

	private short sPort;

	public void setSHostGroup(short sHostGroup) {
		this.sHostGroup = sHostGroup;
	}

	public void setSLUN(short sLUN) {
		this.sLUN = sLUN;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public short getSHostGroup() {
		return sHostGroup;
	}

	public short getSLUN() {
		return sLUN;
	}

	public short getSPort() {
		return sPort;
	}
}
