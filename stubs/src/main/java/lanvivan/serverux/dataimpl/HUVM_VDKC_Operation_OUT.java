/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HUVM_VDKC_Operation_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private int rslt;

	private HUVMsetVDKC vDKC;

	public int getRslt() {
		return rslt;
	}

	public HUVMsetVDKC getVDKC() {
		return vDKC;
	}

	public void setRslt(int rslt) {
		this.rslt = rslt;
	}

	public void setVDKC(HUVMsetVDKC vDKC) {
		this.vDKC = vDKC;
	}
}
