/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Result of an alternate path setting, per path group.
 */
public class EXDsetAlternatePath_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<Integer, EXDAlternatePath[]> results = new HashMap<Integer, EXDAlternatePath[]>();

	public EXDAlternatePath[] getAllAlternatePath(Integer pathGroupId) {
		return results.get(pathGroupId);
	}

	public void setAllAlternatePath(Integer pathGroupId, EXDAlternatePath[] paths) {
		results.put(pathGroupId, paths);
	}
}
