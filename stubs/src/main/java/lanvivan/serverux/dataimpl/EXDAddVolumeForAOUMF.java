/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDAddVolumeForAOUMF implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int emulationType;

	private boolean fullAllocationMode;

	private long lLDEVLBASize;

	private short ownership;

	private int poolID;

	private short sCLPR;

	private int sSID;

	private boolean tSEAttribute;

	private short threshold;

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

	public void setSCLPR(short arg0) {
		this.sCLPR = arg0;
	}

	public void setSSID(int arg0) {
		this.sSID = arg0;
	}

	public void setTSEAttribute(boolean arg0) {
		this.tSEAttribute = arg0;
	}

	public void setThreshold(short arg0) {
		this.threshold = arg0;
	}
}
