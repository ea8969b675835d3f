/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVM_VDKC_Operation_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int rslt;

	private lanvivan.serverux.dataimpl.HUVMsetVDKC vDKC;

	public int getRslt() {
		return rslt;
	}

	public lanvivan.serverux.dataimpl.HUVMsetVDKC getVDKC() {
		return vDKC;
	}
}
