/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDLDEVInfoDetail implements java.io.Serializable, java.lang.Cloneable {

	private static final long serialVersionUID = 1L;

	private long lLDEVLBASize;

	private short ownership;

	private int sCU;

	private int sLDEV;

	private int sLDKC;

	private int sSID;

	public java.lang.Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}

	public long getLLDEVLBASize() {
		return lLDEVLBASize;
	}

	public int getSCU() {
		return sCU;
	}

	public int getSLDEV() {
		return sLDEV;
	}

	public int getSLDKC() {
		return sLDKC;
	}

	public int getSSID() {
		return sSID;
	}

	public void setLDEVIndex(short arg0, short arg1, short arg2) {
	}

	public void setLLDEVLBASize(long arg0) {
		this.lLDEVLBASize = arg0;
	}

	public void setOwnership(short arg0) {
		this.ownership = arg0;
	}

	public void setSCU(short arg0) {
		this.sCU = arg0;
	}

	public void setSLDEV(short arg0) {
		this.sLDEV = arg0;
	}

	public void setSLDKC(short arg0) {
		this.sLDKC = arg0;
	}

	public void setSSID(int arg0) {
		this.sSID = arg0;
	}
}
