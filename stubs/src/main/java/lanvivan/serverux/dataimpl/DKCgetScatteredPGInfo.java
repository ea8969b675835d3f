/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DKCgetScatteredPGInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int iFB4;

	private int iPG;

	private lanvivan.common.Robj_interface_RJiPGIndex[] objPGIndex;

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public lanvivan.common.Robj_interface_RJiPGIndex[] getObjPGIndex() {
		return objPGIndex;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}

	public void setObjPGIndex(lanvivan.common.Robj_interface_RJiPGIndex[] objPGIndex) {
		this.objPGIndex = objPGIndex;
	}
}
