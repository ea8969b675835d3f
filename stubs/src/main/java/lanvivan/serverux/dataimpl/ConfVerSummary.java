/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Summary of the configuration versions: one version number per function ID.
 */
public class ConfVerSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<Integer, Integer> versions = new HashMap<Integer, Integer>();

	public int getNVer(int funcId) {
		Integer ver = versions.get(funcId);
		// a function the device reports nothing for has version 0
		return ver == null ? 0 : ver.intValue();
	}

	public void setNVer(int funcId, int ver) {
		versions.put(funcId, ver);
	}
}
