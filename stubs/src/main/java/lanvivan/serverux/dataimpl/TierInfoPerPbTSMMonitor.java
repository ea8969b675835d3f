/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class TierInfoPerPbTSMMonitor implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private long LIOPH;

	private short SPerformanceUtilization;

	private long lCalculatedIOPH;

	public long getLIOPH() {
		return LIOPH;
	}

	public short getSPerformanceUtilization() {
		return SPerformanceUtilization;
	}

	public long getlCalculatedIOPH() {
		return lCalculatedIOPH;
	}
}
