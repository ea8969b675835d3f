/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMgetVDKCs_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualDkc> vDkcs;

	public HUVMgetVDKCs_OUT() {
	}

	public HUVMgetVDKCs_OUT(java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualDkc> vDkcs) {
		this.vDkcs = vDkcs;
	}

	public java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualDkc> getVDkcs() {
		return vDkcs;
	}

	public void setVDkcs(java.util.ArrayList<lanvivan.serverux.dataimpl.HUVMVirtualDkc> vDkcs) {
		this.vDkcs = vDkcs;
	}
}
