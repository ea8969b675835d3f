/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMsetVirtualLdev_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> ldevs;

	public HUVMsetVirtualLdev_OUT() {
	}

	public HUVMsetVirtualLdev_OUT(java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> ldevs) {
		this.ldevs = ldevs;
	}

	public java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> getLdevs() {
		return ldevs;
	}

	public void setLdevs(java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> ldevs) {
		this.ldevs = ldevs;
	}
}
