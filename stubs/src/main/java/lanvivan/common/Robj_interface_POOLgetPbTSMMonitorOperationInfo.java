/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_POOLgetPbTSMMonitorOperationInfo extends java.io.Serializable {

	long getLErrorCode();

	java.util.Date getMonitorEndTime();

	java.util.Date getMonitorStartTime();

	short getSMonitorSideState();

	short getSPerformanceMonitorState();

	short getSPoolId();

	short getSTierRelocateProgress();

	short getSTierRelocateStatus();

	short getSTierRelocateUseMonitor();
}
