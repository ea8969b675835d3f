/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMgetVirtualPorts_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualPort> vPorts;

	public HUVMgetVirtualPorts_OUT() {
	}

	public HUVMgetVirtualPorts_OUT(java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualPort> vPorts) {
		this.vPorts = vPorts;
	}

	public java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualPort> getVPorts() {
		return vPorts;
	}

	public void setVPorts(java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualPort> vPorts) {
		this.vPorts = vPorts;
	}
}
