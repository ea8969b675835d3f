/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPget1PathtoRCU implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int MCUPortNo;

	private int RCUPortNo;

	private int pathStatus;

	public int getMCUPortNo() {
		return MCUPortNo;
	}

	public int getPathStatus() {
		return pathStatus;
	}

	public int getRCUPortNo() {
		return RCUPortNo;
	}
}
