/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGgetVirtualIDs_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.HUVMVirtualDkc[] VDkcs;

	public lanvivan.serverux.dataimpl.HUVMVirtualDkc[] getVDkcs() {
		return VDkcs;
	}
}
