/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

public class HUVMgetVDKCs_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<HUVMVirtualDkc> vDkcs;

	public HUVMgetVDKCs_OUT() {
	}

	public HUVMgetVDKCs_OUT(ArrayList<HUVMVirtualDkc> vDkcs) {
		this.vDkcs = vDkcs;
	}

	public ArrayList<HUVMVirtualDkc> getVDkcs() {
		return vDkcs;
	}

	public void setVDkcs(ArrayList<HUVMVirtualDkc> vDkcs) {
		this.vDkcs = vDkcs;
	}
}
