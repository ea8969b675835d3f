/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDAlternatePath implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDLogicalPath[] logicalPathList;

	private lanvivan.serverux.dataimpl.EXDPhysicalPath[] physicalPathList;

	private int result;

	private lanvivan.serverux.dataimpl.EXDTargetPort[] targetPortList;

	private lanvivan.serverux.dataimpl.EXDVpg vpg;

	public lanvivan.serverux.dataimpl.EXDLogicalPath[] getLogicalPathList() {
		return logicalPathList;
	}

	public lanvivan.serverux.dataimpl.EXDPhysicalPath[] getPhysicalPathList() {
		return physicalPathList;
	}

	public int getResult() {
		return result;
	}

	public lanvivan.serverux.dataimpl.EXDTargetPort[] getTargetPortList() {
		return targetPortList;
	}

	public lanvivan.serverux.dataimpl.EXDVpg getVpg() {
		return vpg;
	}

	public void setEXDVpg(lanvivan.serverux.dataimpl.EXDVpg vpg) {
		this.vpg = vpg;
	}

	public void setLogicalPathList(lanvivan.serverux.dataimpl.EXDLogicalPath[] logicalPathList) {
		this.logicalPathList = logicalPathList;
	}

	public void setPhysicalPathList(lanvivan.serverux.dataimpl.EXDPhysicalPath[] physicalPathList) {
		this.physicalPathList = physicalPathList;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setTargetPortList(lanvivan.serverux.dataimpl.EXDTargetPort[] targetPortList) {
		this.targetPortList = targetPortList;
	}

	public void setVpg(lanvivan.serverux.dataimpl.EXDVpg vpg) {
		this.vpg = vpg;
	}
}
