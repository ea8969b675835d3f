/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Devices found behind each requested port/WWN pair.
 */
public class EXDgetDiscoveryDevice_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, EXDDiscoveryDevice[]> devices = new HashMap<String, EXDDiscoveryDevice[]>();

	public EXDDiscoveryDevice[] getDiscoveryDevice(short portId, String wwn) {
		return devices.get(portId + "/" + wwn);
	}

	public void setDiscoveryDevice(short portId, String wwn, EXDDiscoveryDevice[] found) {
		devices.put(portId + "/" + wwn, found);
	}
}
