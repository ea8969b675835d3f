/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVM_VDKC_Operation_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int rslt;

	private lanvivan.serverux.dataimpl.HUVMsetVDKC vDKC;

	public HUVM_VDKC_Operation_OUT() {
	}

	public HUVM_VDKC_Operation_OUT(int rslt, lanvivan.serverux.dataimpl.HUVMsetVDKC vDKC) {
		this.rslt = rslt;
		this.vDKC = vDKC;
	}

	public int getRslt() {
		return rslt;
	}

	public lanvivan.serverux.dataimpl.HUVMsetVDKC getVDKC() {
		return vDKC;
	}

	public void setRslt(int rslt) {
		this.rslt = rslt;
	}

	public void setVDKC(lanvivan.serverux.dataimpl.HUVMsetVDKC vDKC) {
		this.vDKC = vDKC;
	}
}
