/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Target ports found from each requested port.
 */
public class EXDgetDiscoveryTargetPort_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<Short, EXDDiscoveryTargetPort[]> targetPorts = new HashMap<Short, EXDDiscoveryTargetPort[]>();

	public EXDDiscoveryTargetPort[] getDiscoveryTargetPort(short portId) {
		return targetPorts.get(portId);
	}

	public void setDiscoveryTargetPort(short portId, EXDDiscoveryTargetPort[] found) {
		targetPorts.put(portId, found);
	}
}
