/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDExternalVolumeOwnership implements Serializable, Comparable<EXDExternalVolumeOwnership> {

	private static final long serialVersionUID = 1L;

	public byte byCurrentMPBladeID;

	public byte byUserMPBladeID;

	private int iFB4;

	private int iPG;

	public int compareTo(EXDExternalVolumeOwnership other) {
		// parity group order: FB4 first, then PG
		if (iFB4 != other.iFB4) {
			return iFB4 < other.iFB4 ? -1 : 1;
		}
		if (iPG != other.iPG) {
			return iPG < other.iPG ? -1 : 1;
		}
		return 0;
	}

	public byte getByUserMPBladeID() {
		return byUserMPBladeID;
	}

	public byte getCurrentMPBladeID() {
		return byCurrentMPBladeID;
	}

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public void setPGIndex(int fb4, int pg) {
		this.iFB4 = fb4;
		this.iPG = pg;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}
}
