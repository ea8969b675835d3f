/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PoolVolData implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private short SCU;

	private Short SExtLDEVAttribute;

	private short SLDEV;

	private short SLDKC;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public short getSCU() {
		return SCU;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public void setSCU(short SCU) {
		this.SCU = SCU;
	}

	public void setSExtLDEVAttribute(Short SExtLDEVAttribute) {
		this.SExtLDEVAttribute = SExtLDEVAttribute;
	}

	public void setSExtLDEVAttribute(short SExtLDEVAttribute) {
		this.SExtLDEVAttribute = SExtLDEVAttribute;
	}

	public void setSLDEV(short SLDEV) {
		this.SLDEV = SLDEV;
	}

	public void setSLDKC(short SLDKC) {
		this.SLDKC = SLDKC;
	}
}
