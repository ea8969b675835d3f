/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDAddVolumeForAOU2 implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean dDMAttribute;

	private short dataSaving;

	private int emulationType;

	private boolean fullAllocationMode;

	private long lLDEVLBASize;

	private short ownership;

	private int poolID;

	private boolean relocateTier;

	private short sCLPR;

	private short sCU;

	private short sLDEV;

	private short sLDKC;

	private short sPoolCU;

	private short sPoolLDEV;

	private short sPoolLDKC;

	private int sSID;

	private boolean t10pi;

	private short threshold;

	public void setDDMAttribute(boolean dDMAttribute) {
		this.dDMAttribute = dDMAttribute;
	}

	public void setDataSaving(short dataSaving) {
		this.dataSaving = dataSaving;
	}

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

	public void setPoolLDEVIndex(short ldkc, short cu, short ldev) {
		this.sPoolLDKC = ldkc;
		this.sPoolCU = cu;
		this.sPoolLDEV = ldev;
	}

	public void setRelocateTier(boolean relocateTier) {
		this.relocateTier = relocateTier;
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

	public void setThreshold(short threshold) {
		this.threshold = threshold;
	}

	public boolean isDDMAttribute() {
		return dDMAttribute;
	}

	public short getDataSaving() {
		return dataSaving;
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

	public boolean isRelocateTier() {
		return relocateTier;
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

	public short getThreshold() {
		return threshold;
	}
}
