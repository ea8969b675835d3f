/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCSystemOptionEx implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.BitSet bitSnSysOpt;

	private java.util.BitSet bitSysOpt;

	private int sysOptKind;

	public java.util.BitSet getBitSnSysOpt() {
		return bitSnSysOpt;
	}

	public java.util.BitSet getBitSysOpt() {
		return bitSysOpt;
	}

	public void setBitSnSysOpt(java.util.BitSet bitSnSysOpt) {
		this.bitSnSysOpt = bitSnSysOpt;
	}

	public void setSysOptKind(int sysOptKind) {
		this.sysOptKind = sysOptKind;
	}

	public void setBitSysOpt(java.util.BitSet bitSysOpt) {
		this.bitSysOpt = bitSysOpt;
	}

	public int getSysOptKind() {
		return sysOptKind;
	}
}
