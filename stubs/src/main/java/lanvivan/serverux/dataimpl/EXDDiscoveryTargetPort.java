/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDDiscoveryTargetPort implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDPhysicalPath physicalPath;

	private EXDSubsystem subsystem;

	private EXDTargetPort_Fiber targetPort;

	public EXDPhysicalPath getPhysicalPath() {
		return physicalPath;
	}

	public EXDSubsystem getSubsystem() {
		return subsystem;
	}

	public EXDTargetPort_Fiber getTargetPort() {
		return targetPort;
	}

	public void setPhysicalPath(EXDPhysicalPath physicalPath) {
		this.physicalPath = physicalPath;
	}

	public void setSubsystem(EXDSubsystem subsystem) {
		this.subsystem = subsystem;
	}

	public void setTargetPort(EXDTargetPort_Fiber targetPort) {
		this.targetPort = targetPort;
	}
}
