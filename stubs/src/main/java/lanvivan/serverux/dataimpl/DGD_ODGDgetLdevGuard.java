/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DGD_ODGDgetLdevGuard implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte byLdevGuardStatus;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	public byte getByLdevGuardStatus() {
		return byLdevGuardStatus;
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

	public void setByLdevGuardStatus(byte byLdevGuardStatus) {
		this.byLdevGuardStatus = byLdevGuardStatus;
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
