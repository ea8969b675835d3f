/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDDiscoveryTargetPort implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDPhysicalPath physicalPath;

	private lanvivan.serverux.dataimpl.EXDSubsystem subsystem;

	private lanvivan.serverux.dataimpl.EXDTargetPort_Fiber targetPort;

	public lanvivan.serverux.dataimpl.EXDPhysicalPath getPhysicalPath() {
		return physicalPath;
	}

	public lanvivan.serverux.dataimpl.EXDSubsystem getSubsystem() {
		return subsystem;
	}

	public lanvivan.serverux.dataimpl.EXDTargetPort_Fiber getTargetPort() {
		return targetPort;
	}

	public void setPhysicalPath(lanvivan.serverux.dataimpl.EXDPhysicalPath physicalPath) {
		this.physicalPath = physicalPath;
	}

	public void setSubsystem(lanvivan.serverux.dataimpl.EXDSubsystem subsystem) {
		this.subsystem = subsystem;
	}

	public void setTargetPort(lanvivan.serverux.dataimpl.EXDTargetPort_Fiber targetPort) {
		this.targetPort = targetPort;
	}
}
