/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMsetVirtualLdev_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> ldevs;

	private int operation;

	public void setLdevs(java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> arg0) {
		this.ldevs = arg0;
	}

	public void setOperation(int arg0) {
		this.operation = arg0;
	}
}
