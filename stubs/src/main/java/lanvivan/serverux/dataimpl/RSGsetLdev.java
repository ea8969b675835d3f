/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGsetLdev implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short SCU;

	private short SLDEV;

	private short SLDKC;

	public short getSCU() {
		return SCU;
	}

	public short getSLDEV() {
		return SLDEV;
	}

	public short getSLDKC() {
		return SLDKC;
	}

	public void setLDEVIndex(short sLDKC, short sCU, short sLDEV) {
		this.SLDKC = sLDKC;
		this.SCU = sCU;
		this.SLDEV = sLDEV;
	}
}
