/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDgetSummaryOfExternalVolume_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDPathGroup[] objPathGroup;

	private EXDPhysicalPath[] objPhysicalPath;

	private EXDSubsystem[] objSubsystem;

	private EXDTargetPort[] objTargetPort;

	public EXDPathGroup[] getObjPathGroup() {
		return objPathGroup;
	}

	public EXDPhysicalPath[] getObjPhysicalPath() {
		return objPhysicalPath;
	}

	public EXDSubsystem[] getObjSubsystem() {
		return objSubsystem;
	}

	public EXDTargetPort[] getObjTargetPort() {
		return objTargetPort;
	}

	public void setObjPathGroup(EXDPathGroup[] objPathGroup) {
		this.objPathGroup = objPathGroup;
	}

	public void setObjPhysicalPath(EXDPhysicalPath[] objPhysicalPath) {
		this.objPhysicalPath = objPhysicalPath;
	}

	public void setObjSubsystem(EXDSubsystem[] objSubsystem) {
		this.objSubsystem = objSubsystem;
	}

	public void setObjTargetPort(EXDTargetPort[] objTargetPort) {
		this.objTargetPort = objTargetPort;
	}
}
