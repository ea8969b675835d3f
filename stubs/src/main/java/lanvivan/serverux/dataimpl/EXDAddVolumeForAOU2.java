/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDAddVolumeForAOU2 implements java.io.Serializable {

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

	private int sSID;

	private boolean t10pi;

	private short threshold;

	public void setDDMAttribute(boolean arg0) {
		this.dDMAttribute = arg0;
	}

	public void setDataSaving(short arg0) {
		this.dataSaving = arg0;
	}

	public void setEmulationType(int arg0) {
		this.emulationType = arg0;
	}

	public void setFullAllocationMode(boolean arg0) {
		this.fullAllocationMode = arg0;
	}

	public void setLDEVIndex(short arg0, short arg1, short arg2) {
	}

	public void setLLDEVLBASize(long arg0) {
		this.lLDEVLBASize = arg0;
	}

	public void setOwnership(short arg0) {
		this.ownership = arg0;
	}

	public void setPoolID(int arg0) {
		this.poolID = arg0;
	}

	public void setPoolLDEVIndex(short arg0, short arg1, short arg2) {
	}

	public void setRelocateTier(boolean arg0) {
		this.relocateTier = arg0;
	}

	public void setSCLPR(short arg0) {
		this.sCLPR = arg0;
	}

	public void setSSID(int arg0) {
		this.sSID = arg0;
	}

	public void setT10pi(boolean arg0) {
		this.t10pi = arg0;
	}

	public void setThreshold(short arg0) {
		this.threshold = arg0;
	}
}
