/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.List;

public class HUVMsetVirtualLdev_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private List<HUVMsetVirtualLdev> ldevs;

	private int operation;

	public void setLdevs(List<HUVMsetVirtualLdev> ldevs) {
		this.ldevs = ldevs;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public List<HUVMsetVirtualLdev> getLdevs() {
		return ldevs;
	}

	public int getOperation() {
		return operation;
	}
}
