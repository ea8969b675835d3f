/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Devices found behind each requested port/WWN pair.
 */
public class EXDgetDiscoveryDevice_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.Map<String, lanvivan.serverux.dataimpl.EXDDiscoveryDevice[]> devices = new java.util.HashMap<String, lanvivan.serverux.dataimpl.EXDDiscoveryDevice[]>();

	public lanvivan.serverux.dataimpl.EXDDiscoveryDevice[] getDiscoveryDevice(short portId, java.lang.String wwn) {
		return devices.get(portId + "/" + wwn);
	}

	public void setDiscoveryDevice(short portId, java.lang.String wwn, lanvivan.serverux.dataimpl.EXDDiscoveryDevice[] found) {
		devices.put(portId + "/" + wwn, found);
	}
}
