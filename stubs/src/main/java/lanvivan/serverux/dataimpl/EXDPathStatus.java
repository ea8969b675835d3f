/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDPathStatus implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] pathStatusList;

	private lanvivan.serverux.dataimpl.EXDPhysicalPathStatus physicalPathStatus;

	public EXDPathStatus() {
	}

	public EXDPathStatus(int id, lanvivan.serverux.dataimpl.EXDPhysicalPathStatus physicalPathStatus, lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] pathStatusList) {
		this.id = id;
		this.physicalPathStatus = physicalPathStatus;
		this.pathStatusList = pathStatusList;
	}

	public int getId() {
		return id;
	}

	public lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] getPathStatusList() {
		return pathStatusList;
	}

	public lanvivan.serverux.dataimpl.EXDPhysicalPathStatus getPhysicalPathStatus() {
		return physicalPathStatus;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPathStatusList(lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] pathStatusList) {
		this.pathStatusList = pathStatusList;
	}

	public void setPhysicalPathStatus(lanvivan.serverux.dataimpl.EXDPhysicalPathStatus physicalPathStatus) {
		this.physicalPathStatus = physicalPathStatus;
	}
}
