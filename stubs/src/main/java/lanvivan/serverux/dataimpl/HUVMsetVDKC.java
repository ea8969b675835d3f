/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HUVMsetVDKC implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RSGsetRSG> rsgs;

	public List<RSGsetRSG> getRsgs() {
		return rsgs;
	}

	public void setRsgs(ArrayList<RSGsetRSG> rsgs) {
		this.rsgs = rsgs;
	}
}
