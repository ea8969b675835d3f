/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class VerBranch implements java.io.Serializable, lanvivan.common.Robj_interface_VerLeaf {

	private static final long serialVersionUID = 1L;

	private int NSummaryVer;

	private int NVer;

	private lanvivan.common.Robj_interface_VerLeaf[] objChildren;

	public int getNSummaryVer() {
		return NSummaryVer;
	}

	public int getNVer() {
		return NVer;
	}

	public lanvivan.common.Robj_interface_VerLeaf[] getObjChildren() {
		return objChildren;
	}

	public void setNSummaryVer(int NSummaryVer) {
		this.NSummaryVer = NSummaryVer;
	}

	public void setNVer(int NVer) {
		this.NVer = NVer;
	}

	public void setObjChildren(lanvivan.common.Robj_interface_VerLeaf[] objChildren) {
		this.objChildren = objChildren;
	}
}
