/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPgetMRCUofCU implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private Object _MCUInfo;

	private Object _RCUInfo;

	public Object get_MCUInfo() {
		return _MCUInfo;
	}

	public Object get_RCUInfo() {
		return _RCUInfo;
	}
}
