/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDPGOperationForOwnership implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iFB4;

	private int iPG;

	private int result;

	private byte userMPBladeID;

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public int getResult() {
		return result;
	}

	public void setPGIndex(int fb4, int pg) {
		this.iFB4 = fb4;
		this.iPG = pg;
	}

	public void setUserMPBladeID(byte userMPBladeID) {
		this.userMPBladeID = userMPBladeID;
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

	public byte getUserMPBladeID() {
		return userMPBladeID;
	}
}
