/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDAddVolumeForQS2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private short emulationType;

	private long lLDEVLBASize;

	private short ownership;

	private short sCLPR;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private int sSID;

	private boolean t10pi;

	public void setEmulationType(short emulationType) {
		this.emulationType = emulationType;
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

	public void setSCLPR(short sCLPR) {
		this.sCLPR = sCLPR;
	}

	public void setSSID(int sSID) {
		this.sSID = sSID;
	}

	public void setT10pi(boolean t10pi) {
		this.t10pi = t10pi;
	}

	public short getEmulationType() {
		return emulationType;
	}

	public long getLLDEVLBASize() {
		return lLDEVLBASize;
	}

	public short getOwnership() {
		return ownership;
	}

	public short getSCLPR() {
		return sCLPR;
	}

	public int getSSID() {
		return sSID;
	}

	public boolean isT10pi() {
		return t10pi;
	}
}
