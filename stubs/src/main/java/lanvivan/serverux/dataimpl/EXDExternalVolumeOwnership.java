/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** Ordered as a parity group index (FB4, then PG), so a list of them is searched by an {@code RJiPGIndex}. */
public class EXDExternalVolumeOwnership implements Serializable, lanvivan.common.Robj_interface_RJiPGIndex {

	private static final long serialVersionUID = 1L;

	public byte byCurrentMPBladeID;

	public byte byUserMPBladeID;

	private int iFB4;

	private int iPG;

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
