/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMsetVirtualLdev_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> ldevs;

	public java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> getLdevs() {
		return ldevs;
	}
}
