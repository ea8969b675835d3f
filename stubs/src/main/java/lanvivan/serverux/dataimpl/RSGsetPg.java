/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGsetPg implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int IFB4;

	private int IPG;

	public int getIFB4() {
		return IFB4;
	}

	public int getIPG() {
		return IPG;
	}

	public void setPGIndex(int iFB4, int iPG) {
		this.IFB4 = iFB4;
		this.IPG = iPG;
	}
}
