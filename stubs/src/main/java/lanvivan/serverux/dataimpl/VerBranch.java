/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class VerBranch implements java.io.Serializable, lanvivan.common.Robj_interface_VerLeaf {

	private static final long serialVersionUID = 1L;

	private int NSummaryVer;

	private int NVer;

	public int getNSummaryVer() {
		return NSummaryVer;
	}

	public int getNVer() {
		return NVer;
	}
}
