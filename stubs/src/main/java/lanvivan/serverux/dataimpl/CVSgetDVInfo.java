/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class CVSgetDVInfo implements Serializable, lanvivan.common.Robj_interface_RJiVDEVIndex,
		lanvivan.common.Robj_interface_RJiPGIndex {

	private static final long serialVersionUID = 1L;

	private int iFB4;

	private int iPG;

	private int iVDEV;

	public CVSDVInfoDetail[] objDVInfoDetail;

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public int getIVDEV() {
		return iVDEV;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}

	public void setIVDEV(int iVDEV) {
		this.iVDEV = iVDEV;
	}
}
