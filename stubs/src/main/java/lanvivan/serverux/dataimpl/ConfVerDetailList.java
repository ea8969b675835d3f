/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Detailed configuration versions, one version tree per requested function ID.
 */
public class ConfVerDetailList implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.Map<Integer, Object> details = new java.util.HashMap<Integer, Object>();

	public java.lang.Object getConfVerDetail(int funcId) {
		return details.get(funcId);
	}

	public void setConfVerDetail(int funcId, java.lang.Object detail) {
		details.put(funcId, detail);
	}
}
