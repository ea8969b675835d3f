/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Only the port, host group and LUN have setters here. The CU, LDEV, LDKC and access-state getters
 * return zero unless the object was deserialized.
 */
public class RJiLUPathIndex implements java.io.Serializable, lanvivan.common.Robj_interface_RJiLUPathIndex {

	private static final long serialVersionUID = 1L;

	private short SCU;

	private short SHostGroup;

	private short SLDEV;

	private short SLDKC;

	private short SLUN;

	private short SPort;

	private byte byAsymmetricAccessState;

	public byte getByAsymmetricAccessState() {
		return byAsymmetricAccessState;
	}

	public short getSCU() {
		return SCU;
	}

	public short getSHostGroup() {
		return SHostGroup;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public short getSLUN() {
		return SLUN;
	}

	public short getSPort() {
		return SPort;
	}

	public void setSHostGroup(short SHostGroup) {
		this.SHostGroup = SHostGroup;
	}

	public void setSLUN(short SLUN) {
		this.SLUN = SLUN;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
