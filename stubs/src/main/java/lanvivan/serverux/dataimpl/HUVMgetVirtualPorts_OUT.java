/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

public class HUVMgetVirtualPorts_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<HUVMVirtualPort> vPorts;

	public HUVMgetVirtualPorts_OUT() {
	}

	public HUVMgetVirtualPorts_OUT(ArrayList<HUVMVirtualPort> vPorts) {
		this.vPorts = vPorts;
	}

	public ArrayList<HUVMVirtualPort> getVPorts() {
		return vPorts;
	}

	public void setVPorts(ArrayList<HUVMVirtualPort> vPorts) {
		this.vPorts = vPorts;
	}
}
