/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class DGDgetLdevGuard_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private DGD_ODGDgetLdevGuard[] ldevGuard;

	public DGDgetLdevGuard_OUT() {
	}

	public DGDgetLdevGuard_OUT(DGD_ODGDgetLdevGuard[] ldevGuard) {
		this.ldevGuard = ldevGuard;
	}

	public DGD_ODGDgetLdevGuard[] getLdevGuard() {
		return ldevGuard;
	}

	public void setLdevGuard(DGD_ODGDgetLdevGuard[] ldevGuard) {
		this.ldevGuard = ldevGuard;
	}
}
