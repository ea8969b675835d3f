/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.List;

public class HUVMsetVirtualLdev_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<HUVMsetVirtualLdev> ldevs;

	public HUVMsetVirtualLdev_OUT() {
	}

	public HUVMsetVirtualLdev_OUT(List<HUVMsetVirtualLdev> ldevs) {
		this.ldevs = ldevs;
	}

	public List<HUVMsetVirtualLdev> getLdevs() {
		return ldevs;
	}

	public void setLdevs(List<HUVMsetVirtualLdev> ldevs) {
		this.ldevs = ldevs;
	}
}
