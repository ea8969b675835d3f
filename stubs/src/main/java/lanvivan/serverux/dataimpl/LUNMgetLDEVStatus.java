/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_LUNMgetLDEVStatus;

public class LUNMgetLDEVStatus implements Serializable, Robj_interface_LUNMgetLDEVStatus {

	private static final long serialVersionUID = 1L;

	private byte lDEVStatus;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	public byte getLDEVStatus() {
		return lDEVStatus;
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

	public void setLDEVStatus(byte lDEVStatus) {
		this.lDEVStatus = lDEVStatus;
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
