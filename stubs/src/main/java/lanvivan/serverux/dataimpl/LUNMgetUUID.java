/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LUNMgetUUID implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean bBinary;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private String strUuid;

	public boolean getBBinary() {
		return bBinary;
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

	public String getStrUuid() {
		return strUuid;
	}

	public void setBBinary(boolean bBinary) {
		this.bBinary = bBinary;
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

	public void setStrUuid(String strUuid) {
		this.strUuid = strUuid;
	}
}
