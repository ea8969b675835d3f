/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_RJiPGIndex;

public class DKCgetScatteredPGInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iFB4;

	private int iPG;

	private Robj_interface_RJiPGIndex[] objPGIndex;

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public Robj_interface_RJiPGIndex[] getObjPGIndex() {
		return objPGIndex;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}

	public void setObjPGIndex(Robj_interface_RJiPGIndex[] objPGIndex) {
		this.objPGIndex = objPGIndex;
	}
}
