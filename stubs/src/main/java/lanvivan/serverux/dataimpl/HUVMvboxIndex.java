/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HUVMvboxIndex implements Serializable {

	private static final long serialVersionUID = 1L;

	private int vboxId;

	public int getVboxId() {
		return vboxId;
	}

	public void setVboxId(int vboxId) {
		this.vboxId = vboxId;
	}
}
