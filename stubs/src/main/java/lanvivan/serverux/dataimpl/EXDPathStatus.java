/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDPathStatus implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] logicalPathStatList;

	private lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] pathStatusList;

	private lanvivan.serverux.dataimpl.EXDPhysicalPathStatus physicalPathStat;

	private lanvivan.serverux.dataimpl.EXDPhysicalPathStatus physicalPathStatus;

	public EXDPathStatus() {
	}

	public EXDPathStatus(int id, lanvivan.serverux.dataimpl.EXDPhysicalPathStatus physicalPathStat, lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] logicalPathStatList) {
		this.id = id;
		this.physicalPathStat = physicalPathStat;
		this.logicalPathStatList = logicalPathStatList;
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
}
