/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDStatus implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDVolumeStatus exdVolStat;

	private int id;

	private lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] logicalPathStatList;

	private lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] pathStatusList;

	private lanvivan.serverux.dataimpl.EXDVolumeStatus volumeStatus;

	public EXDStatus() {
	}

	public EXDStatus(int id, lanvivan.serverux.dataimpl.EXDVolumeStatus exdVolStat, lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] logicalPathStatList) {
		this.id = id;
		this.exdVolStat = exdVolStat;
		this.logicalPathStatList = logicalPathStatList;
	}

	public int getId() {
		return id;
	}

	public lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] getPathStatusList() {
		return pathStatusList;
	}

	public lanvivan.serverux.dataimpl.EXDVolumeStatus getVolumeStatus() {
		return volumeStatus;
	}
}
