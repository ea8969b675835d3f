/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private EXDLogicalPathStatus[] pathStatusList;

	private EXDVolumeStatus volumeStatus;

	public EXDStatus() {
	}

	public EXDStatus(int id, EXDVolumeStatus volumeStatus, EXDLogicalPathStatus[] pathStatusList) {
		this.id = id;
		this.volumeStatus = volumeStatus;
		this.pathStatusList = pathStatusList;
	}

	public int getId() {
		return id;
	}

	public EXDLogicalPathStatus[] getPathStatusList() {
		return pathStatusList;
	}

	public EXDVolumeStatus getVolumeStatus() {
		return volumeStatus;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPathStatusList(EXDLogicalPathStatus[] pathStatusList) {
		this.pathStatusList = pathStatusList;
	}

	public void setVolumeStatus(EXDVolumeStatus volumeStatus) {
		this.volumeStatus = volumeStatus;
	}
}
