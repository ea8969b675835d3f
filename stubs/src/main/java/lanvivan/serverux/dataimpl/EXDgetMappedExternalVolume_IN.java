/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetMappedExternalVolume_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	/** every path group set (its caller sets each group in turn on one input, then reads once) */
	private final java.util.BitSet pathGroupIDs = new java.util.BitSet();
	public void setPathGroupID(int pathGroupID) {
		pathGroupIDs.set(pathGroupID);
	}
	public java.util.BitSet getPathGroupIDs() {
		return pathGroupIDs;
	}
}
