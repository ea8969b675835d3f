/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGsetHostGroup implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SHostGroupId;

	private short SPort;

	public short getSHostGroupId() {
		return SHostGroupId;
	}

	public short getSPort() {
		return SPort;
	}

	public void setSHostGroupId(short SHostGroupId) {
		this.SHostGroupId = SHostGroupId;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
