/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDAddVolumeForEXD implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDLDEVInfoDetail ldev;

	private EXDExternalVolume pGInfo;

	private EXDPhysicalPath[] physicalPath;

	private int result;

	private EXDSubsystem subsystem;

	private EXDTargetPort[] targetPort;

	public EXDExternalVolume getPGInfo() {
		return pGInfo;
	}

	public int getResult() {
		return result;
	}

	public void setLdev(EXDLDEVInfoDetail ldev) {
		this.ldev = ldev;
	}

	public void setPGInfo(EXDExternalVolume pGInfo) {
		this.pGInfo = pGInfo;
	}

	public void setPhysicalPath(EXDPhysicalPath[] physicalPath) {
		this.physicalPath = physicalPath;
	}

	public void setSubsystem(EXDSubsystem subsystem) {
		this.subsystem = subsystem;
	}

	public void setTargetPort(EXDTargetPort[] targetPort) {
		this.targetPort = targetPort;
	}

	public EXDLDEVInfoDetail getLdev() {
		return ldev;
	}

	public EXDPhysicalPath[] getPhysicalPath() {
		return physicalPath;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public EXDSubsystem getSubsystem() {
		return subsystem;
	}

	public EXDTargetPort[] getTargetPort() {
		return targetPort;
	}
}
