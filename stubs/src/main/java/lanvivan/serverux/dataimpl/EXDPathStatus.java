/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDPathStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private EXDLogicalPathStatus[] pathStatusList;

	private EXDPhysicalPathStatus physicalPathStatus;

	public EXDPathStatus() {
	}

	public EXDPathStatus(int id, EXDPhysicalPathStatus physicalPathStatus, EXDLogicalPathStatus[] pathStatusList) {
		this.id = id;
		this.physicalPathStatus = physicalPathStatus;
		this.pathStatusList = pathStatusList;
	}

	public int getId() {
		return id;
	}

	public EXDLogicalPathStatus[] getPathStatusList() {
		return pathStatusList;
	}

	public EXDPhysicalPathStatus getPhysicalPathStatus() {
		return physicalPathStatus;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPathStatusList(EXDLogicalPathStatus[] pathStatusList) {
		this.pathStatusList = pathStatusList;
	}

	public void setPhysicalPathStatus(EXDPhysicalPathStatus physicalPathStatus) {
		this.physicalPathStatus = physicalPathStatus;
	}
}
