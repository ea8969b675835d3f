/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DKCgetLDEVSecurityInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte byLdevSecurity;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	public byte getByLdevSecurity() {
		return byLdevSecurity;
	}

	public short getSCU() {
		return sCU;
	}

	public short getSLDEV() {
		return sLDEV;
	}

	public short getSLDKC() {
		return sLDKC;
	}

	public void setByLdevSecurity(byte byLdevSecurity) {
		this.byLdevSecurity = byLdevSecurity;
	}

	public void setSCU(short sCU) {
		this.sCU = sCU;
	}

	public void setSLDEV(short sLDEV) {
		this.sLDEV = sLDEV;
	}

	public void setSLDKC(short sLDKC) {
		this.sLDKC = sLDKC;
	}
}
