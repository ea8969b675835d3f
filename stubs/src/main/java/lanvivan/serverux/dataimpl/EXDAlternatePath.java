/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDAlternatePath implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDVpg eXDVpg;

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

	public void setEXDVpg(lanvivan.serverux.dataimpl.EXDVpg arg0) {
		this.eXDVpg = arg0;
	}
}
