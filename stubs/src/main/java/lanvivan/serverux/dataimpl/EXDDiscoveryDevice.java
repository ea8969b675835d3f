/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDDiscoveryDevice implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDExternalDeviceEx externalDevice;

	private lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber logicalPath;

	private lanvivan.serverux.dataimpl.EXDPhysicalPath physicalPath;

	private lanvivan.serverux.dataimpl.EXDTargetPort targetPort;

	public lanvivan.serverux.dataimpl.EXDExternalDeviceEx getExternalDevice() {
		return externalDevice;
	}

	public lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber getLogicalPath() {
		return logicalPath;
	}

	public lanvivan.serverux.dataimpl.EXDPhysicalPath getPhysicalPath() {
		return physicalPath;
	}

	public lanvivan.serverux.dataimpl.EXDTargetPort getTargetPort() {
		return targetPort;
	}

	public void setExternalDevice(lanvivan.serverux.dataimpl.EXDExternalDeviceEx externalDevice) {
		this.externalDevice = externalDevice;
	}

	public void setLogicalPath(lanvivan.serverux.dataimpl.EXDLogicalPath_Fiber logicalPath) {
		this.logicalPath = logicalPath;
	}

	public void setPhysicalPath(lanvivan.serverux.dataimpl.EXDPhysicalPath physicalPath) {
		this.physicalPath = physicalPath;
	}

	public void setTargetPort(lanvivan.serverux.dataimpl.EXDTargetPort targetPort) {
		this.targetPort = targetPort;
	}
}
