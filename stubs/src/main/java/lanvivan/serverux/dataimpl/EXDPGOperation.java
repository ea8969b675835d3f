/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDPGOperation implements Serializable {

	private static final long serialVersionUID = 1L;

	public int iFB4;

	public int iPG;

	private int result;

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public int getResult() {
		return result;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
