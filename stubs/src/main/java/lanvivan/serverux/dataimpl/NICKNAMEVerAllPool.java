/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class NICKNAMEVerAllPool implements java.io.Serializable, lanvivan.common.Robj_interface_VerLeaf {

	private static final long serialVersionUID = 1L;

	private int NVer;

	public int getNVer() {
		return NVer;
	}

	public void setNVer(int NVer) {
		this.NVer = NVer;
	}
}
