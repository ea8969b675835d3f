/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Summary of the configuration versions: one version number per function ID.
 */
public class ConfVerSummary implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.Map<Integer, Integer> versions = new java.util.HashMap<Integer, Integer>();

	public int getNVer(int funcId) {
		Integer ver = versions.get(funcId);
		// a function the device reports nothing for has version 0
		return ver == null ? 0 : ver.intValue();
	}

	public void setNVer(int funcId, int ver) {
		versions.put(funcId, ver);
	}
}
