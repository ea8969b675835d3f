/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SIVer extends lanvivan.serverux.dataimpl.VerBranch {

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
}
