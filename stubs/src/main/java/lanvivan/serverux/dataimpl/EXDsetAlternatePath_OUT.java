/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Result of an alternate path setting, per path group.
 */
public class EXDsetAlternatePath_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.Map<Integer, lanvivan.serverux.dataimpl.EXDAlternatePath[]> results = new java.util.HashMap<Integer, lanvivan.serverux.dataimpl.EXDAlternatePath[]>();

	public lanvivan.serverux.dataimpl.EXDAlternatePath[] getAllAlternatePath(java.lang.Integer pathGroupId) {
		return results.get(pathGroupId);
	}

	public void setAllAlternatePath(java.lang.Integer pathGroupId, lanvivan.serverux.dataimpl.EXDAlternatePath[] paths) {
		results.put(pathGroupId, paths);
	}
}
