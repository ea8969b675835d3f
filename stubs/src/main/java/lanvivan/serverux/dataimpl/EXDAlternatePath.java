/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDAlternatePath implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDLogicalPath[] logicalPathList = new EXDLogicalPath[EXDExternalVolume.MAX_LOGICAL_PATHS];

	private EXDPhysicalPath[] physicalPathList = new EXDPhysicalPath[EXDExternalVolume.MAX_LOGICAL_PATHS];

	private int result;

	private EXDTargetPort[] targetPortList = new EXDTargetPort[EXDExternalVolume.MAX_LOGICAL_PATHS];

	private EXDVpg vpg;

	public EXDLogicalPath[] getLogicalPathList() {
		return logicalPathList;
	}

	public EXDPhysicalPath[] getPhysicalPathList() {
		return physicalPathList;
	}

	public int getResult() {
		return result;
	}

	public EXDTargetPort[] getTargetPortList() {
		return targetPortList;
	}

	public EXDVpg getVpg() {
		return vpg;
	}

	public void setEXDVpg(EXDVpg vpg) {
		this.vpg = vpg;
	}

	public void setLogicalPathList(EXDLogicalPath[] logicalPathList) {
		this.logicalPathList = logicalPathList;
	}

	public void setPhysicalPathList(EXDPhysicalPath[] physicalPathList) {
		this.physicalPathList = physicalPathList;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setTargetPortList(EXDTargetPort[] targetPortList) {
		this.targetPortList = targetPortList;
	}

	public void setVpg(EXDVpg vpg) {
		this.vpg = vpg;
	}
}
