/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Detailed configuration versions, one version tree per requested function ID.
 */
public class ConfVerDetailList implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<Integer, Object> details = new HashMap<Integer, Object>();

	public Object getConfVerDetail(int funcId) {
		return details.get(funcId);
	}

	public void setConfVerDetail(int funcId, Object detail) {
		details.put(funcId, detail);
	}
}
