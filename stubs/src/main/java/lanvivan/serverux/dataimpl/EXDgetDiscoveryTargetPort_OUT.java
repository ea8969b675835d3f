/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Target ports found from each requested port.
 */
public class EXDgetDiscoveryTargetPort_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.Map<Short, lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort[]> targetPorts = new java.util.HashMap<Short, lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort[]>();

	public lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort[] getDiscoveryTargetPort(short portId) {
		return targetPorts.get(portId);
	}

	public void setDiscoveryTargetPort(short portId, lanvivan.serverux.dataimpl.EXDDiscoveryTargetPort[] found) {
		targetPorts.put(portId, found);
	}
}
