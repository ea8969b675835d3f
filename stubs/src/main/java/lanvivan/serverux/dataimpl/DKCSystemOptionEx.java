/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.BitSet;

public class DKCSystemOptionEx implements Serializable {

	private static final long serialVersionUID = 1L;

	private BitSet bitSnSysOpt;

	private BitSet bitSysOpt;

	private int sysOptKind;

	public BitSet getBitSnSysOpt() {
		return bitSnSysOpt;
	}

	public BitSet getBitSysOpt() {
		return bitSysOpt;
	}

	public void setBitSnSysOpt(BitSet bitSnSysOpt) {
		this.bitSnSysOpt = bitSnSysOpt;
	}

	public void setSysOptKind(int sysOptKind) {
		this.sysOptKind = sysOptKind;
	}

	public void setBitSysOpt(BitSet bitSysOpt) {
		this.bitSysOpt = bitSysOpt;
	}

	public int getSysOptKind() {
		return sysOptKind;
	}
}
