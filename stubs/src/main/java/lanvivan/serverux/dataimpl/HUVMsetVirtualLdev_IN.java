/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMsetVirtualLdev_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> ldevs;

	private int operation;

	public void setLdevs(java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> ldevs) {
		this.ldevs = ldevs;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public java.util.List<lanvivan.serverux.dataimpl.HUVMsetVirtualLdev> getLdevs() {
		return ldevs;
	}

	public int getOperation() {
		return operation;
	}
}
