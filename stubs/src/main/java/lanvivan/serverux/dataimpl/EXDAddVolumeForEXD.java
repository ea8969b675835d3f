/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDAddVolumeForEXD implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDLDEVInfoDetail ldev;

	private lanvivan.serverux.dataimpl.EXDExternalVolume pGInfo;

	private lanvivan.serverux.dataimpl.EXDPhysicalPath[] physicalPath;

	private int result;

	private lanvivan.serverux.dataimpl.EXDSubsystem subsystem;

	private lanvivan.serverux.dataimpl.EXDTargetPort[] targetPort;

	public lanvivan.serverux.dataimpl.EXDExternalVolume getPGInfo() {
		return pGInfo;
	}

	public int getResult() {
		return result;
	}

	public void setLdev(lanvivan.serverux.dataimpl.EXDLDEVInfoDetail ldev) {
		this.ldev = ldev;
	}

	public void setPGInfo(lanvivan.serverux.dataimpl.EXDExternalVolume pGInfo) {
		this.pGInfo = pGInfo;
	}

	public void setPhysicalPath(lanvivan.serverux.dataimpl.EXDPhysicalPath[] physicalPath) {
		this.physicalPath = physicalPath;
	}

	public void setSubsystem(lanvivan.serverux.dataimpl.EXDSubsystem subsystem) {
		this.subsystem = subsystem;
	}

	public void setTargetPort(lanvivan.serverux.dataimpl.EXDTargetPort[] targetPort) {
		this.targetPort = targetPort;
	}

	public lanvivan.serverux.dataimpl.EXDLDEVInfoDetail getLdev() {
		return ldev;
	}

	public lanvivan.serverux.dataimpl.EXDPhysicalPath[] getPhysicalPath() {
		return physicalPath;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public lanvivan.serverux.dataimpl.EXDSubsystem getSubsystem() {
		return subsystem;
	}

	public lanvivan.serverux.dataimpl.EXDTargetPort[] getTargetPort() {
		return targetPort;
	}
}
