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

	public void setBitSnSysOpt(java.util.BitSet arg0) {
		this.bitSnSysOpt = arg0;
	}

	public void setSysOptKind(int arg0) {
		this.sysOptKind = arg0;
	}
}
