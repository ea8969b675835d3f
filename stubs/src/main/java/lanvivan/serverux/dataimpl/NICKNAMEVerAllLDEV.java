/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class NICKNAMEVerAllLDEV extends lanvivan.serverux.dataimpl.VerBranch {

	private static final long serialVersionUID = 1L;

	private int NSummaryVer;

	private int NVer;

	private Object objChildren;

	public int getNSummaryVer() {
		return NSummaryVer;
	}

	public int getNVer() {
		return NVer;
	}

	public Object getObjChildren() {
		return objChildren;
	}
}
