/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class LUNMsetUUID implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte byHostMode;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private String strUUID;

	public void setByHostMode(byte byHostMode) {
		this.byHostMode = byHostMode;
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

	public void setStrUUID(String strUUID) {
		this.strUUID = strUUID;
	}

	public byte getByHostMode() {
		return byHostMode;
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

	public String getStrUUID() {
		return strUUID;
	}
}
