/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDAddVolumeForQS2 implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short emulationType;

	private long lLDEVLBASize;

	private short ownership;

	private short sCLPR;

	private int sSID;

	private boolean t10pi;

	public void setEmulationType(short arg0) {
		this.emulationType = arg0;
	}

	public void setLDEVIndex(short arg0, short arg1, short arg2) {
	}

	public void setLLDEVLBASize(long arg0) {
		this.lLDEVLBASize = arg0;
	}

	public void setOwnership(short arg0) {
		this.ownership = arg0;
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
}
