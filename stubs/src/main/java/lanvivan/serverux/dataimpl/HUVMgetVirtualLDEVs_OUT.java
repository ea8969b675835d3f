/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMgetVirtualLDEVs_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualLdev> vLdevs;

	public HUVMgetVirtualLDEVs_OUT() {
	}

	public HUVMgetVirtualLDEVs_OUT(java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualLdev> vLdevs) {
		this.vLdevs = vLdevs;
	}

	public java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualLdev> getVLdevs() {
		return vLdevs;
	}

	public void setVLdevs(java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualLdev> vLdevs) {
		this.vLdevs = vLdevs;
	}
}
