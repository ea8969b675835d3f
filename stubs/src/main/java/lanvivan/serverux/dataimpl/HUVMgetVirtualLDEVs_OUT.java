/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

public class HUVMgetVirtualLDEVs_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<HUVMVirtualLdev> vLdevs;

	public HUVMgetVirtualLDEVs_OUT() {
	}

	public HUVMgetVirtualLDEVs_OUT(ArrayList<HUVMVirtualLdev> vLdevs) {
		this.vLdevs = vLdevs;
	}

	public ArrayList<HUVMVirtualLdev> getVLdevs() {
		return vLdevs;
	}

	public void setVLdevs(ArrayList<HUVMVirtualLdev> vLdevs) {
		this.vLdevs = vLdevs;
	}
}
