/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDLDEVInfoDetail implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private long lLDEVLBASize;

	private short ownership;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private int sSID;

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public long getLLDEVLBASize() {
		return lLDEVLBASize;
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

	public int getSSID() {
		return sSID;
	}

	public void setLDEVIndex(short ldkc, short cu, short ldev) {
		this.sLDKC = ldkc;
		this.sCU = cu;
		this.sLDEV = ldev;
	}

	public void setLLDEVLBASize(long lLDEVLBASize) {
		this.lLDEVLBASize = lLDEVLBASize;
	}

	public void setOwnership(short ownership) {
		this.ownership = ownership;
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

	public void setSSID(int sSID) {
		this.sSID = sSID;
	}

	public short getOwnership() {
		return ownership;
	}
}
