/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class POOLgetPbTSMMonitorOperationInfo implements java.io.Serializable, lanvivan.common.Robj_interface_POOLgetPbTSMMonitorOperationInfo {

	private static final long serialVersionUID = 1L;

	private long LErrorCode;

	private long LRelocationSpeedRate;

	private short SMonitorSideState;

	private short SPerformanceMonitorState;

	private short SPoolId;

	private short STierRelocateProgress;

	private short STierRelocateStatus;

	private short STierRelocateUseMonitor;

	private java.util.Date monitorEndTime;

	private java.util.Date monitorStartTime;

	public long getLErrorCode() {
		return LErrorCode;
	}

	public long getLRelocationSpeedRate() {
		return LRelocationSpeedRate;
	}

	public java.util.Date getMonitorEndTime() {
		return monitorEndTime;
	}

	public java.util.Date getMonitorStartTime() {
		return monitorStartTime;
	}

	public short getSMonitorSideState() {
		return SMonitorSideState;
	}

	public short getSPerformanceMonitorState() {
		return SPerformanceMonitorState;
	}

	public short getSPoolId() {
		return SPoolId;
	}

	public short getSTierRelocateProgress() {
		return STierRelocateProgress;
	}

	public short getSTierRelocateStatus() {
		return STierRelocateStatus;
	}

	public short getSTierRelocateUseMonitor() {
		return STierRelocateUseMonitor;
	}
}
