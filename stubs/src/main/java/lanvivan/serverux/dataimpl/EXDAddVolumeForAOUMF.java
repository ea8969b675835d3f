/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDAddVolumeForAOUMF implements Serializable {

	private static final long serialVersionUID = 1L;

	private int emulationType;

	private boolean fullAllocationMode;

	private long lLDEVLBASize;

	private short ownership;

	private int poolID;

	private short sCLPR;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private int sSID;

	private boolean tSEAttribute;

	private short threshold;

	public void setEmulationType(int emulationType) {
		this.emulationType = emulationType;
	}

	public void setFullAllocationMode(boolean fullAllocationMode) {
		this.fullAllocationMode = fullAllocationMode;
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

	public void setPoolID(int poolID) {
		this.poolID = poolID;
	}

	public void setSCLPR(short sCLPR) {
		this.sCLPR = sCLPR;
	}

	public void setSSID(int sSID) {
		this.sSID = sSID;
	}

	public void setTSEAttribute(boolean tSEAttribute) {
		this.tSEAttribute = tSEAttribute;
	}

	public void setThreshold(short threshold) {
		this.threshold = threshold;
	}

	public int getEmulationType() {
		return emulationType;
	}

	public boolean isFullAllocationMode() {
		return fullAllocationMode;
	}

	public long getLLDEVLBASize() {
		return lLDEVLBASize;
	}

	public short getOwnership() {
		return ownership;
	}

	public int getPoolID() {
		return poolID;
	}

	public short getSCLPR() {
		return sCLPR;
	}

	public int getSSID() {
		return sSID;
	}

	public boolean isTSEAttribute() {
		return tSEAttribute;
	}

	public short getThreshold() {
		return threshold;
	}
}
