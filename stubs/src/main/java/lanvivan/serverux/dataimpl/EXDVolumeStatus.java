/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDVolumeStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte destageProgress;

	private int status;

	public EXDVolumeStatus() {
	}

	public EXDVolumeStatus(int status, byte destageProgress) {
		this.status = status;
		this.destageProgress = destageProgress;
	}

	public byte getDestageProgress() {
		return destageProgress;
	}

	public int getStatus() {
		return status;
	}

	public void setDestageProgress(byte destageProgress) {
		this.destageProgress = destageProgress;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
