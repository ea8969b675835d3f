/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDStatus implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] pathStatusList;

	private lanvivan.serverux.dataimpl.EXDVolumeStatus volumeStatus;

	public EXDStatus() {
	}

	public EXDStatus(int id, lanvivan.serverux.dataimpl.EXDVolumeStatus volumeStatus, lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] pathStatusList) {
		this.id = id;
		this.volumeStatus = volumeStatus;
		this.pathStatusList = pathStatusList;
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

	public void setId(int id) {
		this.id = id;
	}

	public void setPathStatusList(lanvivan.serverux.dataimpl.EXDLogicalPathStatus[] pathStatusList) {
		this.pathStatusList = pathStatusList;
	}

	public void setVolumeStatus(lanvivan.serverux.dataimpl.EXDVolumeStatus volumeStatus) {
		this.volumeStatus = volumeStatus;
	}
}
