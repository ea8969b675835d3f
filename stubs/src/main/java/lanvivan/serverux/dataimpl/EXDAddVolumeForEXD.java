/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A volume to add: each setLdev call adds one LDEV it is mapped as. */
public class EXDAddVolumeForEXD implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<EXDLDEVInfoDetail> ldev = new ArrayList<EXDLDEVInfoDetail>();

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
		this.ldev.add(ldev);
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

	public List<EXDLDEVInfoDetail> getLdev() {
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
