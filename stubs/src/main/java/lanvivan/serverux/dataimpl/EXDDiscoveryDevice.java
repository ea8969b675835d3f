/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDDiscoveryDevice implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDExternalDeviceEx externalDevice;

	private EXDLogicalPath_Fiber logicalPath;

	private EXDPhysicalPath physicalPath;

	private EXDTargetPort targetPort;

	public EXDExternalDeviceEx getExternalDevice() {
		return externalDevice;
	}

	public EXDLogicalPath_Fiber getLogicalPath() {
		return logicalPath;
	}

	public EXDPhysicalPath getPhysicalPath() {
		return physicalPath;
	}

	public EXDTargetPort getTargetPort() {
		return targetPort;
	}

	public void setExternalDevice(EXDExternalDeviceEx externalDevice) {
		this.externalDevice = externalDevice;
	}

	public void setLogicalPath(EXDLogicalPath_Fiber logicalPath) {
		this.logicalPath = logicalPath;
	}

	public void setPhysicalPath(EXDPhysicalPath physicalPath) {
		this.physicalPath = physicalPath;
	}

	public void setTargetPort(EXDTargetPort targetPort) {
		this.targetPort = targetPort;
	}
}
