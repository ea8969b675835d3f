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

	public void setLdev(lanvivan.serverux.dataimpl.EXDLDEVInfoDetail arg0) {
		this.ldev = arg0;
	}

	public void setPGInfo(lanvivan.serverux.dataimpl.EXDExternalVolume arg0) {
		this.pGInfo = arg0;
	}

	public void setPhysicalPath(lanvivan.serverux.dataimpl.EXDPhysicalPath[] arg0) {
		this.physicalPath = arg0;
	}

	public void setSubsystem(lanvivan.serverux.dataimpl.EXDSubsystem arg0) {
		this.subsystem = arg0;
	}

	public void setTargetPort(lanvivan.serverux.dataimpl.EXDTargetPort[] arg0) {
		this.targetPort = arg0;
	}
}
